/*
 * Shows the private call log as a paged list. LoadCallLogTask, an AsyncTask that receives this
 * activity, fills callLogItems and the adapter. A fresh task starts on each resume, and again
 * whenever the list is scrolled to its last row while no load is running. The screen switches
 * between a normal mode that shows the help bar and an edit mode that shows the restore, delete
 * and cancel bar. The static get and set methods give the listeners, the handler and the task
 * access to private state such as pageIndex, loadOffset, isLoading and editMode. Numbers picked on
 * the import screen are passed to ContactPrivateActivity.
 */
package com.braverex.safebox.call;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.CallLogAdapter;
import unnamed.CallLogBackListener;
import unnamed.CallLogButtonHandler;
import unnamed.SafeCallLogDatabase;
import unnamed.CallLogDeleteConfirmListener;
import unnamed.CallLogEditToggleListener;
import unnamed.CallLogItemClickListener;
import unnamed.CallLogItemLongClickListener;
import unnamed.CallLogRecord;
import unnamed.CallLogRestoreSelectedListener;
import unnamed.ContactDatabase;
import unnamed.DrawableIds;
import unnamed.ImportManager;
import unnamed.LayoutIds;
import unnamed.LoadCallLogTask;
import unnamed.AppPrefs;
import unnamed.StringIds;

public class CallLogPrivateActivity extends Activity implements AbsListView.OnScrollListener{

    private Context context;

    private CallLogAdapter adapter;
    private ArrayList<CallLogRecord> callLogItems;
    private LoadCallLogTask loadTask;
    private AppPrefs prefs;
    /**
     * Holds normalModeValue (0) or editModeValue (1); onBackPressed compares it with the literals
     * 1 and 0, so those constants and this field must keep these values.
     */
    private int editMode;
    public int checkedCount;

    /**
     * Static, so every instance shares it; each onCreate overwrites it with
     * ImportManager.getInstance.
     */
    private static ImportManager logHelper;

    /**
     * True between onResume and onPause; it is static so other classes can tell whether this list
     * is on screen.
     */
    public static boolean isForeground = false;

    private SafeCallLogDatabase database;
    private ContactDatabase dataManager;

    /**
     * Both values are read once in onCreate, entryLimit from SafeCallLogDatabase.getCount() and
     * dayExpired from the "DayExpired" pref (default 0), and are not refreshed on resume.
     */
    int entryLimit;
    int dayExpired;
    /**
     * Paging position; onResume resets both to 0, and the load code advances them through
     * setLoadOffset, nextPageIndex and setPageIndex.
     */
    private int loadOffset = 0;
    private int pageIndex = 0;
    /**
     * Changed only through setLoading; while it is true, onScroll starts no further page.
     */
    private boolean isLoading = false;

    private LinearLayout helpLayout;
    private LinearLayout actionLayout;
    private RelativeLayout descriptionLayout;

    private final int editModeValue = 1;
    private final int normalModeValue = 0;

    private TextView descriptionText;
    private ListView listView;
    private Button restoreButton;
    private Button deleteButton;
    private Button cancelButton;

    public Dialog deleteDialog;
    public Dialog confirmDialog;

