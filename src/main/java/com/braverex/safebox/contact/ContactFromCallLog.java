/*
 * Lists call-log entries in a grid so the user can pick numbers to add as contacts. The first page
 * is loaded by a CallLogLoadTask2 started in onCreate. onScroll starts another task whenever the
 * last cell is visible, no load is flagged and no task is running. Selection, import and closing
 * are handled by listener objects given this activity. The static accessors below expose the
 * private list, page, count, search text, selection and database helper to code outside the class.
 */
package com.braverex.safebox.contact;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BmsUtils;
import unnamed.CallLogAdapter3;
import unnamed.CallLogLoadTask2;
import unnamed.ContactDatabase;
import unnamed.CallLogRecord;
import unnamed.ImportClickListener;
import unnamed.ItemCheckListener;
import unnamed.ResourceIds8;
import unnamed.ScreenCloseListener;
import unnamed.ViewIds5;

public class ContactFromCallLog extends Activity implements AbsListView.OnScrollListener {
    /**
     * Starts at 0 and changes only through setPage.
     */
    private int page = 0;
    private final int pageSize = 100;
    private String searchText;

    /**
     * Backing list of CallLogAdapter3; getContacts returns the same object.
     */
    private ArrayList<CallLogRecord> contacts;
    /**
     * Created empty in onCreate and returned by getPhoneNumbers.
     */
    private ArrayList<String> numbers;
    /**
     * Not created in this class. It stays null until setSelected stores a list, so getSelected can
     * return null.
     */
    private ArrayList<String> selected;
    private GridView gridView;
    private CallLogAdapter3 adapter;
    private ContactDatabase dbHelper;
    private Context context;

    private CallLogRecord selectedContact;

    private Button importButton, backButton, cancelButton;
    private int count = 0;
    /**
     * Set through setLoading. While it is true, onScroll starts no new load.
     */
    private boolean loading = false;
    private CallLogLoadTask2 loadTask;

    private ContentResolver contentResolver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_log_layout);
        try {
            // Loads and initializes the AsyncTask class on this main thread before the first task
            // is built. The catch only prints the stack trace.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        dbHelper = ContactDatabase.getInstance(this);
        context = this;

        backButton = (Button) findViewById(ViewIds5.back_multi_log);
        backButton.setOnClickListener(new ScreenCloseListener(this));
        Button homepageButton = (Button) findViewById(ViewIds5.homepage);
        // The homepage button is optional in this layout, so the listener is installed only when
        // the view exists.
        if (null != homepageButton) {
            BmsUtils.setHomepageClickListener(this);
        }
        importButton = (Button) findViewById(ViewIds5.btn_import);
        // Back and cancel both close the screen through ScreenCloseListener, while import gets its
        // own listener.
        importButton.setOnClickListener(new ImportClickListener(ContactFromCallLog.this));
        cancelButton = (Button) findViewById(ViewIds5.btn_cancel);
        cancelButton.setOnClickListener(new ScreenCloseListener(this));
        contacts = new ArrayList<CallLogRecord>();
        TextView title = (TextView) findViewById(ViewIds5.call_log_btn_header);
        title.setText(getResources().getString(
                ResourceIds8.contact_get_from_call_log));
        adapter = new CallLogAdapter3(ContactFromCallLog.this,
                R.layout.row_calllog_private_detail, contacts);
        gridView = (GridView) findViewById(ViewIds5.call_log_listview);
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(ContactFromCallLog.this);
        gridView.setOnItemClickListener(new ItemCheckListener(
                ContactFromCallLog.this));

        numbers = new ArrayList<String>();

        // The first page starts here. While this task is RUNNING, the status check in onScroll
        // keeps a second task from starting.
        loadTask = new CallLogLoadTask2(this, this, (byte) 0);
        loadTask.execute(new Long[]{null, null, null});
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first cell 90 with 10 visible out of 100 gives 100, which equals
        // totalItemCount, so the next page loads. An empty grid (0 + 0 == 0) also passes whenever
        // no load is running.
        int lastInScreen = firstVisibleItem + visibleItemCount;

        // Load the next page once the end of the grid is visible
        if ((!loading) && (lastInScreen == totalItemCount)
                && (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
            // An executed AsyncTask cannot be run again, so each page gets a new task.
            loadTask = new CallLogLoadTask2(ContactFromCallLog.this, this, (byte) 0);
            loadTask.execute(new Long[]{null, null, null});

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs every time the screen comes back to the front, after the superclass
        // has resumed.
        BmsUtils.finishIfNotLoggedIn(this);

    }

    /**
     * Static accessors for code holding this activity; each setter returns the value it stored.
     */
    public static CallLogAdapter3 getAdapter(
            ContactFromCallLog contactFromCallLog) {
        return contactFromCallLog.adapter;
    }

    public static Context getContext(ContactFromCallLog contactFromCallLog) {
        return contactFromCallLog.context;
    }

    public static boolean setLoading(ContactFromCallLog context,
                                     boolean isLoading) {
        context.loading = isLoading;
        return isLoading;
    }

    public static int getCount(ContactFromCallLog context) {
        return context.count;
    }

    public static int setCount(ContactFromCallLog context, int count) {
        context.count = count;
        return count;
    }

    public static ContentResolver getContentResolver(
            ContactFromCallLog context) {
        return context.contentResolver;
    }

    public static ContentResolver setContentResolver(
            ContactFromCallLog context, ContentResolver resolver) {
        context.contentResolver = resolver;
        return resolver;
    }

    public static Button getImportButton(ContactFromCallLog context) {
        return context.importButton;
    }

    public static CallLogRecord getSelectedContact(ContactFromCallLog context) {
        return context.selectedContact;
    }

    public static CallLogRecord setSelectedContact(ContactFromCallLog context,
                                              CallLogRecord selected) {
        context.selectedContact = selected;
        return selected;
    }

    public static ArrayList<String> getSelected(ContactFromCallLog context) {
        return context.selected;
    }

    public static ArrayList<String> setSelected(ContactFromCallLog context,
                                                ArrayList<String> selected) {
        context.selected = selected;
        return selected;
    }

    public static ArrayList<CallLogRecord> getContacts(ContactFromCallLog context) {
        return context.contacts;
    }

    public static GridView getGridView(ContactFromCallLog context) {
        return context.gridView;
    }

    public static ArrayList<String> getPhoneNumbers(ContactFromCallLog context) {
        return context.numbers;
    }

    public static String getSearchText(ContactFromCallLog context) {
        return context.searchText;
    }

    public static String setSearchText(ContactFromCallLog context,
                                       String searchText) {
        context.searchText = searchText;
        return searchText;
    }

    public static ContactDatabase getDbHelper(ContactFromCallLog context) {
        return context.dbHelper;
    }

    public static int getPage(ContactFromCallLog context) {
        return context.page;
    }

    public static int setPage(ContactFromCallLog context, int newPage) {
        context.page = newPage;
        return newPage;
    }

}
