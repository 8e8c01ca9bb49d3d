package unnamed;

import android.app.backup.BackupManager;
import android.view.View;

import com.braverex.antispam.TimeBlockRules;

/**
 * Confirmation of deleting time rule 3: deletes the saved rule, counts it off "numberrule", hides
 * its row, then reloads the rules and rewrites the backup files off the UI thread.
 */
final class RuleCountUpdater implements ConfirmCallback, Runnable {
    final ThirdRuleDeleteClickListener parent;

    RuleCountUpdater(ThirdRuleDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onConfirm() {
        TimeBlockRules rules = parent.rules;
        int numberOfRules = rules.preferences.getInt("numberrule", 0);
        rules.ruleDb.open();
        if (rules.ruleDb.removeTimeBlock(rules.spareRuleId)) {
            numberOfRules--;
        }
        rules.ruleDb.close();
        rules.preferencesEditor.putInt("numberrule", numberOfRules);
        rules.preferencesEditor.commit();
        rules.rule3Container.setVisibility(View.GONE);
        new Thread(this).start();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void run() {
        TimeBlockRules rules = parent.rules;
        CallFilter.loadTimeRules(rules.getApplicationContext());
        ConfigBackup.writeTrustListFile(rules);
        FileArchiver.packConfigFiles(rules);
        if (rules.settings.getBoolean(false)) {
            RuleExporter.exportTrustList(rules);
            if (rules.backupManager == null) {
                rules.backupManager = new BackupManager(rules.getApplicationContext());
            }
            rules.backupManager.dataChanged();
        }
    }
}
