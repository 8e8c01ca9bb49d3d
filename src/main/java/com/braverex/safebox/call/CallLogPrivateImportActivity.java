/*
 * Shows the device call log as a paged list from which the user picks entries to import. It reuses
 * a shared list layout, relabelling the restore button as import and hiding the delete button.
 * Pages are fetched by a CallLogLoadTask started from onResume, and again from onScroll whenever
 * the last row comes into view, but only while no task is running and the loading flag is clear.
 * onStop cancels the task and onResume restarts paging from offset 0. The static accessors at the
 * bottom expose the private offset, count, items, adapter and selection to code outside the class,
 * such as the task and listeners that are given this activity.
 */
package com.braverex.safebox.call;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.CallLogAdapter2;
import unnamed.CallLogCloseClickListener;
import unnamed.CallLogImportClickListener;
import unnamed.CallLogItemClickListener2;
import unnamed.CallLogLoadTask;
import unnamed.CallLogRecord;
import unnamed.ImportSelectedClickListener;
import unnamed.ResourceIds8;
import unnamed.ViewIds5;

public class CallLogPrivateImportActivity extends Activity implements
        AbsListView.OnScrollListener {
    /**
     * Holds this activity itself and is handed out by getContext.
     */
    private Context context;

    /**
     * Paging position and loaded-row count. Both are zeroed in onResume before a fresh load and
     * otherwise change only through setOffset and setCallLogCount.
     */
    private int offset = 0;
    private int callLogCount = 0;

    /**
     * Import target read from the "import_to" extra, defaulting to 1. A value of 1 or 2 picks the
     * banner title; any other value leaves the layout's own title in place.
     */
    public int importTo;
    /**
     * Created empty in onCreate and returned by getShownNumbers; nothing in this class adds to it.
     */
    private ArrayList<String> shownNumbers;

    private Button restoreButton;
    private ContentResolver contentResolver;
    private String currentNumber;

    /**
     * Set through setLoading. While it is true, onScroll starts no page load even when the end of
     * the list is visible.
     */
    private boolean loading = false;
    private CallLogAdapter2 adapter;
    /**
     * The same list object is passed to CallLogAdapter2, so getItems returns the very rows the
     * adapter displays.
     */
    private ArrayList<CallLogRecord> items;
    /**
     * Written only through setCurrent and read through getCurrent.
     */
    private CallLogRecord current;

    private ListView listView;

    private CallLogLoadTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_listview_not_home);

        context = this;
        shownNumbers = new ArrayList<String>();
        importTo = getIntent().getIntExtra("import_to", 1);

        if (importTo == 1) {
            TextView tvTitle = (TextView) findViewById(ViewIds5.tv_banner_bms_back_title);
            tvTitle.setText(getString(ResourceIds8.call_log_select_to_import));

        } else if (importTo == 2) {
            TextView tvTitle = (TextView) findViewById(ViewIds5.tv_banner_bms_back_title);
            tvTitle.setText(getString(ResourceIds8.contact_get_from_call_log));
        }

        ImageButton backButton = (ImageButton) findViewById(ViewIds5.ib_banner_bms_back_back);
        backButton.setOnClickListener(new CallLogImportClickListener(this));
        // The shared layout carries an add/edit/help bar and a restore/delete/cancel bar. This
        // screen shows only the second bar, hides its delete button and turns its restore button
        // into an import button.
        LinearLayout llEditDeleteHelp = (LinearLayout) findViewById(ViewIds5.ll_layout_add_edit_help);
        llEditDeleteHelp.setVisibility(View.GONE);

        LinearLayout llRestoreDeleteCancel = (LinearLayout) findViewById(ViewIds5.ll_layout_restore_delete_cancel);
        llRestoreDeleteCancel.setVisibility(View.VISIBLE);
        Button deleteButton = (Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_delete);
        deleteButton.setVisibility(View.GONE);
        restoreButton = (Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_restore);
        restoreButton.setText(getText(ResourceIds8.button_import));
        restoreButton.setOnClickListener(new ImportSelectedClickListener(this));
        Button cancelButton = (Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_cancel);
        cancelButton.setOnClickListener(new CallLogCloseClickListener(this));

        listView = (ListView) findViewById(ViewIds5.lv_layout_main_listview_content);
        items = new ArrayList<CallLogRecord>();
        adapter = new CallLogAdapter2(this,
                R.layout.row_calllog_private, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new CallLogItemClickListener2(this));
        // The task is only built here, not executed, so its status stays PENDING. The status check
        // in the first onResume therefore passes, and that call starts the first load.
        loadTask = new CallLogLoadTask(CallLogPrivateImportActivity.this,
                CallLogPrivateImportActivity.this, (byte) 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen with no transition. onBackPressed, close
        // and every other finish call all pass through here.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling with interruption stops a load that is in progress when the screen leaves
        // view. onResume builds a new task because an AsyncTask that has already been executed
        // cannot be started again.
        loadTask.cancel(true);
    }

    @Override
    public void onResume() {
        // Reload the list from the first page
        if (loadTask != null
                && loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            // Counters are zeroed before the new task runs, so it starts over from the first
            // entry. A task that is still RUNNING is left alone, and nothing is reset.
            callLogCount = 0;
            offset = 0;
            loadTask = new CallLogLoadTask(this, this, (byte) 0);
            loadTask.execute(new Long[]{null, null, null});
        }
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Index one past the last visible row. For example, rows 40 to 49 visible out of 50 gives
        // 40 + 10 = 50, which equals totalItemCount and triggers the next page. With an empty list
        // all three values are 0, so the condition also holds whenever no load is in progress.
        int lastInScreen = firstVisibleItem + visibleItemCount;

        // Load the next page once the end of the list is visible
        if ((!loading)
                && (lastInScreen == totalItemCount)
                && (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
            // Each page gets a new task object, because an executed AsyncTask cannot be run a
            // second time.
            loadTask = new CallLogLoadTask(this, this, (byte) 0);
            loadTask.execute(new Long[]{null, null, null});
        }
    }

    /**
     * Static helpers that let code holding this activity read or set its private fields; each
     * setter returns the value it stored.
     */
    public static void close(CallLogPrivateImportActivity activity) {
        activity.finish();
    }

    public static Button getRestoreButton(CallLogPrivateImportActivity context) {
        return context.restoreButton;
    }

    public static CallLogRecord getCurrent(CallLogPrivateImportActivity context) {
        return context.current;
    }

    public static ArrayList<CallLogRecord> getItems(
            CallLogPrivateImportActivity context) {
        return context.items;
    }

    public static CallLogRecord setCurrent(CallLogPrivateImportActivity context,
                                      CallLogRecord current) {
        context.current = current;
        return current;
    }

    public static boolean setLoading(CallLogPrivateImportActivity context,
                                     boolean loading) {
        context.loading = loading;
        return loading;
    }

    public static Context getContext(CallLogPrivateImportActivity context) {
        return context.context;
    }

    public static int getCallLogCount(CallLogPrivateImportActivity context) {
        return context.callLogCount;
    }

    public static int setCallLogCount(CallLogPrivateImportActivity context,
                                      int callLogCount) {
        context.callLogCount = callLogCount;
        return callLogCount;
    }

    public static ContentResolver getContentResolver(
            CallLogPrivateImportActivity context) {
        return context.contentResolver;
    }

    public static ContentResolver setContentResolver(
            CallLogPrivateImportActivity context, ContentResolver resolver) {
        context.contentResolver = resolver;
        return resolver;
    }

    public static int getOffset(CallLogPrivateImportActivity context) {
        return context.offset;
    }

    public static int setOffset(CallLogPrivateImportActivity context, int offset) {
        context.offset = offset;
        return offset;
    }

    public static String getCurrentNumber(CallLogPrivateImportActivity context) {
        return context.currentNumber;
    }

    public static String setCurrentNumber(CallLogPrivateImportActivity context,
                                          String currentNumber) {
        context.currentNumber = currentNumber;
        return currentNumber;
    }

    public static ArrayList<String> getShownNumbers(
            CallLogPrivateImportActivity context) {
        return context.shownNumbers;
    }

    public static CallLogAdapter2 getAdapter(CallLogPrivateImportActivity context) {
        return context.adapter;
    }

    public static ListView getListView(CallLogPrivateImportActivity context) {
        return context.listView;
    }
}
