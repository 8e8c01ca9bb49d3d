package com.braverex.antivirus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.license.UpgradeBMSPro;
import com.braverex.mobile.bms.batman.R;

import unnamed.AppPrefs;
import unnamed.CloseClickListener7;
import unnamed.PackageScanTask;

/**
 * Result screen of the scan on install, opened from its notification with the "package" extra:
 * scans the app again and shows it safe, or infected with the uninstall and skip buttons.
 */
public class AutoProtectScanActivity extends Activity {
    public static String statusText;
    public String pendingText;
    public PackageInfo packageInfo;
    public AppPrefs prefs;
    public View animationLayout, progressLayout, malwareInfoLayout, safeReportLayout;
    public TextView appNameView, helpTitleView, titleView, detailView, summaryView;
    public Button actionButton, skipButton, safeOkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.getInstance(getApplicationContext());
        try {
            packageInfo = getPackageManager().getPackageInfo(getIntent().getStringExtra("package"),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES
                            | PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            finish();
            return;
        }
        setContentView(R.layout.scan_report_layout_ok);
        animationLayout = findViewById(R.id.auto_scan_animation_layout);
        progressLayout = findViewById(R.id.progress_area_layout);
        malwareInfoLayout = findViewById(R.id.malware_info);
        safeReportLayout = findViewById(R.id.report_safe_layout);
        appNameView = (TextView) findViewById(R.id.app_name_autoprotect_scan);
        helpTitleView = (TextView) findViewById(R.id.help_title_autoprotect_scan);
        safeOkButton = (Button) findViewById(R.id.ok_malware_report);
        findViewById(R.id.skip_autoprotect_scan).setOnClickListener(new CloseClickListener7(this));
        appNameView.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()));
        new PackageScanTask(this).execute();
    }

    /** Removal needs a licence: the upgrade screen. */
    public void openUpgradeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UpgradeBMSPro.class));
    }
}
