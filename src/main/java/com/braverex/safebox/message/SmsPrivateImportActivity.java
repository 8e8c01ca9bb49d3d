/*
 * Lists the messages of one conversation so that the user can pick some to import. The thread id,
 * message count and phone number arrive as intent extras. SmsLoadTask fills items page by page,
 * working through accessors for pageIndex, loadedCount and the loading flag. onScroll starts the
 * next page once the last row is visible and no load is in progress, and back returns to the
 * conversation list.
 */
package com.braverex.safebox.message;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ContactSettings;
import unnamed.ImportBackClickListener2;
import unnamed.ImportConfirmClickListener;
import unnamed.ImportCancelClickListener;
import unnamed.ImportItemClickListener2;
import unnamed.SmsLoadTask;
import unnamed.SmsDetailAdapter;
import unnamed.MessageRecord;
import unnamed.BmsUtils;
import unnamed.ViewIds5;
import unnamed.ResourceIds8;

public class SmsPrivateImportActivity extends Activity
        implements AbsListView.OnScrollListener {

    private ListView listView;

    private SmsDetailAdapter adapter;
    private ArrayList<MessageRecord> items;

    private ContactSettings sqlManager;

    private SmsLoadTask loadTask;

    /**
     * Written only through setLoading. While it is true, onScroll does not start another page.
     */
    private boolean loading;

    /**
     * Starts at 0 in the constructor and advances only through setPageIndex.
     */
    private int pageIndex;
    /**
     * -1 when the "thread_id" extra is missing.
     */
    private int threadId;
    private String phoneNumber;

    /**
     * Public and set to 1 in onCreate.
     */
    public int importMode;

    /**
     * Starts at 0 and is changed only through setLoadedCount. messageCount comes from the
     * "msg_count" extra, with 0 when absent.
     */
    private int loadedCount;
    private int messageCount;

    public boolean isStopped;
    private Button importButton;

    public SmsPrivateImportActivity() {
        loading = false;
        pageIndex = 0;
        loadedCount = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
        // loadTask is assigned in onCreate and replaced only by a new task, so it is set whenever
        // onStop runs.
        loadTask.cancel(true);
    }

    @Override
    protected void onResume() {
        isStopped = false;
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_listview_not_home);

        // Loads and initializes the AsyncTask class on the thread running onCreate, before any
        // task is created. A failure only prints the stack trace.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        threadId = intent.getIntExtra("thread_id", -1);
        messageCount = intent.getIntExtra("msg_count", 0);
        // Null when the "number" extra is missing. setPhoneNumber can replace it later.
        phoneNumber = intent.getStringExtra("number");
        importMode = 1;

        ((TextView) findViewById(ViewIds5.tv_banner_bms_back_title))
                .setText(getResources().getString(
                        ResourceIds8.message_select_sms_to_import));

        ((ImageButton) findViewById(ViewIds5.ib_banner_bms_back_back))
                .setOnClickListener(new ImportBackClickListener2(this));

        sqlManager = ContactSettings.getInstance(this);

        items = new ArrayList<>();

        ((LinearLayout) findViewById(ViewIds5.ll_layout_add_edit_help))
                .setVisibility(View.GONE);
        ((LinearLayout) findViewById(ViewIds5.ll_layout_restore_delete_cancel))
                .setVisibility(View.VISIBLE);

        ((Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_delete))
                .setVisibility(View.GONE);

        // Reuses the restore button of the shared layout as the import button. The delete button
        // above is hidden, and the bar is shown from the start.
        importButton = ((Button) findViewById(
                ViewIds5.b_layout_restore_delete_cancel_restore));
        importButton.setText(getText(ResourceIds8.button_import));
        importButton.setOnClickListener(new ImportConfirmClickListener(this));

        ((Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_cancel))
                .setOnClickListener(new ImportCancelClickListener(this));
        adapter = new SmsDetailAdapter(this, this,
                R.layout.row_sms_detail, items);

        listView = (ListView) findViewById(ViewIds5.lv_layout_main_listview_content);

        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new ImportItemClickListener2(this));
        // Loads the first page. Later pages come only from onScroll.
        loadTask = new SmsLoadTask(this, (byte) 0);
        loadTask.execute(new Void[]{null, null, null});
    }

    @Override
    public void onBackPressed() {
        // Back opens the conversation list as a new screen instead of returning through the stack,
        // then closes this one.
        startActivity(new Intent(this, SmsPrivateThreadImportActivity.class));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the transition animation for every finish, including the one in the HOME key
        // path.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible. For example, first 10 plus visible 8 equals total
        // 18. An empty list also matches (0 + 0 == 0). The loading flag and the RUNNING check stop
        // overlapping page loads while onScroll is called repeatedly.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) &&
                !loading && (loadTask != null) &&
                (loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
            loadTask = new SmsLoadTask(this, (byte) 0);
            loadTask.execute(new Void[]{null, null, null});
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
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
     * Static accessors used by the load and import classes to reach this activity's private state.
     */
    public static ArrayList getItems(SmsPrivateImportActivity activity) {
        return activity.items;
    }

    public static SmsDetailAdapter getAdapter(SmsPrivateImportActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(SmsPrivateImportActivity activity) {
        return activity.listView;
    }

    public static ContactSettings getSqlManager(SmsPrivateImportActivity activity) {
        return activity.sqlManager;
    }

    public static Button getImportButton(SmsPrivateImportActivity activity) {
        return activity.importButton;
    }

    /**
     * Each setter returns the value it stored so callers can use it inline.
     */
    public static boolean setLoading(SmsPrivateImportActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static int getPageIndex(SmsPrivateImportActivity activity) {
        return activity.pageIndex;
    }

    public static int setPageIndex(SmsPrivateImportActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static int getLoadedCount(SmsPrivateImportActivity activity) {
        return activity.loadedCount;
    }

    public static int setLoadedCount(SmsPrivateImportActivity activity, int count) {
        activity.loadedCount = count;
        return count;
    }

    public static int getMessageCount(SmsPrivateImportActivity activity) {
        return activity.messageCount;
    }

    public static int getThreadId(SmsPrivateImportActivity activity) {
        return activity.threadId;
    }

    public static String getPhoneNumber(SmsPrivateImportActivity activity) {
        return activity.phoneNumber;
    }

    public static String setPhoneNumber(SmsPrivateImportActivity activity, String number) {
        activity.phoneNumber = number;
        return number;
    }
}
