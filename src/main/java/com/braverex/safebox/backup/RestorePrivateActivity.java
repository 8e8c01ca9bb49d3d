/*
 * Builds the restore screen. It offers three checkboxes for contacts, SMS and call log, and two
 * radio buttons that choose the SD card or the server as the source. The restore itself is left to
 * RestoreButtonListener, which receives this activity and can read the public widget fields.
 * Closing has no transition animation, and each resume passes through
 * BmsUtils.finishIfNotLoggedIn.
 */
package com.braverex.safebox.backup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.BmsUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.AppPrefs;
import unnamed.RestoreButtonListener;
import unnamed.RestoreCheckedListener;
import unnamed.RestoreFinishClickListener;
import unnamed.RestoreOptionClickListener;
import unnamed.StringIds;

public class RestorePrivateActivity extends Activity{

    private AppPrefs prefs;

    public CheckBox smsCheckBox, contactsCheckBox, callLogCheckBox;
    public RadioButton sdRadioButton, serverRadioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.getInstance(this);
        setContentView(LayoutIds.activity_restore_private);

        //initialize the notice banner
        TextView noticeBannerTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        noticeBannerTitle.setText(getString(R.string.backup_backup));
        ImageView noticeBannerBgTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        noticeBannerBgTitle.setBackgroundResource(R.drawable.bg_safe_box_backup_restore_title);
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new RestoreFinishClickListener(this));

        contactsCheckBox = (CheckBox) findViewById(R.id.cb_activity_restore_private_restore_contacts);
        smsCheckBox = (CheckBox) findViewById(R.id.cb_activity_restore_private_restore_sms);
        callLogCheckBox = (CheckBox) findViewById(R.id.cb_activity_restore_private_restore_call_log);
        sdRadioButton = (RadioButton) findViewById(R.id.rb_activity_restore_private_restore_sd);
        // The SD button reacts to checked-state changes, while the server button reacts only to
        // clicks, so changing the server button from code fires nothing.
        sdRadioButton.setOnCheckedChangeListener(new RestoreCheckedListener(this));
        serverRadioButton = (RadioButton) findViewById(R.id.rb_activity_restore_private_restore_server);
        serverRadioButton.setOnClickListener(new RestoreOptionClickListener(this));
        // Called after RestoreCheckedListener is attached, so that listener runs once during
        // onCreate if the button was not already checked.
        sdRadioButton.setChecked(true);

        Button restoreButton = (Button) findViewById(R.id.b_activity_restore_private_restore_data);
        restoreButton.setOnClickListener(new RestoreButtonListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition, so back presses and the back arrow
        // close without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Repeated on every resume, so the login check also covers returning to this screen from
        // elsewhere.
        BmsUtils.finishIfNotLoggedIn(this);
    }
}
