/*
 * Shows a dialog-style summary after a backup or restore, filled from the launching intent's
 * extras. For a backup (backup_or_restore equal to 1) it picks one of five status layouts from the
 * server and SD card save preferences and the upload result. For a restore it shows the restored
 * file name, and on API 21 or later it may offer to hand back the default SMS role. Both paths
 * then show the contact, SMS and call log counts. onActivityResult reopens the system default-SMS
 * chooser when request code 100 returns without RESULT_OK.
 */
package com.braverex.backup;

import com.braverex.mobile.bms.batman.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.BackupPreferences;
import unnamed.CloseClickListener9;
import unnamed.DefaultSmsChangeCallback;
import unnamed.SmsBackup;
import unnamed.ViewIds3;
import unnamed.StringResourceIds3;

public class BackupRestoreCompleteNotifyActivity extends Activity {

    /**
     * Static, so it keeps the last assigned value across activity instances; only the restore
     * branch reads it.
     */
    public static String restoredFilePath = "";
    /**
     * 1: backup ; cac gia tri khac: restore
     */
    int backupOrRestoreType = 0;
    String contactNumber = "";
    String smsNumber = "";
    String callNumber = "";

    public BackupPreferences prefs;
    /**
     * Static, and overwritten from the upload_ok extra on each onCreate.
     */
    static boolean uploadOk = false;

    View.OnClickListener closeClickListener = new CloseClickListener9(this);

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        prefs = BackupPreferences.getInstance(getApplicationContext());

