/*
 * Shows the call history of the single number passed as "extra_phone_number", titled with
 * "extra_name" when that is present. CallLogDetailLoadTask loads the history page by page into
 * callLogItems through the static accessors. The shared action bar is reused: delete is hidden,
 * the restore button becomes a message button and the cancel button becomes a call button.
 * onCreate marks the number's entries as no longer new, sets the pending count to 0 and only
 * builds the first task; onResume runs it and onStop cancels it.
 */
package com.braverex.safebox.call;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.BmsUtils;
import unnamed.CallClickListener;
import unnamed.CallItemClickListener;
import unnamed.SafeCallLogDatabase;
import unnamed.CallLogDetailAdapter;
import unnamed.CallLogDetailHandler;
import unnamed.CallLogDetailLoadTask;
import unnamed.CallLogRecord;
import unnamed.DeleteClickListener;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.ContactSettings;
import unnamed.OpenMessageClickListener;
import unnamed.StringIds;

public class CallLogPrivateDetailActivity extends Activity implements AbsListView.OnScrollListener{

    /**
     * Reset to 0 on each resume; the load code changes it through setCallLogCount.
     */
    private int callLogCount = 0;
    private String phoneNumber;
    private CallLogDetailAdapter adapter;
    private ArrayList<CallLogRecord> callLogItems;
    private CallLogDetailLoadTask loadTask;
    private SafeCallLogDatabase database;
    private ContactSettings dataManager;

    private boolean isLoading = false;
    /**
     * Set to 1 near the end of onCreate; onResume finishes the activity when it holds any other
     * value.
     */
    int readyState;
    private int loadOffset;
    private Context context;

    private String contactName;

    private ListView listView;

