package com.braverex.antivirus;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.AnimationRunnable;
import unnamed.AppPrefs;
import unnamed.CloseActivityClickListener3;
import unnamed.ScanTask;

/**
 * Checks an APK before it is installed: opened for an APK file (VIEW of
 * application/vnd.android.package-archive), it scans the file and shows it safe, with continue to
 * the system installer, or infected.
 */
public class PackageInstallerActivity extends Activity {
    public static String infectionMessage;
    public String statusText;
    public String apkPath;
    public PackageInfo packageInfo;
    public AppPrefs settings;
    public AnimationRunnable animationRunnable;
    public View animationLayout, progressView, progressAreaLayout, malwareInfoLayout, reportSafeLayout;
    public TextView appNameView, helpTitleView, titleView, statusView, detailView;
    public Button actionButton, skipButton, continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppPrefs.getInstance(getApplicationContext());
        apkPath = getIntent().getData() == null ? null : getIntent().getData().getPath();
        packageInfo = apkPath == null ? null : getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            finish();
            return;
        }
        packageInfo.applicationInfo.sourceDir = apkPath;
        packageInfo.applicationInfo.publicSourceDir = apkPath;
        setContentView(R.layout.scan_report_layout_ok);
        animationLayout = findViewById(R.id.auto_scan_animation_layout);
        progressView = findViewById(R.id.progressbar_autoprotect_scan);
        progressAreaLayout = findViewById(R.id.progress_area_layout);
        malwareInfoLayout = findViewById(R.id.malware_info);
        reportSafeLayout = findViewById(R.id.report_safe_layout);
        appNameView = (TextView) findViewById(R.id.app_name_autoprotect_scan);
        helpTitleView = (TextView) findViewById(R.id.help_title_autoprotect_scan);
        continueButton = (Button) findViewById(R.id.ok_malware_report);
        findViewById(R.id.skip_autoprotect_scan).setOnClickListener(new CloseActivityClickListener3(this));
        appNameView.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()));
        progressView.setBackgroundResource(R.drawable.animation);
        animationRunnable = new AnimationRunnable((AnimationDrawable) progressView.getBackground());
        progressView.post(animationRunnable);
        new ScanTask(this, (byte) 0).execute();
    }
}
