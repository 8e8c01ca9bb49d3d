package com.braverex.safebox.applock;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.LoadAppsTask2;
import unnamed.SelectAppCancelListener;
import unnamed.SelectAppFinishListener;
import unnamed.SelectAppItemClickListener;
import unnamed.SelectAppLockListener;
import unnamed.SelectAppScrollListener;

/**
 * Lists the launchable apps that are not locked yet, ten at a time as the list scrolls; the lock
 * button locks the ticked ones and returns RESULT_OK to AppLockerActivity.
 */
public class SelectAppActivity extends Activity {
    public int loadedCount;
    public volatile boolean keepLoading;
    private final ArrayList<AppItem> apps = new ArrayList<AppItem>();
    private AppListAdapter adapter;
    private Button lockButton;
    private LoadAppsTask2 loadTask;

    public static ArrayList<AppItem> getApps(SelectAppActivity activity) {
        return activity.apps;
    }

    public static AppListAdapter getAdapter(SelectAppActivity activity) {
        return activity.adapter;
    }

    public static Button getLockButton(SelectAppActivity activity) {
        return activity.lockButton;
    }

    public static LoadAppsTask2 getLoadTask(SelectAppActivity activity) {
        return activity.loadTask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_app_select);
        adapter = new AppListAdapter(this, this, apps);
        ListView listView = (ListView) findViewById(R.id.lv_lock_app_select);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SelectAppItemClickListener(this));
        listView.setOnScrollListener(new SelectAppScrollListener(this));
        lockButton = (Button) findViewById(R.id.b_lock_app_select_lock);
        lockButton.setEnabled(false);
        lockButton.setOnClickListener(new SelectAppLockListener(this));
        findViewById(R.id.b_lock_app_select_cancel).setOnClickListener(new SelectAppCancelListener(this));
        findViewById(R.id.ib_lock_app_select_back).setOnClickListener(new SelectAppFinishListener(this));
        loadTask = new LoadAppsTask2(this, this);
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
