/*
 * Runs on a background thread after a time rule is added. It reloads the time rules into
 * CallFilter, writes the trust-list file and packs the config files. When backup is enabled, it
 * also exports the trust list and notifies a BackupManager that it creates lazily.
 */
package unnamed;

import android.app.backup.BackupManager;

final class TimeRuleBackupTask implements Runnable {
    final AddTimeRuleClick timeRuleTask;

    TimeRuleBackupTask(final AddTimeRuleClick timeRuleTask) {
        this.timeRuleTask = timeRuleTask;
    }

    @Override
    public final void run() {
        new CallFilter();
        CallFilter.loadTimeRules(timeRuleTask.owner.context);
        ConfigBackup.writeTrustListFile(timeRuleTask.owner.context);
        FileArchiver.packConfigFiles(timeRuleTask.owner.context);
        
        if (timeRuleTask.owner.prefsManager.isBackupEnabled(false)) {
            RuleExporter.exportTrustList(timeRuleTask.owner.context);
            if (timeRuleTask.owner.backupManager == null) {
                timeRuleTask.owner.backupManager = new BackupManager(timeRuleTask.owner.context);
            }
            timeRuleTask.owner.backupManager.dataChanged();
        }
    }
}
