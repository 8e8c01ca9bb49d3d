/*
 * Click handler that starts deleting the second rule: it picks a row of the rule cursor, stores
 * its id in spareRuleId, and shows a confirm dialog naming it with a SecondRuleDeleteCallback.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

public final class SecondRuleDeleteClickListener implements View.OnClickListener {

    final TimeBlockRules rules;

    public SecondRuleDeleteClickListener(TimeBlockRules rules) {
        this.rules = rules;
    }

    @Override
    public final void onClick(View view) {
        rules.ruleDb.open();
        rules.rulesCursor = rules.ruleDb.getTimeBlocks();
        if(rules.rulesCursor != null) {
            rules.rulesCursor.moveToFirst();
            // When isFirstRuleReady is false the cursor advances one row, so the second row's id
            // is taken; otherwise the first row's.
            if(!TimeBlockRules.isFirstRuleReady(rules)) {
                rules.rulesCursor.moveToNext();
            }
            rules.spareRuleId = rules.rulesCursor.getString(0);
        }
        rules.ruleDb.close();
        if(rules.rulesCursor != null) {
            String message = rules.getString(R.string.delete) + " <b>" +
                    rules.rulesCursor.getString(0) + "</b> " + rules.getString(R.string.khoidanhsachchantime);
            BmsUtils.showDialogWithCallback(rules, message, new SecondRuleDeleteCallback(this));
            rules.rulesCursor.close();
        }
    }

}
