/*
 * Lists SMS conversations so the user can pick some for import. The "import_to" extra (default 1)
 * selects the banner title: 1 and 2 choose different strings, and any other value leaves the title
 * unchanged. ThreadLoadTask fills threads and reaches the adapter, the numbers list and the SMS
 * provider URI through the static accessors. A load starts in onCreate, again in onResume when
 * none is running, and again when scrolling reaches the last row.
 */
package com.braverex.safebox.message;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import unnamed.SmsThread;
import unnamed.ThreadBackListener;
import unnamed.ThreadImportClickListener;
import unnamed.ThreadCancelListener;
import unnamed.ThreadItemClickListener;
import unnamed.ThreadLoadTask;
import unnamed.SmsThreadImportAdapter;
import unnamed.BmsUtils;
import unnamed.ViewIds5;
import unnamed.ResourceIds8;

public class SmsPrivateThreadImportActivity extends Activity
        implements AbsListView.OnScrollListener {

    private ListView listView;

    private SmsThreadImportAdapter adapter;
    private ArrayList<SmsThread> threads;
    /**
     * The SMS content provider URI, handed out through getSmsUri.
     */
    private final Uri smsUri = Uri.parse("content://sms/");

    private ContactSettings sqlManager;

    /**
     * Created empty in onCreate and shared through getNumbers.
     */
    private ArrayList<String> numbers;

    private ThreadLoadTask loadTask;

    /**
     * Written only through setLoading. While it is true, onScroll does not start another load.
     */
    private boolean loading = false;

    public int importTarget;
    public static boolean sharedFlag;
    private Button importButton;

    public boolean isStopped;

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
        // loadTask is always assigned in onCreate before onStop can run.
        loadTask.cancel(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_listview_not_home);

        // Loads and initializes the AsyncTask class on the thread running onCreate, before the
        // first task. A failure only prints the stack trace.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        importTarget = getIntent().getIntExtra("import_to", 1);
        if (importTarget == 1) {
            ((TextView) findViewById(ViewIds5.tv_banner_bms_back_title))
                    .setText(getResources().getString(
                            ResourceIds8.message_select_sms_to_import));
        } else if (importTarget == 2) {
            ((TextView) findViewById(ViewIds5.tv_banner_bms_back_title))
                    .setText(getResources().getString(
                            ResourceIds8.contact_get_from_message));
        }
        ((ImageButton) findViewById(ViewIds5.ib_banner_bms_back_back))
                .setOnClickListener(new ThreadBackListener(this));

        sqlManager = ContactSettings.getInstance(this);

        threads = new ArrayList<>();

        ((LinearLayout) findViewById(ViewIds5.ll_layout_add_edit_help))
                .setVisibility(View.GONE);
        ((LinearLayout) findViewById(ViewIds5.ll_layout_restore_delete_cancel))
                .setVisibility(View.VISIBLE);

        ((Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_delete))
                .setVisibility(View.GONE);

        // The restore button of the shared layout becomes the import button, the delete button is
        // hidden, and the bar is shown from the start.
        importButton = ((Button) findViewById(
                ViewIds5.b_layout_restore_delete_cancel_restore));
        importButton.setText(getText(ResourceIds8.button_import));

        importButton.setOnClickListener(new ThreadImportClickListener(this));
        ((Button) findViewById(ViewIds5.b_layout_restore_delete_cancel_cancel))
                .setOnClickListener(new ThreadCancelListener(this));
        adapter = new SmsThreadImportAdapter(this, this,
                R.layout.row_main_bms_check_box, threads);

        listView = (ListView) findViewById(ViewIds5.lv_layout_main_listview_content);

        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new ThreadItemClickListener(this));

        numbers = new ArrayList<>();

        loadTask = new ThreadLoadTask(this, (byte) 0);
        // Starts the first load. execute marks it RUNNING at once, so the onResume that follows
        // does not start a second one.
        loadTask.execute();
    }

    @Override
    public void onResume() {
        isStopped = false;
        // Starts a new ThreadLoadTask whenever the previous one is not RUNNING, for example after
        // onStop cancelled it or after it finished.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new ThreadLoadTask(this, (byte) 0);
            loadTask.execute(new Void[]{null, null, null});
        }
        BmsUtils.finishIfNotLoggedIn(this);
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Same end-of-list rule as the message import screen: for example, 5 + 7 == 12 rows
        // triggers a load, but only when loading is false and the current task is not RUNNING.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) &&
                !loading && (loadTask != null) &&
                (loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
            loadTask = new ThreadLoadTask(this, (byte) 0);
            loadTask.execute(new Void[]{null, null, null});
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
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

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Static accessors used by the load and import classes to reach this activity's private state.
     */
    public static ArrayList getThreads(SmsPrivateThreadImportActivity activity) {
        return activity.threads;
    }

    public static SmsThreadImportAdapter getAdapter(SmsPrivateThreadImportActivity activity) {
        return activity.adapter;
    }

    public static ArrayList<String> getNumbers(SmsPrivateThreadImportActivity activity) {
        return activity.numbers;
    }

    public static Uri getSmsUri(SmsPrivateThreadImportActivity activity) {
        return activity.smsUri;
    }

    public static ContactSettings getSqlManager(SmsPrivateThreadImportActivity activity) {
        return activity.sqlManager;
    }

    public static Button getImportButton(SmsPrivateThreadImportActivity activity) {
        return activity.importButton;
    }

    /**
     * Returns the stored value so callers can use it inline.
     */
    public static boolean setLoading(SmsPrivateThreadImportActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }
}
