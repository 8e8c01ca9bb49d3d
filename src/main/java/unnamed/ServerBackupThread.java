/*
 * Downloads the server copies of the selected restore content into a fixed directory on external
 * storage and reports to BackupFragment's handler. It posts code 2 before starting, then 1 or -1
 * at the end. Files are fetched in the order contacts, SMS, call log, each only when its
 * getBackupFlags bit (4, 1, 2) is set.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

final class ServerBackupThread extends Thread {
    final BackupFragment fragment;

    ServerBackupThread(BackupFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void run() {
        BackupFragment.sendHandlerMessage(this.fragment, 2);
        File f = new File(Environment.getExternalStorageDirectory().toString() + "/BKAV/BACKUP/SERVER/");
        if (!f.exists()) {
            f.mkdirs();
        }
        int backupFlags = this.fragment.getBackupFlags();
        // With the contacts bit clear, the chain starts from true, so a request with no bits set
        // reports success (code 1).
        boolean contactBackup = (backupFlags & 4) > 0 ? SmsBackup.downloadBackup(this.fragment.getActivity(), f.getAbsolutePath() + File.separator, "Cts.bkm", SmsBackup.contactType) : true;
        boolean smsBackup = contactBackup;
        if ((backupFlags & 1) > 0) {
            smsBackup = SmsBackup.downloadBackup(this.fragment.getActivity(), f.getAbsolutePath() + File.separator, "Mse.bkm", SmsBackup.smsType);
        }
        boolean backupSuccess = smsBackup;
        if ((backupFlags & 2) > 0) {
            backupSuccess = SmsBackup.downloadBackup(this.fragment.getActivity(), f.getAbsolutePath() + File.separator, "Clg.bkm", SmsBackup.callLogType);
        }
        if (backupSuccess) {
            BackupFragment.sendHandlerMessage(this.fragment, 1);
            return;
        }
        BackupFragment.sendHandlerMessage(this.fragment, -1);
    }
}
