/*
 * Confirm callback for deleting the second time-block rule, reaching the activity through
 * SecondRuleDeleteClickListener. On confirm it removes the rule whose id is in spareRuleId,
 * decrements the saved "numberrule" count only if removal succeeded, hides the second rule's row,
 * starts a SecondRuleDeleteSyncTask thread and marks the second slot ready; cancel does nothing.
 */
package unnamed;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

final class SecondRuleDeleteCallback implements ConfirmCallback {

    final SecondRuleDeleteClickListener parent;

    SecondRuleDeleteCallback(SecondRuleDeleteClickListener _owner) {
        this.parent = _owner;
    }

    @Override
    public final void onConfirm() {
        parent.rules.ruleDb.open();
        int numberOfRules = parent.rules.preferences.getInt("numberrule", 0);
        parent.rules.ruleDb.open();
        if (parent.rules.ruleDb.removeTimeBlock(parent.rules.spareRuleId)) {
            numberOfRules--;
        }
        parent.rules.ruleDb.close();
        parent.rules.preferencesEditor.putInt("numberrule", numberOfRules);
        parent.rules.preferencesEditor.commit();
        parent.rules.rule2Container.setVisibility(View.GONE);
        new Thread(new SecondRuleDeleteSyncTask(this)).start();
        TimeBlockRules.markSecondRuleReady(parent.rules);
    }

    @Override
    public final void onCancel() { }

}
