/*
 * Runs on a background thread after blacklist entries are added. It reloads the blacklist into
 * CallFilter, writes the block-list file and packs the config files. When prefsManager reports
 * backup enabled, it also exports the block list and notifies the Android BackupManager.
 */
package unnamed;

import android.app.backup.BackupManager;

final class BlacklistBackupTask implements Runnable {
    final BlacklistAddTask blacklistTask;

    BlacklistBackupTask(final BlacklistAddTask blacklistTask) {
        this.blacklistTask = blacklistTask;
    }

    @Override
    public final void run() {
        new CallFilter();
        CallFilter.loadBlackList2(blacklistTask.owner.context);
        ConfigBackup.writeBlockListFile(blacklistTask.owner.context);
        FileArchiver.packConfigFiles(blacklistTask.owner.context);
        
        if (blacklistTask.owner.prefsManager.isBackupEnabled(false)) {
            RuleExporter.exportBlockList(blacklistTask.owner.context);
            // The BackupManager is created lazily and stored on the fragment, so later backup
            // tasks reuse the same instance.
            if (blacklistTask.owner.backupManager == null) {
                blacklistTask.owner.backupManager = new BackupManager(blacklistTask.owner.context);
            }
            blacklistTask.owner.backupManager.dataChanged();
        }
    }
}
