/*
 * Backup refresh that ClearLogsCallback starts on its own thread after clearing the diary. It
 * rewrites the spam diary file, and only when backup is enabled also exports it and notifies the
 * system backup service, creating the activity's BackupManager on first use.
 */
package unnamed;

import android.app.backup.BackupManager;

final class SpamDiaryRefreshTask implements Runnable {
    final ClearLogsCallback owner;

    SpamDiaryRefreshTask(ClearLogsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConfigBackup.writeSpamDiary(owner.activity.getApplicationContext());
        if (owner.activity.settings.isBackupEnabled(false)) {
            //Backup private data
            RuleExporter.exportSpamDiary(owner.activity.getApplicationContext());
            if (owner.activity.backupManager == null) {
                owner.activity.backupManager = new BackupManager(owner.activity.getApplicationContext());
            }
            owner.activity.backupManager.dataChanged();
        }
    }
}
