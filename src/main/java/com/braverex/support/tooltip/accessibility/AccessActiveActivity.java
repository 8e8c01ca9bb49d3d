package com.braverex.support.tooltip.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.braverex.mobile.bms.batman.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccessActiveSwitchFragment;

/**
 * Measures a settings row (the switch of the imitated app page), opens the system's Accessibility
 * settings and starts the overlay that points at this app there.
 */
public class AccessActiveActivity extends Activity implements Runnable {
    public int switchHeight;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_active);
        getFragmentManager().beginTransaction()
                .replace(R.id.ll_activity_access_active_switch, new AccessActiveSwitchFragment(this)).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the switch fragment has been laid out and measured.
        getWindow().getDecorView().post(this);
    }

    @Override
    public void run() {
        if (started) {
            return;
        }
        started = true;
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int actionBarHeight = getWindow().findViewById(android.R.id.content).getTop() - frame.top;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int position = rowOfThisApp();
        Intent settings = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(settings);
        // A row below the screen must be scrolled to first; from Android 7 the downloaded
        // services stand under their own category.
        Class<?> overlay = actionBarHeight + (position + 1) * switchHeight > screenHeight - frame.top ? AccessActiveScrollService.class
                : Build.VERSION.SDK_INT >= 24 ? AccessActiveCustomService.class : AccessActiveService.class;
        Intent intent = new Intent(this, overlay);
        intent.putExtra("Mutils", position);
        intent.putExtra(" ActionbarHeight", actionBarHeight);
        intent.putExtra("PrefHeight", switchHeight);
        intent.putExtra("Switch Height", switchHeight);
        intent.putExtra("Screen Height", screenHeight);
        intent.putExtra("Statusbar Height", frame.top);
        intent.putExtra("Text Tooltip", getString(R.string.accessibility_tooltip));
        startService(intent);
        finish();
    }

    /** The place of this app among the accessibility services, which the settings list by label. */
    private int rowOfThisApp() {
        AccessibilityManager manager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        List<String> labels = new ArrayList<String>();
        String own = getApplicationInfo().loadLabel(getPackageManager()).toString();
        for (AccessibilityServiceInfo info : manager.getInstalledAccessibilityServiceList()) {
            labels.add(info.getResolveInfo().loadLabel(getPackageManager()).toString());
        }
        if (!labels.contains(own)) {
            labels.add(own);
        }
        Collections.sort(labels, Collator.getInstance());
        return labels.indexOf(own);
    }
}
