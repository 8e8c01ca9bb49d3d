/*
 * Reacts to the second rule's switch by flipping the sign of rule2Type, where positive means
 * enabled and negative disabled, saving the new type to the rule database and starting a
 * background task that reloads and backs up the rules.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.CompoundButton;

import com.braverex.antispam.TimeBlockRules;

public final class SecondRuleSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final TimeBlockRules rules;

    public SecondRuleSwitchListener(TimeBlockRules rules) {
        this.rules = rules;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            // Enabling needs a currently disabled rule and no conflict; for example a stored -2
            // becomes 2.
            if (rules.rule2Type < 0 && !TimeBlockRules.isRule2Conflict(rules)) {
                rules.rule2Type = -rules.rule2Type;
                rules.ruleDb.open();
                rules.ruleDb.updateTimeBlockType(rules.rule2Id, rules.rule2Type);
                rules.ruleDb.close();
                new Thread(new SecondRuleEnableTask(this)).start();
            } else if(TimeBlockRules.isRule2Conflict(rules)) {
                BmsUtils.showSimpleDialog(rules, rules.getString(R.string.block_next_day_old_rule_wrong));
            }
        } else {
            // Disabling acts only on a positive type, so an already negative one is left alone.
            if(rules.rule2Type > 0) {
                rules.rule2Type = -rules.rule2Type;
                rules.ruleDb.open();
                rules.ruleDb.updateTimeBlockType(rules.rule2Id, rules.rule2Type);
                rules.ruleDb.close();
                new Thread(new SecondRuleDisableTask(this)).start();
            }
        }
    }

}
