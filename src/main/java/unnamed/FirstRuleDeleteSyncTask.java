/*
 * Background work after the first rule is deleted: reloads the time rules through CallFilter,
 * rewrites and packs the config files, and, if the settings flag (default false) is set, exports
 * the trust list and notifies BackupManager, creating it on the activity when it is still null.
 */
package unnamed;

import android.app.backup.BackupManager;

final class FirstRuleDeleteSyncTask implements Runnable {

    final FirstRuleDeleteCallback owner;

    FirstRuleDeleteSyncTask(FirstRuleDeleteCallback _owner) {
        this.owner = _owner;
    }

    @Override
    public final void run() {
        new CallFilter();
        CallFilter.loadTimeRules(owner.parent.rules.getApplicationContext());
        ConfigBackup.writeTrustListFile(owner.parent.rules);
        FileArchiver.packConfigFiles(owner.parent.rules);
        if (owner.parent.rules.settings.getBoolean(false)) {
            RuleExporter.exportTrustList(owner.parent.rules);
            if (owner.parent.rules.backupManager == null) {
                owner.parent.rules.backupManager = new BackupManager(owner.parent.rules.getApplicationContext());
            }
            owner.parent.rules.backupManager.dataChanged();
        }
    }
}
