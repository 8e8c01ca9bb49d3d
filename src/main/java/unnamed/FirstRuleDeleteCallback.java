/*
 * Confirm callback for deleting the first time-block rule, reaching the activity through
 * FirstRuleDeleteClickListener. On confirm it removes the rule whose id the listener stored in
 * spareRuleId, saves the rule count, hides the first rule's row, starts a FirstRuleDeleteSyncTask
 * thread and marks the first slot ready; cancel does nothing.
 */
package unnamed;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

final class FirstRuleDeleteCallback implements ConfirmCallback {

    final FirstRuleDeleteClickListener parent;

    FirstRuleDeleteCallback(FirstRuleDeleteClickListener _owner) {
        this.parent = _owner;
    }

    @Override
    public final void onConfirm() {
        // The count drops by one only when removeTimeBlock reports success, so a failed removal
        // leaves "numberrule" unchanged.
        int numberOfRules = parent.rules.preferences.getInt("numberrule", 0);
        parent.rules.ruleDb.open();
        if (parent.rules.ruleDb.removeTimeBlock(parent.rules.spareRuleId)) {
            numberOfRules--;
        }
        parent.rules.ruleDb.close();
        parent.rules.preferencesEditor.putInt("numberrule", numberOfRules);
        parent.rules.preferencesEditor.commit();
        parent.rules.rule1Container.setVisibility(View.GONE);
        new Thread(new FirstRuleDeleteSyncTask(this)).start();
        TimeBlockRules.markFirstRuleReady(parent.rules);
    }

    @Override
    public final void onCancel() { }

}
