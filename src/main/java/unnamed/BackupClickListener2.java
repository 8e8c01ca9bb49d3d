/*
 * Handles a press of the backup button by checking saved BackupPreferences values rather than the
 * checkboxes themselves. A destination (SD card or server) and at least one content type must be
 * chosen. A server backup also needs a network connection and a non-empty HavePhoneNumber value in
 * AppPrefs. When the checks pass, it disables the button, sets SmsBackup.downloading and runs a
 * BackupRunnable3 on a new thread with a BackupProgressHandler holding the fragment's progress
 * views. Otherwise it shows the dialog for the first check that failed.
 */
package unnamed;

import android.view.View;

final class BackupClickListener2 implements View.OnClickListener {
    final BackupFragment fragment;

    BackupClickListener2(BackupFragment fragment) {
        this.fragment = fragment;
    }

    BackupClickListener2(BackupFragment fragment, byte unused) {
        this(fragment);
    }

    public final void onClick(View v) {
        BackupPreferences pref = BackupPreferences.getInstance(fragment.getActivity());
        // Reset on every press before any check, so it is zeroed even when the backup is then
        // refused.
        SmsBackup.restoreCount = 0;
        if (pref.getBoolean("SaveFileInSDCARD", false) || pref.getBoolean("SaveFileInServer", false)) {
            if (pref.getBoolean("backup_contact", false) || pref.getBoolean("backup_sms", false) || pref.getBoolean("backup_callog", false)) {
                if (pref.getBoolean("SaveFileInServer", false)) {
                    if (BmsUtils.isNetworkConnected(fragment.getActivity().getApplicationContext())) {
                        AppPrefs appPrefs = AppPrefs.getInstance(fragment.getActivity());
                        if (appPrefs.getString("HavePhoneNumber", "").length() > 0) {
                            fragment.backupButton.setEnabled(false);
                            BackupFragment.backupProgress.setMax(100);
                            // Lets BackupFragment.onResume reopen the backup panel and rebind its
                            // progress views while this backup runs.
                            SmsBackup.downloading = true;
                            BackupRunnable3 backup = new BackupRunnable3(fragment.getActivity().getApplicationContext(), new BackupProgressHandler(fragment.getActivity().getApplicationContext(), BackupFragment.backupProgress, BackupFragment.backupCurrentType, BackupFragment.backupNumber, fragment.backupNotifyLayout, fragment.backupButton));
                            new Thread(backup).start();
                            return;
                        }
                        // Without a stored phone number, the user is offered the login screen
                        // through LoginIntentCallback instead of a backup.
                        BmsUtils.showDialogWithCallback(fragment.getActivity(), fragment.getString(StringResourceIds3.login_before), new LoginIntentCallback(this));
                        return;
                    }
                    BmsUtils.showNoNetworkDialog(fragment.getActivity());
                    return;
                }
                // SD-only path: the same start as the server branch, but with no network or login
                // check.
                fragment.backupButton.setEnabled(false);
                BackupFragment.backupProgress.setMax(100);
                SmsBackup.downloading = true;
                BackupRunnable3 backup2 = new BackupRunnable3(fragment.getActivity().getApplicationContext(), new BackupProgressHandler(fragment.getActivity().getApplicationContext(), BackupFragment.backupProgress, BackupFragment.backupCurrentType, BackupFragment.backupNumber, fragment.backupNotifyLayout, fragment.backupButton));
                new Thread(backup2).start();
                return;
            }
            BmsUtils.showSimpleDialog(fragment.getActivity(), fragment.getString(StringResourceIds3.select_content_to_save));
            return;
        }
        BmsUtils.showSimpleDialog(fragment.getActivity(), fragment.getString(StringResourceIds3.select_place_to_save));
    }
}