    /**
     * Created during construction with this activity, before any view field has been assigned.
     */
    private final Handler handler = new CallLogButtonHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layout_main_notice_listview_not_home);

        // bỏ thông báo của các cuộc gọi khi vào app
        BmsUtils.cancelNotification(this.getApplicationContext());

        this.context = this;

        //initialize the notice banner
        TextView noticeBannerTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        noticeBannerTitle.setText(getString(R.string.call_log_title));
        ImageView noticeBannerBgTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        noticeBannerBgTitle.setBackgroundResource(R.drawable.bg_safe_box_call_log_title);

        helpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        actionLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        descriptionLayout = (RelativeLayout) findViewById(R.id.layout_description);
        descriptionText = (TextView) findViewById(R.id.description_tv);
        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        deleteButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        cancelButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);

        helpLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
        // Html.fromHtml makes the markup inside the description string render as formatted text
        // instead of showing literally.
        descriptionText.setText(Html.fromHtml(getString(R.string.call_log_description)));
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new CallLogBackListener(this));
        restoreButton.setOnClickListener(new CallLogRestoreSelectedListener(this));
        deleteButton.setOnClickListener(new CallLogDeleteConfirmListener(this));
        cancelButton.setOnClickListener(new CallLogEditToggleListener(this));

        //create list and adapter
        callLogItems = new ArrayList<CallLogRecord>();
        // The adapter is built on the same list instance that callLogItems holds, so onResume
        // clears both before a reload.
        adapter = new CallLogAdapter(this, this, LayoutIds.row_calllog_private, callLogItems);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new CallLogItemClickListener(this));
        listView.setOnItemLongClickListener(new CallLogItemLongClickListener(this));

        editMode = normalModeValue;
        prefs = AppPrefs.getInstance(this);
        database = SafeCallLogDatabase.getInstance(this);
        dataManager = ContactDatabase.getInstance(this);
        entryLimit = SafeCallLogDatabase.getCount();
        dayExpired = prefs.getInt("DayExpired", 0);
        logHelper = ImportManager.getInstance(this);
        // Only constructed, not executed. Its status is PENDING rather than RUNNING, so the first
        // onResume replaces it with a new task and runs that one, which makes onResume the place
        // where the first page loads.
        loadTask = new LoadCallLogTask(this, (byte) 0);
    }

    /**
     * sự kiện khi click vào button Add
     * @param view
     */
    public void onClickAdd(View view) {
        final Intent intent = new Intent(context, CallLogPrivateImportActivity.class);
        // Request code 112 is the one onActivityResult maps to
        // ContactPrivateActivity.confirmAddContacts.
        startActivityForResult(intent, 112);
    }

    /**
     * Sự kiện khi click vào button "Sửa"
     * @param view
     */
    public void onClickEdit(View view) {
        // Entering edit mode swaps the help bar for the action bar and disables restore and
        // delete; leaving it only swaps the bars back. In both cases notifyDataSetChanged makes
        // the rows redraw for the new mode.
        if (editMode == normalModeValue) {
            editMode = editModeValue;

            helpLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);

            restoreButton.setText(getString(R.string.button_restore));
            restoreButton.setEnabled(false);

            deleteButton.setText(getString(R.string.button_delete));
            deleteButton.setEnabled(false);
        }
        else {
            editMode = normalModeValue;

            helpLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sự kiện khi click vào button "Giúp đỡ"
     * @param view
     */
    public void onClickHelp(View view) {
        BmsUtils.showDialogWithTitleAndFlag(this, "",getString(R.string.help_call_log));
    }

    @Override
    public void onResume() {

        isForeground = true;

        //reload the data if the current load task is not running
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            this.adapter.clear();
            this.pageIndex = 0;
            this.loadOffset = 0;
            this.callLogItems.clear();
            this.loadTask = new LoadCallLogTask(this, (byte) 0);
            this.loadTask.execute((Long) null, null, null);
        }

        // Called after the reload has been started, so a load may already be under way if this
        // check ends the activity.
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onBackPressed() {
        // Set on every back press, including one that only leaves edit mode.
        BmsUtils.setPendingCount(1);

        // The literals 1 and 0 here stand for editModeValue and normalModeValue; in edit mode,
        // back only returns to normal mode and keeps the screen open.
        if (editMode == 1) {
            editMode = 0;

            helpLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        else {
            // super.onBackPressed finishes the activity; the pending count and the "LoginOk" pref
            // are adjusted after it.
            super.onBackPressed();

            // When the screen was opened from a notification, leaving it stores 0 under "LoginOk"
            // and sets the pending count to 0; otherwise the count stays at 1.
            if (getIntent().hasExtra("extras_open_from_notification")) {
                prefs.putInt("LoginOk", 0);
                BmsUtils.setPendingCount(0);
            } else {
                BmsUtils.setPendingCount(1);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not RESULT_OK, or that carry no Intent, are ignored, and so are request
        // codes other than 112 and 115.
        if (resultCode == RESULT_OK && data != null){
            if (requestCode == 112){
                final ArrayList<String> contacts = data.getStringArrayListExtra("number_list");
                ContactPrivateActivity.confirmAddContacts(this, ContactPrivateActivity.SOURCE_CALL_LOG, contacts);
            } else if(requestCode == 115) {
                final ArrayList<String> contacts = data.getStringArrayListExtra("number_list");
	            // Code 115 also carries "number_count", which reads as 0 when the extra is absent.
	            int newContactCount = data.getIntExtra("number_count",0);
	            ContactPrivateActivity.promptAddedContacts(this,contacts,newContactCount);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requests the next page only when the last row is visible. For example, with 20 rows and
        // 12 on screen starting at row 8, 8 + 12 == 20, so the bottom is reached. The isLoading
        // flag and the RUNNING check together keep two load tasks from overlapping.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && !isLoading && loadTask != null &&
                loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new LoadCallLogTask(this, (byte) 0);
            loadTask.execute((Long) null, null, null);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * The static accessors below expose private fields to the helper classes that receive this
     * activity, such as the task, the handler and the listeners.
     */
    public static Button getRestoreButton(CallLogPrivateActivity activity) {
        return activity.restoreButton;
    }

    public static Button getDeleteButton(CallLogPrivateActivity activity) {
        return activity.deleteButton;
    }
    public static RelativeLayout getDescriptionLayout(CallLogPrivateActivity activity) {
        return activity.descriptionLayout;
    }

    public static ListView getListView(CallLogPrivateActivity activity) {
        return activity.listView;
    }

    public static Context getContext(CallLogPrivateActivity activity) {
        return activity.context;
    }

    public static SafeCallLogDatabase getDatabase(CallLogPrivateActivity activity) {
        return activity.database;
    }

    public static ArrayList getCallLogItems(CallLogPrivateActivity activity) {
        return activity.callLogItems;
    }

    public static LoadCallLogTask getLoadTask(CallLogPrivateActivity activity) {
        return activity.loadTask;
    }

    public static CallLogAdapter getAdapter(CallLogPrivateActivity activity){
        return activity.adapter;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static LoadCallLogTask setLoadTask(CallLogPrivateActivity activity, LoadCallLogTask task) {
        activity.loadTask = task;
        return task;
    }

    public static int setEditMode(CallLogPrivateActivity activity, int mode) {
        activity.editMode = mode;
        return mode;
    }

    public static LinearLayout getHelpLayout(CallLogPrivateActivity activity) {
        return activity.helpLayout;
    }

    public static LinearLayout getActionLayout(CallLogPrivateActivity activity) {
        return activity.actionLayout;
    }

    public static Handler getHandler(CallLogPrivateActivity activity) {
        return activity.handler;
    }

    public static int getEditMode(CallLogPrivateActivity activity) {
        return activity.editMode;
    }

    public static ContactDatabase getDataManager(CallLogPrivateActivity activity) {
        return activity.dataManager;
    }

    public static int getPageIndex(CallLogPrivateActivity activity) {
        return activity.pageIndex;
    }

    public static int nextPageIndex(CallLogPrivateActivity activity) {
        // Post-increment: when pageIndex is 2, this returns 2 and leaves the field at 3.
        return activity.pageIndex++;
    }

    public static int setPageIndex(CallLogPrivateActivity activity, int index) {
        activity.pageIndex = index;
        return index;
    }


    public static boolean setLoading(CallLogPrivateActivity activity, boolean state) {
        activity.isLoading = state;
        return state;
    }

    public static int setLoadOffset(CallLogPrivateActivity activity, int offset) {
        activity.loadOffset = offset;
        return offset;
    }

    public static int getLoadOffset(CallLogPrivateActivity activity) {
        return activity.loadOffset;
    }
}
