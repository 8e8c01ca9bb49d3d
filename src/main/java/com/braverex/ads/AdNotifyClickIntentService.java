package com.braverex.ads;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Date;

import unnamed.DatabaseAdapter;

public class AdNotifyClickIntentService extends IntentService {
    public AdNotifyClickIntentService() {
        super("AdNotifyClickIntentService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        DatabaseAdapter mReportDBAdapter = new DatabaseAdapter(getApplicationContext());
        mReportDBAdapter.open2();
        long time = (new Date()).getTime();
        // The report is written before the browser is opened, so a click is counted even when no
        // activity can handle the URL; the key "ad_nofify_url" is read with an empty default here
        // but a fallback URL below.
        mReportDBAdapter.addReport(8, 2, time, settings.getInt("ad_banner_id", 0) + "-" + settings.getString("ad_nofify_url", ""));
        mReportDBAdapter.close();

        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString("ad_nofify_url", "https://vendor.example/")));
            // A service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception ex) {
        }


    }
}
