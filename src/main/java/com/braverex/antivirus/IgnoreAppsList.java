package com.braverex.antivirus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

import unnamed.CloseClickListener8;
import unnamed.IgnoreListDb;
import unnamed.IgnoredApp;
import unnamed.IgnoredAppsAdapter;
import unnamed.LoadIgnoredAppsTask;
import unnamed.RemoveItemClickListener;

/**
 * The apps and files the scans skip (IgnoreListDb); a tap asks to take one off the list.
 */
public class IgnoreAppsList extends Activity {
    public ArrayList<IgnoredApp> ignoredApps = new ArrayList<>();
    public IgnoredAppsAdapter listAdapter;
    public IgnoreListDb ignoreStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ignore_apps_list_layout);
        ignoreStore = IgnoreListDb.getInstance(getApplicationContext());
        listAdapter = new IgnoredAppsAdapter(this, (byte) 0);
        ListView list = (ListView) findViewById(R.id.lv_ignore_apps_list_layout_content);
        list.setEmptyView(findViewById(R.id.tv_ignore_apps_list_layout_empty));
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new RemoveItemClickListener(this));
        findViewById(R.id.list_ignored_apps).setOnClickListener(new CloseClickListener8(this));
        new LoadIgnoredAppsTask(this, (byte) 0).execute();
    }
}
