/*
 * Click handler that starts deleting the third rule: it chooses a row of the rule cursor, stores
 * its id in spareRuleId, and shows a confirm dialog naming it, passing a RuleCountUpdater as the
 * callback.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

public final class ThirdRuleDeleteClickListener implements View.OnClickListener {

    final TimeBlockRules rules;

    public ThirdRuleDeleteClickListener(TimeBlockRules rules) {
        this.rules = rules;
    }

    @Override
    public final void onClick(View view) {
        rules.ruleDb.open();
        rules.rulesCursor = rules.ruleDb.getTimeBlocks();
        if(rules.rulesCursor != null) {
            rules.rulesCursor.moveToFirst();
            // The cursor advances once for each of the first two slots that is not ready: both
            // ready keeps row one, one not ready gives row two, neither ready gives row three.
            if(!TimeBlockRules.isFirstRuleReady(rules)) {
                rules.rulesCursor.moveToNext();
            }
            if(!TimeBlockRules.isSecondRuleReady(rules)) {
                rules.rulesCursor.moveToNext();
            }
            rules.spareRuleId = rules.rulesCursor.getString(0);
        }
        rules.ruleDb.close();
        if(rules.rulesCursor != null) {
            String message = rules.getString(R.string.delete) + " <b>" +
                    rules.rulesCursor.getString(0) + "</b> " + rules.getString(R.string.khoidanhsachchantime);
            BmsUtils.showDialogWithCallback(rules, message, new RuleCountUpdater(this));
            rules.rulesCursor.close();
        }
    }

}
