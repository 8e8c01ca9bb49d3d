/*
 * Builds the backup screen. It restores the saved checked state of the SMS, call-log and contact
 * checkboxes from AppPrefs and wires each control to a listener object that receives this
 * activity. The backup work itself is left to those listeners and to BackupHandler, which read and
 * change the public widget fields. isBackupInProgress and selectedMode are static, so every
 * instance shares them. Closing uses no transition animation, and each resume passes the activity
 * to BmsUtils.finishIfNotLoggedIn.
 */
package com.braverex.safebox.backup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.BmsUtils;
import unnamed.BackupBackListener;
import unnamed.BackupCallLogCheckListener;
import unnamed.CardBackupOptionListener;
import unnamed.BackupClickListener;
import unnamed.BackupContactCheckListener;
import unnamed.BackupHandler;
import unnamed.BackupOptionCheckListener;
import unnamed.BackupSmsCheckListener;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.AppPrefs;
import unnamed.ServerBackupOptionListener;
import unnamed.StringIds;

/**
 * activity cho phép thực hiện các thao tác liên quan
 * đến backup
 */

public class BackupPrivateActivity extends Activity{

    public Context context;
    private AppPrefs prefs;
    public CheckBox smsCheckBox, contactsCheckBox, callLogCheckBox, keepPreviousCheckBox;
    public RadioButton cardRadioButton, serverRadioButton;
    public Dialog progressDialog = null;
    public Button backupButton;
    /**
     * Created while the object is constructed, before onCreate has looked up any view, so every
     * widget field is still null when BackupHandler receives this activity.
     */
    public Handler handler = new BackupHandler(this);

    /**
     * Static, so it outlives any one screen; onCreate sets it back to false, which clears a value
     * left by an earlier instance.
     */
    public static boolean isBackupInProgress = false;
    public static int selectedMode;

    /**
     * Lets code outside the class reach the private prefs; it returns null if called before
     * onCreate assigns them.
     */
    public static AppPrefs getPrefs(BackupPrivateActivity activity) {
        return activity.prefs;
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBackupInProgress = false;
        context = this;
        // Must be assigned before the getBoolean reads below, which depend on it.
        prefs = AppPrefs.getInstance(this);
        setContentView(LayoutIds.activity_backup_private);

        //initialize the notice banner
        TextView noticeBannerTitle = (TextView) findViewById(R.id.tv_banner_bms_notice_title);
        noticeBannerTitle.setText(getString(R.string.backup_backup));
        ImageView noticeBannerBgTitle = (ImageView) findViewById(R.id.iv_banner_bms_notice_bg_title);
        noticeBannerBgTitle.setBackgroundResource(R.drawable.bg_safe_box_backup_backup_title);
        ImageButton backButton = (ImageButton) findViewById(R.id.ib_banner_bms_notice_back);
        backButton.setOnClickListener(new BackupBackListener(this));

        //read the saved checked state of the checkboxes
        boolean backupSms = prefs.getBoolean("key_backup_sms", false);
        boolean backupCallLog = prefs.getBoolean("key_backup_call_log", false);
        boolean backupContacts = prefs.getBoolean("key_backup_contact", false);

        contactsCheckBox = (CheckBox) findViewById(R.id.cb_activity_backup_private_backup_contacts);
        contactsCheckBox.setOnCheckedChangeListener(new BackupContactCheckListener(this));
        smsCheckBox = (CheckBox) findViewById(R.id.cb_activity_backup_private_backup_sms);
        smsCheckBox.setOnCheckedChangeListener(new BackupSmsCheckListener(this));
        callLogCheckBox = (CheckBox) findViewById(R.id.cb_activity_backup_private_backup_call_log);
        callLogCheckBox.setOnCheckedChangeListener(new BackupCallLogCheckListener(this));
        backupButton = (Button) findViewById(R.id.b_activity_backup_private_backup_data);
        boolean backupButtonEnabled = smsCheckBox.isChecked() || callLogCheckBox.isChecked() || contactsCheckBox.isChecked();
        backupButton.setEnabled(true);
        backupButton.setOnClickListener(new BackupClickListener(this));
        cardRadioButton = (RadioButton) findViewById(R.id.rb_activity_backup_private_backup_card);
        serverRadioButton = (RadioButton) findViewById(R.id.rb_activity_backup_private_backup_server);
        keepPreviousCheckBox = (CheckBox) findViewById(R.id.cb_activity_backup_private_keep_previous_data);
        // These defaults are fixed on every launch and are not read from prefs: the keep-previous
        // box is checked but invisible, and the card option is selected instead of the server.
        keepPreviousCheckBox.setChecked(true);
        cardRadioButton.setChecked(true);
        serverRadioButton.setChecked(false);
        keepPreviousCheckBox.setVisibility(View.INVISIBLE);
        // Attached after the setChecked(true) above, so that initial call does not fire
        // BackupOptionCheckListener.
        keepPreviousCheckBox.setOnCheckedChangeListener(new BackupOptionCheckListener(this));
        cardRadioButton.setOnClickListener(new CardBackupOptionListener(this));
        serverRadioButton.setOnClickListener(new ServerBackupOptionListener(this));

        //set checked state for each item
        smsCheckBox.setChecked(backupSms);
        callLogCheckBox.setChecked(backupCallLog);
        contactsCheckBox.setChecked(backupContacts);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition; it runs after super.finish()
        // on every exit path, including back presses.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, not only on create, so the login check also applies when the user
        // comes back from another screen.
        BmsUtils.finishIfNotLoggedIn(this);
    }
}
