/*
 * Rewrites the spam diary file each time it runs. Only when backup is enabled does it also export
 * the diary and notify the system backup service, creating the activity's shared BackupManager on
 * first use.
 */
package unnamed;

import android.app.backup.BackupManager;

import com.braverex.antispam.SpamDiaryActivity;

public final class BackupRefreshRunnable implements Runnable {
    final SpamDiaryActivity activity;

    public BackupRefreshRunnable(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //Backup spam diary
        ConfigBackup.writeSpamDiary(activity.getApplicationContext());
        if (activity.settings.isBackupEnabled(false)) {
            //Backup private data
            RuleExporter.exportSpamDiary(activity.getApplicationContext());
            if (activity.backupManager == null) {
                activity.backupManager = new BackupManager(activity.getApplicationContext());
            }
            activity.backupManager.dataChanged();
        }
    }
}
