/*
 * Runnable started when the first rule is switched off: it reloads time rules via CallFilter,
 * rewrites and packs config files, and, if the settings flag (default false) is set, exports the
 * trust list and signals BackupManager, created once on the activity.
 */
package unnamed;

import android.app.backup.BackupManager;

final class FirstRuleDisableTask implements Runnable {

    final FirstRuleSwitchListener owner;

    FirstRuleDisableTask(FirstRuleSwitchListener _owner) {
        this.owner = _owner;
    }

    @Override
    public final void run() {
        new CallFilter();
        CallFilter.loadTimeRules(owner.rules.getApplicationContext());
        ConfigBackup.writeTrustListFile(owner.rules);
        FileArchiver.packConfigFiles(owner.rules);
        if (owner.rules.settings.getBoolean(false)) {
            RuleExporter.exportTrustList(owner.rules);
            if (owner.rules.backupManager == null) {
                owner.rules.backupManager = new BackupManager(owner.rules.getApplicationContext());
            }
            owner.rules.backupManager.dataChanged();
        }
    }

}
