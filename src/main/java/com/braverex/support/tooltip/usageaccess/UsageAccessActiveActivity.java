package com.braverex.support.tooltip.usageaccess;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UsageAccessActiveHandler;
import unnamed.UsageAccessActivePreferenceFragment;

/**
 * Measures a settings row, opens the system's Usage access settings and (through its handler)
 * starts the overlay that points at this app's row there.
 */
public class UsageAccessActiveActivity extends Activity {
    public Activity activity;
    public int matchPosition, actionBarHeight, spacing, screenHeight, unusedHeight;
    public String usageAccessExtra;
    /** Labels of the apps the usage access settings list, which the handler fills and sorts. */
    public List<String> launcherPackages = new ArrayList<String>();
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        handler = new Handler(new UsageAccessActiveHandler(this));
        setContentView(R.layout.activity_usage_access_active);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        usageAccessExtra = getString(R.string.lock_select_enable_usage_access_tooltip);
        getFragmentManager().beginTransaction()
                .replace(R.id.ll_activity_usage_access_active_content, new UsageAccessActivePreferenceFragment(this)).commit();
    }

    /** Packages that have a launcher entry. */
    public List<String> getLauncherPackages() {
        List<String> packages = new ArrayList<String>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }
}
