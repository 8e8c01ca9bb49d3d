/*
 * Shows the messages kept in the private box and lets the user select entries in an edit mode or
 * open an import flow to add more. onCreate wires the views and listeners, may show a prompt about
 * the default SMS app, and starts an SmsPrivateLoadTask that fills the shared items list behind
 * the adapter. onResume, when refresh is set and the default-app check passes, removes selected
 * entries from items and hands them to an SmsRestoreTask. It then registers the update receiver
 * and starts a fresh load, and onPause unregisters that receiver. Listener, handler and task
 * classes reach the private fields through the static accessors at the end.
 */
package com.braverex.safebox.message;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;

import unnamed.ImportManager;
import unnamed.ContactDatabase;
import unnamed.ContactSettings;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.SmsEntry;
import unnamed.ButtonStateHandler;
import unnamed.EditModeClickListener;
import unnamed.PrivateSmsUpdateReceiver;
import unnamed.ListRefreshHandler;
import unnamed.PrivateSmsCloseListener;
import unnamed.BtalkDefaultClickListener;
import unnamed.DialogCancelClickListener;
import unnamed.MessageItemClickListener;
import unnamed.MessageItemLongClickListener;
import unnamed.DeleteSelectedClickListener3;
import unnamed.DeleteConfirmClickListener3;
import unnamed.DeleteLocalMessagesTask;
import unnamed.SmsPrivateLoadTask;
import unnamed.SmsPrivateAdapter;
import unnamed.SmsRestoreTask;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.DrawableIds4;
import unnamed.ViewIds5;
import unnamed.ResourceIds8;

public class SmsPrivateActivity extends Activity {

    /**
     * Holds this activity itself, assigned in onCreate, and is handed out through getContext.
     */
    private Context context;
    private Resources resources;
    /**
     * The list given to the adapter in onCreate. Every change made here is followed by
     * adapter.notifyDataSetChanged so the ListView stays in step with it.
     */
    private ArrayList<SmsEntry> items;

    // Import manager
    private static ImportManager importManager;
    private ContactDatabase serviceHelper;
    private ContactSettings sqlManager;
    private SmsPrivateLoadTask loadTask;
    /**
     * Holds the SmsRestoreTask that onResume starts with the entries it removed from items.
     */
    private SmsRestoreTask deleteTask;
    private SmsPrivateAdapter adapter;

    /**
     * Assigned only through setProgressDialog. onDestroy dismisses it if it is still showing.
     */
    private Dialog progressDialog;

    // BMS mode
    private int editMode;
    private ListView listView;
    private LinearLayout addEditBar;
    private LinearLayout restoreBar;
    private Cursor cursor;
    private DeleteLocalMessagesTask fetchTask;

    /**
     * Read and written only through getSelectedCount and setSelectedCount.
     */
    private int selectedCount;

    private RelativeLayout descriptionLayout;
    private Button restoreButton;
    private Button deleteButton;
    private Button cancelButton;

    /**
     * Set to -1 in onCreate and otherwise changed only through setSelectedPosition.
     */
    private int selectedPosition;

    /**
     * Built once in onCreate and reused for every registerReceiver call in onResume.
     */
    private IntentFilter updateFilter;
    private BroadcastReceiver updateReceiver;

    private final int stateOn = 1;
    private final int stateOff = 0;
    private AppPrefs prefs;

    /**
     * True from onStop until the next onResume. It is public so other classes can check whether
     * the screen is stopped.
     */
    public boolean isStopped;
    /**
     * Consumed by onResume: when true it is reset before the delete pass runs, so one set triggers
     * at most one pass.
     */
    public boolean refresh = false;
    public int lastStatus;
    public int lastIndex;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before any other setup so that a new instance never starts with a pending delete
        // pass.
        refresh = false;
        setContentView(R.layout.layout_main_notice_listview_not_home);
        BmsUtils.cancelNotification(getApplicationContext());

        ((TextView) findViewById(ViewIds5.tv_banner_bms_notice_title))
                .setText(getString(ResourceIds8.message_msg_call));

        ((ImageView) findViewById(ViewIds5.iv_banner_bms_notice_bg_title))
                .setBackgroundResource(DrawableIds4.bg_safe_box_sms_title);

        ((ImageButton) findViewById(ViewIds5.ib_banner_bms_notice_back))
                .setOnClickListener(new PrivateSmsCloseListener(this));

        // Cached for the button labels that onClickEdit sets.
        resources = getResources();
        prefs = AppPrefs.getInstance(this);
        importManager = ImportManager.getInstance(this);
        serviceHelper = ContactDatabase.getInstance(this);
        sqlManager = ContactSettings.getInstance(this);

        context = this;

