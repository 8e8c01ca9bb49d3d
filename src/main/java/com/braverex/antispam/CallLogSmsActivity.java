package com.braverex.antispam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AccessibilityPrefs;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.CallLogItemClickListener3;
import unnamed.BackClickListener5;
import unnamed.CallLogScrollListener;
import unnamed.LoadSmsTask;
import unnamed.SmsThreadItem;
import unnamed.CallLogSmsAdapter;
import unnamed.ResourceIds2;
import unnamed.LayoutIds;
import unnamed.ViewIds4;
import unnamed.StringResourceIds4;

/**
 * Lists call-log or SMS senders to add to a rule; "type_add" picks the source, 1 for call log and
 * 2 for SMS, default 1.
 */
public class CallLogSmsActivity extends Activity {
    private final int pageSize = 20;
    AppPrefs settings;
    AccessibilityPrefs prefs;
    LoadSmsTask loadTask;
    public int addType = 0;
    private ArrayList<SmsThreadItem> callLogItems = null;
    private ArrayList<SmsThreadItem> smsItems = null;
    private CallLogSmsAdapter adapter;
    public int pendingCount = 0;
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppPrefs.getInstance(this);
        prefs = AccessibilityPrefs.getInstance(this);
        Intent intent = this.getIntent();

        addType = intent.getIntExtra("type_add", 1);

        setContentView(LayoutIds.activity_sms_calllog_list);

        // tao title
        ImageButton btnBack = (ImageButton) findViewById(ViewIds4.ib_banner_bms_back_back);
        btnBack.setOnClickListener(new BackClickListener5(this));

        TextView tvTitle = (TextView) findViewById(ViewIds4.tv_banner_bms_back_title);
        // For any other type neither list nor adapter is created, so the adapter stays null.
        if (addType == 1) {
            tvTitle.setText(getString(StringResourceIds4.add_from_call_log));
            callLogItems = new ArrayList<SmsThreadItem>();
        } else if (addType == 2) {
            tvTitle.setText(getString(StringResourceIds4.add_from_sms));
            smsItems = new ArrayList<SmsThreadItem>();
        }

        if (addType == 1) {
            adapter = new CallLogSmsAdapter(this, this, LayoutIds.row_main_bms, callLogItems);
        } else if (addType == 2) {
            adapter = new CallLogSmsAdapter(this, this, LayoutIds.row_main_bms, smsItems);
        }

        ListView lvMain = (ListView) findViewById(ResourceIds2.lv_listview_layout_content);
        lvMain.setAdapter(adapter);
        lvMain.setOnScrollListener(new CallLogScrollListener(this));
        lvMain.setOnItemClickListener(new CallLogItemClickListener3(this));

        // Items are filled in the background by LoadSmsTask, which reaches the lists and adapter
        // through the static getters below.
        loadTask = new LoadSmsTask(this, (byte) 0);
        loadTask.execute(null, null, null);

    }

    @Override
    protected void onStart() {
        // if logging is enabled
        if (settings.isLoggingEnabled(false) == true) {
            BmsUtils.appendBmsLog("LOG::BlackList::onStart()");
        }
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancelling here stops the loader from touching the list after the activity has gone.
     */
    @Override
    public void finish() {
        super.finish();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public static ArrayList getCallLogItems(CallLogSmsActivity instance){
        return instance.callLogItems;
    }

    public static ArrayList getSmsItems(CallLogSmsActivity instance){
        return instance.smsItems;
    }

    public static CallLogSmsAdapter getAdapter(CallLogSmsActivity instance) {
        return instance.adapter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Returns the newest received message (type 1) in the thread, or null when the thread has
     * none, the provider gives no cursor, or the sender address is null.
     */
    public static SmsThreadItem loadLatestSms(CallLogSmsActivity instance, Context context, long thread_id) {
        Uri thread = Uri.parse("content://sms");
        Cursor cThreads = context.getContentResolver().query(
                thread,
                new String[]{"thread_id", "address", "person",
                        "date", "body", "type"},
                "thread_id=" + Long.toString(thread_id) + " AND type = 1", null, "date desc limit 1"
        );
        if (cThreads != null) {
            SmsThreadItem smsThreadItem = null;
            if (cThreads.getCount() > 0) {
                cThreads.moveToFirst();
                String strNumber = cThreads.getString(1);
                if (strNumber != null) {
                    smsThreadItem = new SmsThreadItem(instance);
                    smsThreadItem.number = strNumber;
                    smsThreadItem.name = BmsUtils.getContactNameByNumber(instance.getApplicationContext(), strNumber);
                    String body = cThreads.getString(4);
                    // A null body becomes the empty string so callers need not check it.
                    smsThreadItem.body = (body == null ? "" : body);
                }
            }

            cThreads.close();
            return smsThreadItem;
        }
        return null;
    }
}