    private Handler handler = new CallLogDetailHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_main_notice_listview_not_home);

        context = this;

        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        contactName = getIntent().getStringExtra("extra_name");

        String titleText = getString(R.string.call_log_title);
        // Falls back from a non-empty name to a non-empty number, then to the default call-log
        // title. For example, with a null name and a non-empty number, the title is the number.
        if (contactName != null || phoneNumber != null) {
            if (contactName != null && contactName.length() > 0) {
                titleText = contactName;
            }
            else {
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    titleText = phoneNumber;
                }
            }
        }

        //initialize the notice banner
        TextView noticeBannerTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        noticeBannerTitle.setText(titleText);
        ImageView noticeBannerBgTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        noticeBannerBgTitle.setBackgroundResource(R.drawable.bg_safe_box_call_log_title);
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new DeleteClickListener(this));
        LinearLayout helpLayout = (LinearLayout) findViewById(R.id.ll_layout_add_edit_help);
        helpLayout.setVisibility(View.GONE);
        LinearLayout actionLayout = (LinearLayout) findViewById(R.id.ll_layout_restore_delete_cancel);
        actionLayout.setVisibility(View.VISIBLE);
        Button deleteButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_delete);
        deleteButton.setVisibility(View.GONE);
        Button restoreButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_restore);
        // The restore slot is relabelled and rewired to OpenMessageClickListener, and it is
        // enabled from the start.
        restoreButton.setEnabled(true);
        restoreButton.setText(getString(R.string.call_log_message));
        restoreButton.setOnClickListener(new OpenMessageClickListener(this));
        Button cancelButton = (Button) findViewById(R.id.b_layout_restore_delete_cancel_cancel);
        cancelButton.setText(getString(R.string.call_log_call));
        cancelButton.setOnClickListener(new CallClickListener(this));

        database = SafeCallLogDatabase.getInstance(this);
        // Receives the phone number extra as read, which is null when the intent lacks it.
        SafeCallLogDatabase.resetNewFlag(phoneNumber);
        dataManager = ContactSettings.getInstance(this);

        callLogItems = new ArrayList<CallLogRecord>();
        adapter = new CallLogDetailAdapter(this, this, LayoutIds.row_calllog_private_detail, callLogItems);
        listView = (ListView) findViewById(R.id.lv_layout_main_listview_content);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new CallItemClickListener(this));
        BmsUtils.setPendingCount(0);
        readyState =1 ;
        // Any exception from the notification service is swallowed, so the screen still opens if
        // cancelling notification 1993 fails.
        try{
            ((NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1993);
        } catch (Exception ex) {}
        // Only constructed; its non-RUNNING status lets onResume replace it and run the first
        // load.
        loadTask = new CallLogDetailLoadTask(this);
    }

    @Override
    public void onResume() {
        if (1 != readyState) {
            // finish() does not return from this method, so the load and login check below still
            // run.
            finish();
        }
        // A running task is left alone; otherwise the offset, the count and the list are reset so
        // the new task starts from the first page.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadOffset = 0;
            callLogCount = 0;
            callLogItems.clear();
            loadTask = new CallLogDetailLoadTask(this);
            loadTask.execute((Long) null, null, null);
        }
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();

    }

    @Override
    protected void onStop(){
        super.onStop();
        // Cancels the current task with interruption allowed once the screen is hidden; the next
        // onResume starts a fresh one because a cancelled task is no longer RUNNING.
        loadTask.cancel(true);
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the pending count back to 1 after onCreate set it to 0.
        BmsUtils.setPendingCount(1);
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition, including when closeActivity calls
        // finish.
        overridePendingTransition(0, 0);
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The same bottom-of-list check as the list screen: the next page loads only when the last
        // row is visible, isLoading is false and no task is running.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && !isLoading && loadTask != null &&
                loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new CallLogDetailLoadTask(this);
            loadTask.execute((Long) null, null, null);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Static accessors let the load task and the handler reach private state; each setter returns
     * the value it stored.
     */
    public static boolean setLoading(CallLogPrivateDetailActivity atv, boolean state){
        atv.isLoading = state;
        return state;
    }

    public static int setLoadOffset(CallLogPrivateDetailActivity atv, int offset){
        atv.loadOffset = offset;
        return offset;
    }

    public static int setCallLogCount(CallLogPrivateDetailActivity atv, int count){
        atv.callLogCount = count;
        return count;
    }

    public static CallLogDetailLoadTask setLoadTask(CallLogPrivateDetailActivity atv, CallLogDetailLoadTask task){
        atv.loadTask = task;
        return task;
    }

    public static SafeCallLogDatabase getDatabase(CallLogPrivateDetailActivity atv){
        return atv.database;
    }

    public static CallLogDetailLoadTask getLoadTask(CallLogPrivateDetailActivity atv){
        return atv.loadTask;
    }

    public static CallLogDetailAdapter getAdapter(CallLogPrivateDetailActivity atv){
        return atv.adapter;
    }

    public static String getPhoneNumber(CallLogPrivateDetailActivity atv){
        return atv.phoneNumber;
    }

    public static ContactSettings getDataManager(CallLogPrivateDetailActivity atv){
        return atv.dataManager;
    }

    /**
     * Lets other classes close the screen through the overridden finish, so it closes without an
     * animation.
     */
    public static void closeActivity(CallLogPrivateDetailActivity atv){
        atv.finish();
    }

    public static int getLoadOffset(CallLogPrivateDetailActivity atv){
        return atv.loadOffset;
    }

    public static int getCallLogCount(CallLogPrivateDetailActivity atv){
        return atv.callLogCount;
    }

    public static Context getContext(CallLogPrivateDetailActivity atv){
        return atv.context;
    }

    public static ArrayList getCallLogItems(CallLogPrivateDetailActivity atv){
        return atv.callLogItems;
    }

    public static Handler getHandler(CallLogPrivateDetailActivity atv){
        return atv.handler;
    }

    public static ListView getListView(CallLogPrivateDetailActivity callLogPrivateDetailActivity) {
        return callLogPrivateDetailActivity.listView;
    }
}
