/*
 * Click handler that starts deleting the first time-block rule: it reads the first row of the
 * activity's rule cursor, keeps that row's id in spareRuleId, and shows a confirm dialog naming it
 * with a FirstRuleDeleteCallback that does the deletion.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.antispam.TimeBlockRules;

public final class FirstRuleDeleteClickListener implements View.OnClickListener {

    final TimeBlockRules rules;

    public FirstRuleDeleteClickListener(TimeBlockRules rules) {
        this.rules = rules;
    }

    @Override
    public final void onClick(View view) {
        rules.ruleDb.open();
        rules.rulesCursor = rules.ruleDb.getTimeBlocks();
        if(rules.rulesCursor != null) {
            rules.rulesCursor.moveToFirst();
            // Stored on the activity so the callback deletes this same row after the cursor is
            // closed.
            rules.spareRuleId = rules.rulesCursor.getString(0);
        }
        rules.ruleDb.close();
        if(rules.rulesCursor != null) {
            String message = rules.getString(R.string.delete) + " <b>" +
                    rules.rulesCursor.getString(0) + "</b> " + rules.getString(R.string.khoidanhsachchantime);
            BmsUtils.showDialogWithCallback(rules, message, new FirstRuleDeleteCallback(this));
            rules.rulesCursor.close();
        }
    }
}
