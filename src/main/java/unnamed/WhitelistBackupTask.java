/*
 * Runs on a background thread after whitelist numbers are added. It reloads the whitelist into
 * CallFilter, writes the white-list file and packs the config files. When backup is enabled, it
 * also exports the whitelist and notifies BackupManager, creating it lazily on the fragment.
 */
package unnamed;

import android.app.backup.BackupManager;

final class WhitelistBackupTask implements Runnable {
    final WhitelistAddTask whitelistTask;

    WhitelistBackupTask(final WhitelistAddTask whitelistTask) {
        this.whitelistTask = whitelistTask;
    }

    @Override
    public final void run() {
        new CallFilter();
        CallFilter.loadWhiteList2(whitelistTask.owner.context);
        ConfigBackup.writeWhiteListFile(whitelistTask.owner.context);
        FileArchiver.packConfigFiles(whitelistTask.owner.context);
        
        if (whitelistTask.owner.prefsManager.isBackupEnabled(false)) {
            RuleExporter.exportWhiteList(whitelistTask.owner.context);
            if (whitelistTask.owner.backupManager == null) {
                whitelistTask.owner.backupManager = new BackupManager(whitelistTask.owner.context);
            }
            whitelistTask.owner.backupManager.dataChanged();
        }
    }
}
