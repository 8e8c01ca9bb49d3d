package com.braverex.support.active;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.support.tooltip.accessibility.AccessActiveActivity;
import com.braverex.support.tooltip.usageaccess.UsageAccessActiveActivity;

import unnamed.BmsUtils;
import unnamed.PermissionUtils;

/**
 * Advanced activation in two steps: turn on the app's accessibility service, then give it usage
 * access. Each step opens its settings guide; drawing over other apps, which the guides need, is
 * asked for first.
 */
public class ServiceAdvanceActiveActivity extends Activity implements View.OnClickListener {
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_advance_active);
        findViewById(R.id.b_activity_service_advance_active_ok).setOnClickListener(this);
        findViewById(R.id.b_activity_service_advance_active_cancel).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean accessibility = BmsUtils.isAccessibilityServiceEnabled(this);
        boolean usage = hasUsageAccess();
        if (accessibility && usage) {
            finish();
            return;
        }
        step = accessibility ? 2 : 1;
        ((TextView) findViewById(R.id.tv_activity_service_advance_active_title_2)).setText(step == 1
                ? R.string.title_active_advance_accessibility : R.string.title_active_advance_app_usage_access);
        ((TextView) findViewById(R.id.tv_activity_service_advance_active_content)).setText(step == 1
                ? R.string.content_active_advance_accessibility : R.string.content_active_advance_app_usage_access);
        ((TextView) findViewById(R.id.tv_activity_service_advance_active_step)).setText(step + "/2");
        int done = (accessibility ? 1 : 0) + (usage ? 1 : 0);
        ((TextView) findViewById(R.id.tv_activity_service_advance_active_step_complete)).setText(done + "/2");
        ProgressBar progress = (ProgressBar) findViewById(R.id.pb_activity_service_advance_active_step_complete);
        progress.setMax(2);
        progress.setProgress(done);
    }

    private boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.b_activity_service_advance_active_cancel) {
            finish();
        } else if (!PermissionUtils.canDrawOverlays(this)) {
            PermissionUtils.requestOverlayPermission(this);
        } else {
            startActivity(new Intent(this, step == 1 ? AccessActiveActivity.class : UsageAccessActiveActivity.class));
        }
    }
}
