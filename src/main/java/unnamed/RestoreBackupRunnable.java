/*
 * Refreshes both the spam diary and report-spam backups. It always rewrites both files. Only when
 * backup is enabled does it also export both and notify the system backup service, creating the
 * activity's shared BackupManager on first use.
 */
package unnamed;

import android.app.backup.BackupManager;

import com.braverex.antispam.SpamDiaryActivity;

public final class RestoreBackupRunnable implements Runnable {
    final SpamDiaryActivity activity;

    RestoreBackupRunnable(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //Backup spam diary
        ConfigBackup.writeSpamDiary(activity.getApplicationContext());
        ConfigBackup.writeReportSpamFile(activity.getApplicationContext());

        if (activity.settings.isBackupEnabled(false)) {
            //Backup private data
            RuleExporter.exportSpamDiary(activity.getApplicationContext());
            RuleExporter.exportReportSpam(activity.getApplicationContext());
            if (activity.backupManager == null) {
                activity.backupManager = new BackupManager(activity.getApplicationContext());
            }
            activity.backupManager.dataChanged();
        }
    }
}
