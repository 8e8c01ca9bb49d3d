package com.braverex.support.tooltip.notifylistener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;

import com.braverex.mobile.bms.batman.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.NotifyActiveHandler;
import unnamed.NotifyActivePreferenceFragment;

/**
 * Measures a settings row, then (through its handler) opens the system's Notification access
 * settings and starts the overlay that points at this app there.
 */
public class NotifyActiveActivity extends Activity {
    public Activity activity;
    public int bkavPosition, actionBarHeight, spacing, screenHeight, unusedHeight;
    public String notifyAccessExtra;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        handler = new Handler(new NotifyActiveHandler(this));
        setContentView(R.layout.activity_notify_active);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        notifyAccessExtra = getString(R.string.enable_access_notifi);
        // The settings list the apps that offer a notification listener, by label.
        List<String> labels = new ArrayList<String>();
        String own = getApplicationInfo().loadLabel(getPackageManager()).toString();
        for (ResolveInfo info : getPackageManager().queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService"), 0)) {
            labels.add(info.loadLabel(getPackageManager()).toString());
        }
        if (!labels.contains(own)) {
            labels.add(own);
        }
        Collections.sort(labels, Collator.getInstance());
        bkavPosition = labels.indexOf(own);
        getFragmentManager().beginTransaction()
                .replace(R.id.ll_activity_notify_active_content, new NotifyActivePreferenceFragment(this)).commit();
    }
}