        // The list opens outside edit mode, which matches the bars below: add/edit shown and
        // restore/delete/cancel hidden.
        editMode = stateOff;

        selectedPosition = -1;

        addEditBar = (LinearLayout) findViewById(ViewIds5.ll_layout_add_edit_help);
        restoreBar = (LinearLayout) findViewById(ViewIds5.ll_layout_restore_delete_cancel);

        addEditBar.setVisibility(View.VISIBLE);

        restoreBar.setVisibility(View.GONE);

        // The default-app check and the prompt below run only when this setting reads false.
        boolean shouldShowNotice = AppPrefs.getInstance(context)
                .getBooleanSetting(false);

        if (!shouldShowNotice) {
            // On Lollipop and later the current default SMS package is stored under "default_sms".
            // On older releases only the field is set, and nothing is stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                prefs.putString("default_sms", defaultSmsPackage);
            } else {
                defaultSmsPackage = "null";
            }
            // The prompt applies only on Lollipop or later, when the named package is either not
            // installed or not the default SMS app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && (!BmsUtils.isPackageInstalled("bkav.android.btalk", context)
                            || !BmsUtils.getDefaultSmsApp(context)
                                    .equals("bkav.android.btalk"))) {

                // The preference defaults to true, so the prompt shows until that key is stored as
                // false.
                if (prefs.getBoolean("BSB_SHOW_INSTALL_BTALK", true)) {
                    // Install Btalk layout
                    View dialog = View.inflate(context,
                            R.layout.dialog_prompt_usage_access,
                            null);
                    TextView dialogTitle =
                            (TextView) dialog.findViewById(ViewIds5.dialog_info_title);
                    TextView dialogMessage =
                            (TextView) dialog.findViewById(ViewIds5.dialog_info_message);
                    Button dialogOkbtn =
                            (Button) dialog.findViewById(ViewIds5.dialog_info_btnok);
                    Button dialogCancelbtn =
                            (Button) dialog
                                    .findViewById(ViewIds5.dialog_info_btn_cancle);

                    dialogTitle.setText(
                            getResources().getString(ResourceIds8.message_title));
                    dialogMessage.setText(
                            getResources().getString(ResourceIds8
                                    .message_install_btalk));

                    btalkDialog = new Dialog(context);
                    // A transparent decor background lets the inflated layout's own background
                    // show instead of the window's.
                    btalkDialog.getWindow().getDecorView()
                            .setBackgroundResource(
                                    android.R.color.transparent);
                    btalkDialog.setContentView(dialog);
                    int width = getResources().getDisplayMetrics().widthPixels;
                    btalkDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                    // Multiplying before dividing keeps integer precision. For example, a width of
                    // 1080 px gives 1080 * 13 / 14 = 14040 / 14 = 1002 px.
                    btalkDialog.getWindow().setLayout(width * 13 / 14,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The dialog is not cancelable, so the back key and outside taps don't close
                    // it. Only the OK and cancel listeners attached below can act on it.
                    btalkDialog.setCancelable(false);
                    btalkDialog.show();
                    dialogOkbtn.setOnClickListener(new BtalkDefaultClickListener(this));
                    dialogCancelbtn.setOnClickListener(new DialogCancelClickListener(this));
                    // End Install Btalk layout
                }
            }
        }

        descriptionLayout = (RelativeLayout) findViewById(ViewIds5.layout_description);

        ((TextView) findViewById(ViewIds5.description_tv)).setText(
                Html.fromHtml(getString(ResourceIds8.message_description)));

        items = new ArrayList<>();

        sqlManager = ContactSettings.getInstance(this);
        adapter = new SmsPrivateAdapter(this, this, items, (byte) 0);
        listView = (ListView) findViewById(ViewIds5.lv_layout_main_listview_content);
        listView.setAdapter(adapter);
        // Mode 0 is ListView.TRANSCRIPT_MODE_DISABLED, so the list does not jump to the bottom
        // when data changes.
        listView.setTranscriptMode(0);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        listView.setOnItemLongClickListener(new MessageItemLongClickListener(this));

        restoreButton = (Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_restore);
        restoreButton.setOnClickListener(new DeleteSelectedClickListener3(this));

        deleteButton = (Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_delete);
        deleteButton.setOnClickListener(new DeleteConfirmClickListener3(this));

        cancelButton = (Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new EditModeClickListener(this));

        updateFilter = new IntentFilter();
        // Maximum priority puts this receiver first among ordered-broadcast receivers for the
        // action. It is only built here; registration happens in onResume.
        updateFilter.setPriority(Integer.MAX_VALUE);
        updateFilter.addAction("bkav.bpb.main.update.sms");
        updateReceiver = new PrivateSmsUpdateReceiver(this);

        // AsyncTask.execute marks the task RUNNING at once. The first onResume therefore skips its
        // own load unless this one has already finished.
        loadTask = new SmsPrivateLoadTask(this, this);
        loadTask.execute(new Void[]{null, null, null});
    }

    /**
     * Uses request code 111, which onActivityResult routes to
     * ContactPrivateActivity.confirmAddContacts.
     */
    public void onClickAdd(View view) {
        Intent intent = new Intent(context,
                SmsPrivateThreadImportActivity.class);
        startActivityForResult(intent, 111);
    }

    /**
     * Entering edit mode resets both action buttons to disabled with fresh labels. Leaving only
     * swaps the bars back. In both cases the adapter is told to redraw its rows.
     */
    public void onClickEdit(View view) {
        if (editMode == stateOff) {
            editMode = stateOn;
            addEditBar.setVisibility(View.GONE);
            restoreBar.setVisibility(View.VISIBLE);

            restoreButton.setText(resources.getString(ResourceIds8.button_restore));
            restoreButton.setEnabled(false);
            deleteButton.setText(resources.getString(ResourceIds8.button_delete));
            deleteButton.setEnabled(false);
        } else {
            editMode = stateOff;
            addEditBar.setVisibility(View.VISIBLE);
            restoreBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickHelp(View view) {
        String title = "";
        String message = getString(ResourceIds8.help_message);
        BmsUtils.showDialogWithTitleAndFlag(this, title,
                message);
    }

    /**
     * Only RESULT_OK with a non-null Intent is handled. Request 5 forwards the number list and
     * count (0 when absent), request 111 forwards the number list with SOURCE_SMS, and any other
     * code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 5) {
            ContactPrivateActivity.promptAddedContacts(
                    this,
                    data.getStringArrayListExtra("number_list"),
                    data.getIntExtra("number_count", 0));
        } else if (requestCode == 111) {

            // Null when the extra is missing, and passed on unchanged.
            ArrayList<String> numbers = data
                    .getStringArrayListExtra("number_list");
            ContactPrivateActivity.confirmAddContacts(this,
                    ContactPrivateActivity.SOURCE_SMS, numbers);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;

        if (refresh) {
            refresh = false;
            // The delete pass runs when the setting is true, or the release is before Lollipop, or
            // this app's own package is the default SMS app.
            if (AppPrefs.getInstance(context).getBooleanSetting(false)
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                    || BmsUtils.getDefaultSmsApp(context).equals(
                            context.getPackageName())) {
                int size = items.size();
                // With an empty list this registers the receiver, runs the login check and
                // returns early, so the reload further down is skipped for this resume.
                if (size <= 0) {
                    registerReceiver(updateReceiver, updateFilter);
                    BmsUtils.finishIfNotLoggedIn(this);
                    return;
                }
                // Collects entries whose selected flag is set. For example, with 5 items of which
                // 2 are selected, those 2 leave items at once and only they go to the
                // SmsRestoreTask along with workerHandler.
                ArrayList<SmsEntry> deleteList
                        = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    SmsEntry smsEntry = items.get(i);
                    if (smsEntry.selected) {
                        deleteList.add(smsEntry);
                    }
                }

                // With no selected entries, no task is started.
                if (deleteList.size() > 0) {
                    items.removeAll(deleteList);
                    adapter.notifyDataSetChanged();
                    deleteTask = new SmsRestoreTask(this, context, deleteList,
                            workerHandler);
                    deleteTask.execute(new Void[]{null, null, null});
                }
            }
        }

        // This is paired with unregisterReceiver in onPause. Registering more than once per
        // resume, or not at all, would either leave the receiver registered twice or make that
        // unregister call throw.
        registerReceiver(updateReceiver, updateFilter);
        // Items are cleared first so that the new load does not add rows on top of the old ones.
        // No load starts while the previous task is still RUNNING.
        if ((loadTask != null) && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            items.clear();
            adapter.notifyDataSetChanged();
            loadTask = new SmsPrivateLoadTask(this, this);
            loadTask.execute(new Void[]{null, null, null});
        }

        BmsUtils.finishIfNotLoggedIn(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        BmsUtils.setPendingCount(1);
        // Restores the non-edit bars and redraws the rows before the default back handling runs.
        if (editMode == stateOn) {
            editMode = stateOff;
            addEditBar.setVisibility(View.VISIBLE);
            restoreBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

        super.onBackPressed();
    }

    /**
     * Dismissing dialogs that are still showing avoids a leaked-window error when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (btalkDialog != null && btalkDialog.isShowing()) {
            btalkDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // This relies on onResume having registered the receiver exactly once on every path.
        unregisterReceiver(updateReceiver);
        super.onPause();
    }

    /**
     * Created in onCreate only when the prompt is shown and null otherwise, which is why onDestroy
     * checks for null.
     */
    public Dialog btalkDialog;

    private Handler uiHandler = new ListRefreshHandler(this);

    /**
     * Passed to each SmsRestoreTask started in onResume and also exposed through getWorkerHandler.
     */
    private final Handler workerHandler = new ButtonStateHandler(this);

    /**
     * Set in onCreate only when the default-app check runs.
     */
    String defaultSmsPackage;

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
        // Cancelling with true allows the running worker thread to be interrupted. onResume then
        // starts a new load if the status is no longer RUNNING.
        loadTask.cancel(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Opens the home screen and finishes this activity, and the event is still passed on to
        // super.
        case KeyEvent.KEYCODE_HOME:
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            finish();
            break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static accessors used by the listener, handler and task classes to reach this activity's
     * private state.
     */
    public static Context getContext(SmsPrivateActivity activity) {
        return activity.context;
    }

    /**
     * Each setter returns the value it stored, like an assignment expression, so callers can use
     * it inline.
     */
    public static Resources setResources(SmsPrivateActivity activity, Resources resources) {
        activity.resources = resources;
        return resources;
    }

    public static ArrayList<SmsEntry> getItems(SmsPrivateActivity activity) {
        return activity.items;
    }

    public static SmsPrivateAdapter getAdapter(SmsPrivateActivity activity) {
        return activity.adapter;
    }

    public static ContactDatabase getServiceHelper(SmsPrivateActivity activity) {
        return activity.serviceHelper;
    }

    public static ContactSettings getSqlManager(SmsPrivateActivity activity) {
        return activity.sqlManager;
    }

    public static SmsPrivateLoadTask getLoadTask(SmsPrivateActivity activity) {
        return activity.loadTask;
    }

    public static SmsPrivateLoadTask setLoadTask(SmsPrivateActivity activity, SmsPrivateLoadTask task) {
        activity.loadTask = task;
        return task;
    }

    public static SmsRestoreTask getDeleteTask(SmsPrivateActivity activity) {
        return activity.deleteTask;
    }

    public static SmsRestoreTask setDeleteTask(SmsPrivateActivity activity, SmsRestoreTask task) {
        activity.deleteTask = task;
        return task;
    }

    public static DeleteLocalMessagesTask getFetchTask(SmsPrivateActivity activity) {
        return activity.fetchTask;
    }

    public static DeleteLocalMessagesTask setFetchTask(SmsPrivateActivity activity, DeleteLocalMessagesTask task) {
        activity.fetchTask = task;
        return task;
    }

    public static Dialog getProgressDialog(SmsPrivateActivity activity) {
        return activity.progressDialog;
    }

    public static Dialog setProgressDialog(SmsPrivateActivity activity, Dialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

    public static int getEditMode(SmsPrivateActivity activity) {
        return activity.editMode;
    }

    public static int setEditMode(SmsPrivateActivity activity, int mode) {
        activity.editMode = mode;
        return mode;
    }

    public static ListView getListView(SmsPrivateActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getAddEditBar(SmsPrivateActivity activity) {
        return activity.addEditBar;
    }

    public static LinearLayout getRestoreBar(SmsPrivateActivity activity) {
        return activity.restoreBar;
    }

    public static Cursor getCursor(SmsPrivateActivity activity) {
        return activity.cursor;
    }

    public static Cursor setCursor(SmsPrivateActivity activity, Cursor cursor) {
        activity.cursor = cursor;
        return cursor;
    }

    public static int getSelectedCount(SmsPrivateActivity activity) {
        return activity.selectedCount;
    }

    public static int setSelectedCount(SmsPrivateActivity activity, int count) {
        activity.selectedCount = count;
        return count;
    }

    public static RelativeLayout getDescriptionLayout(SmsPrivateActivity activity) {
        return activity.descriptionLayout;
    }

    public static Button getRestoreButton(SmsPrivateActivity activity) {
        return activity.restoreButton;
    }

    public static Button getDeleteButton(SmsPrivateActivity activity) {
        return activity.deleteButton;
    }

    public static int getSelectedPosition(SmsPrivateActivity activity) {
        return activity.selectedPosition;
    }

    public static int setSelectedPosition(SmsPrivateActivity activity, int position) {
        activity.selectedPosition = position;
        return position;
    }

    public static Handler getRefreshHandler(SmsPrivateActivity activity) {
        return activity.uiHandler;
    }

    public static Handler getWorkerHandler(SmsPrivateActivity activity) {
        return activity.workerHandler;
    }
}
