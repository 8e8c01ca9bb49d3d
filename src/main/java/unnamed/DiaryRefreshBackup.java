/*
 * Refreshes the whitelist backup by reloading the whitelist through CallFilter and rewriting the
 * whitelist file. Only when backup is enabled does it also export the whitelist and notify the
 * system backup service, creating the activity's shared BackupManager on first use.
 */
package unnamed;

import android.app.backup.BackupManager;

import com.braverex.antispam.SpamDiaryActivity;

public final class DiaryRefreshBackup implements Runnable {
    final SpamDiaryActivity activity;

    public DiaryRefreshBackup(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //Backup whitelist
        new CallFilter();
        CallFilter.loadWhiteList2(activity.getApplicationContext());
        ConfigBackup.writeWhiteListFile(activity.getApplicationContext());

        if (activity.settings.isBackupEnabled(false)) {
            //Backup private data
            RuleExporter.exportWhiteList(activity.getApplicationContext());
            if (activity.backupManager == null) {
                activity.backupManager = new BackupManager(activity.getApplicationContext());
            }
            activity.backupManager.dataChanged();
        }
    }
}