        // The launching intent must carry extras, since getExtras() is dereferenced directly for
        // every value.
        backupOrRestoreType = getIntent().getExtras().getInt("backup_or_restore");
        contactNumber = getIntent().getExtras().getString("number_contact");
        smsNumber = getIntent().getExtras().getString("number_sms");
        callNumber = getIntent().getExtras().getString("number_call");
        uploadOk = getIntent().getExtras().getBoolean("upload_ok");

        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_backup_restore_complete_notify);

        // set layout for activity
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // set content for dialog
        if (backupOrRestoreType == 1) {
            SmsBackup.downloading = false;
            // Server and SD card both on gives status 1 when the upload failed, else 2; server
            // alone gives 5 on failure, else 4; server off gives 3 whatever uploadOk holds.
            if (prefs.getBoolean("SaveFileInServer", false)) {
                if (prefs.getBoolean("SaveFileInSDCARD", false)) {
                    if (!uploadOk) {
                        showStatus(1);
                    } else {
                        showStatus(2);
                    }
                } else {
                    if (!uploadOk) {
                        showStatus(5);
                    } else {
                        showStatus(4);
                    }
                }
            } else {
                showStatus(3);
            }
        } else {
            // Bạn có muốn trả vai trò mặc định cho ứng dụng tin nhắn hay không
            // Khôi phục liên lạc , sms.....
            SmsBackup.uploading = false;

            /**
             * Trường hợp trả lại ứng dụng tin nhắn mặc định
             */
            if (!(AppPrefs.getInstance(getApplicationContext())
                    .isDefaultSmsAllowed(false)) && ((Build.VERSION.SDK_INT > 20))) {
                // Runs only when the default-SMS-allowed preference is false and the device is on
                // API 21 or later.
                try {
                    // Kiểm tra app mặc định vẫn là app của chương trình hay không, Neu van la app mac dinh
                    // => yes
                    // => trả lại app mặc định = app trước khi phục hồi
                    // else bỏ qua

                    String currentApp = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
                    String packageName = getApplicationContext().getPackageName();

                    // getDefaultSmsPackage can return null; the equals call then throws, the catch
                    // swallows it, and no dialog appears.
                    if (currentApp.equals(packageName)) {
                        if (AppPrefs.getInstance(getApplicationContext()).isBackupLogEnabled(false)) {
                            BmsUtils.appendBmsLog("Phuc hoi xong, tra quen sms");
                        }

                        BmsUtils.showDialogWithListener(this, "", getString(StringResourceIds3.reset_default_sms_app),
                                new DefaultSmsChangeCallback(this));
                    }

                } catch (Exception e) {
                }

            }

            // end trả lại ứng dụng tin nhắn mặc định

            TextView restoreSuccess = (TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_title_status);

            // A null or empty path shows the plain success message.
            if (restoredFilePath != null && restoredFilePath.length() > 0) {
                // Example: /sdcard/backup/a.bms gives index 14 and shows a.bms; /a.bms gives index
                // 0 and falls to the .bms check below.
                int indexStartFileName = restoredFilePath.lastIndexOf("/");
                if (indexStartFileName > 0) {
                    String fileName = restoredFilePath
                            .substring(indexStartFileName + 1);
                    restoreSuccess.setText(getString(StringResourceIds3.restore_success) + " ("
                            + fileName + ")");
                } else {
                    // Reached for paths with no slash (index -1) or only a leading slash; the
                    // whole path is shown only when it ends in .bms, so a.bms is named but a.txt
                    // gets the plain message.
                    if (restoredFilePath.endsWith(".bms")) {
                        restoreSuccess.setText(getString(StringResourceIds3.restore_success) + " ("
                                + restoredFilePath + ")");
                    } else {
                        restoreSuccess.setText(getString(StringResourceIds3.restore_success));
                    }
                }
            } else {
                restoreSuccess.setText(getString(StringResourceIds3.restore_success));
            }

            // ẩn các thành phần đi
            ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_title_status_2)).setVisibility(View.GONE);
            ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_status_info)).setVisibility(View.GONE);

        }

        // set number contacts, sms and call logs
        ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_contact_title))
                .setText(this.getString(StringResourceIds3.contact));
        ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_sms_title))
                .setText(this.getString(StringResourceIds3.sms));
        ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_call_log_title))
                .setText(this.getString(StringResourceIds3.call_log));

        ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_number_contact))
                .setText(contactNumber);
        ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_number_sms))
                .setText(smsNumber);
        ((TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_number_call_log))
                .setText(callNumber);

        // set close dialog action
        Button button = (Button) findViewById(ViewIds3.b_activity_backup_restore_complete_notify_ok);
        // The OK button and the dialog's close button share closeClickListener, so both dismiss
        // through the same code.
        button.setText(this.getString(StringResourceIds3.ok));
        button.setOnClickListener(closeClickListener);
        button =  (Button) findViewById(ViewIds3.b_dialog_info_close);
        button.setOnClickListener(closeClickListener);
    }

    /**
     * 1: server loi, sdcard xong; 2: server va sdcard xong; 3: sdcard xong;
     * 4: server xong; 5: tai file len that bai
     */
    private void showStatus(int status) {
        // Each case writes or hides the three status views; a status outside 1 to 5 leaves the
        // layout's own text untouched.
        TextView status_1 = (TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_title_status);
        TextView status_2 = (TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_title_status_2);
        TextView status_3 = (TextView) findViewById(ViewIds3.tv_activity_backup_restore_complete_notify_status_info);

        switch (status) {
            case 1:
                status_1.setText(this.getString(StringResourceIds3.backup_server_not_complete));
                status_2.setText(this.getString(StringResourceIds3.backup_sdcard_complete));
                status_3.setText(this.getString(StringResourceIds3.backup_folder));
                break;
            case 2:
                status_1.setText(this.getString(StringResourceIds3.backup_server_complete));
                status_2.setText(this.getString(StringResourceIds3.backup_sdcard_complete));
                // The folder line shows only when SmsBackup.statusMessage is non-empty; otherwise
                // it is hidden.
                if (!SmsBackup.statusMessage.equals("")) {
                    status_3.setText(this.getString(StringResourceIds3.backup_folder));
                } else {
                    status_3.setVisibility(View.GONE);
                }
                break;
            case 3:
                status_1.setText(this.getString(StringResourceIds3.backup_sdcard_complete));
                status_2.setVisibility(View.GONE);
                if (!SmsBackup.statusMessage.equals("")) {
                    status_3.setText(this.getString(StringResourceIds3.backup_folder));
                } else {
                    status_3.setVisibility(View.GONE);
                }
                break;
            case 4:
                status_1.setText(this.getString(StringResourceIds3.backup_server_complete));
                status_2.setVisibility(View.GONE);
                status_3.setVisibility(View.GONE);
                break;
            case 5:
                // An upload failure without an SD card copy hides both titles and the count
                // section, leaving only the failure message.
                status_1.setVisibility(View.GONE);
                status_2.setVisibility(View.GONE);
                status_3.setText(this.getString(StringResourceIds3.upload_backup_file_fail));
                findViewById(ViewIds3.ll_activity_backup_restore_complete_notify_content)
                        .setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // these two following lines disable animation when close this activity
        overridePendingTransition(0, 0); // disable closing transition animation
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Neu da duoc phep dat lam app tin nhan mac dinh thi bo qua

        if (AppPrefs.getInstance(getApplicationContext()).isDefaultSmsAllowed(false))
            return;

        // Request code 100 is the only code handled here. Any result other than RESULT_OK reopens
        // the chooser with the package saved as old_default_sms_package. Because startActivity is
        // used, that second chooser's outcome does not come back to this method.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
            } else {
                // Khong chon app mac dinh lai => show lai
                Intent defaultSmsIntent = new Intent(
                        Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                defaultSmsIntent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                        prefs.getString("old_default_sms_package", ""));
                startActivity(defaultSmsIntent);
            }
        }
    }
}
