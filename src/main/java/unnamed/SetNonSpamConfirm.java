/*
 * Handles the answer to the dialog for a type 1 diary entry. Accepting restores the message
 * through the activity. The exception is when backup is disabled on API 21 or later and another
 * app is the default SMS app: that package is then remembered and a dialog offers to make this app
 * the default. Dismissing deletes the selected entry.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Telephony;

import com.braverex.antispam.SpamDiaryActivity;

final class SetNonSpamConfirm implements ConfirmListener {
    final SpamItemClickListener clickListener;

    SetNonSpamConfirm(SpamItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAccept() {
        SpamDiaryActivity subject = clickListener.activity;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(subject.getApplicationContext()).edit();
        try {
            if (subject.settings.isBackupEnabled(false)) {
                subject.restoreMessage((Context) subject);
            } else if (Build.VERSION.SDK_INT > 20) {
                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(subject.getApplicationContext());
                if (!defaultSmsPackage.equals(subject.getApplicationContext().getPackageName())) {
                    // The package is kept both in FileArchiver.lastMessage and under
                    // old_default_sms_package. commit writes the preference synchronously before
                    // the dialog is shown.
                    FileArchiver.lastMessage = defaultSmsPackage;
                    edit.putString("old_default_sms_package", defaultSmsPackage);
                    edit.commit();
                    BmsUtils.showDialogWithListener(subject, "", subject.getString(R.string.change_default_sms_app), new DefaultSmsPackageRequester(subject));
                } else {
                    subject.restoreMessage((Context) subject);
                }
            } else {
                subject.restoreMessage((Context) subject);
            }
        } catch (Exception e2) {
            if (subject.settings.isLogEnabled(false)) {
                BmsUtils.appendBmsLog("LOG::SpamDiaryActivity::SetNonSpamButtonClick()::Exception2:" + e2.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onDismiss() {
        clickListener.activity.deleteSelectedMessage();
    }
}
