package com.braverex.support.active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import java.util.ArrayList;

import unnamed.PermissionUtils;

/**
 * Lists the permissions the app still lacks and asks for them: the runtime ones first, then
 * changing system settings and drawing over other apps. Cancel hands "is_deny_goto_back" back.
 */
public class PermissionAccessActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_access);
        findViewById(R.id.b_activity_permission_access_ok).setOnClickListener(this);
        findViewById(R.id.b_activity_permission_access_cancel).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<Integer> names = missingNames();
        if (names.isEmpty()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        StringBuilder missing = new StringBuilder(getString(R.string.permission_title));
        for (int name : names) {
            missing.append("\n- ").append(getString(name));
        }
        ((TextView) findViewById(R.id.tv_activity_permission_access_content)).setText(missing);
    }

    private ArrayList<Integer> missingNames() {
        ArrayList<Integer> names = new ArrayList<Integer>();
        if (!PermissionUtils.hasLocationPermissions(this)) names.add(R.string.permission_location);
        if (!PermissionUtils.canReadPhoneState(this)) names.add(R.string.permission_phone);
        if (!PermissionUtils.canWriteExternalStorage(this)) names.add(R.string.permission_file);
        if (!PermissionUtils.canUseCamera(this)) names.add(R.string.permission_camera);
        if (!PermissionUtils.hasContactsPermissions(this)) names.add(R.string.permission_contacts);
        if (!PermissionUtils.hasSmsPermissions(this)) names.add(R.string.permission_sms);
        if (!PermissionUtils.canWriteSettings(this)) names.add(R.string.permission_write_setting);
        if (!PermissionUtils.canDrawOverlays(this)) names.add(R.string.permission_draw_overlay);
        return names;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.b_activity_permission_access_cancel) {
            Intent data = new Intent();
            data.putExtra("is_deny_goto_back", getIntent().getIntExtra("is_deny_goto_back", 0));
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        ArrayList<String> runtime = new ArrayList<String>();
        if (!PermissionUtils.hasLocationPermissions(this)) { runtime.add("android.permission.ACCESS_FINE_LOCATION"); runtime.add("android.permission.ACCESS_COARSE_LOCATION"); }
        if (!PermissionUtils.canReadPhoneState(this)) runtime.add("android.permission.READ_PHONE_STATE");
        if (!PermissionUtils.canWriteExternalStorage(this)) runtime.add("android.permission.WRITE_EXTERNAL_STORAGE");
        if (!PermissionUtils.canUseCamera(this)) runtime.add("android.permission.CAMERA");
        if (!PermissionUtils.hasContactsPermissions(this)) { runtime.add("android.permission.READ_CONTACTS"); runtime.add("android.permission.WRITE_CONTACTS"); }
        if (!PermissionUtils.hasSmsPermissions(this)) { runtime.add("android.permission.READ_SMS"); runtime.add("android.permission.SEND_SMS"); }
        if (!runtime.isEmpty()) {
            PermissionUtils.requestPermissions(this, runtime);
        } else if (!PermissionUtils.canWriteSettings(this)) {
            PermissionUtils.requestWriteSettings(this);
        } else {
            PermissionUtils.requestOverlayPermission(this);
        }
    }
}
