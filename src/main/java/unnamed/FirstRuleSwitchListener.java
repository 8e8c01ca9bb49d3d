/*
 * Reacts to the first rule's switch by flipping the sign of rule1Type, where positive means
 * enabled and negative disabled, saving the new type to the rule database and starting a
 * background task that reloads and backs up the rules.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.CompoundButton;

import com.braverex.antispam.TimeBlockRules;

public final class FirstRuleSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final TimeBlockRules rules;

    public FirstRuleSwitchListener(TimeBlockRules rules) {
        this.rules = rules;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            // Enabling needs a currently disabled rule and no conflict; for example a stored -3
            // becomes 3.
            if (rules.rule1Type < 0 && !TimeBlockRules.isRule1Conflict(rules)) {
                rules.rule1Type = -rules.rule1Type;
                rules.ruleDb.open();
                rules.ruleDb.updateTimeBlockType(rules.rule1Id, rules.rule1Type);
                rules.ruleDb.close();
                new Thread(new FirstRuleEnableTask(this)).start();
            } else if(TimeBlockRules.isRule1Conflict(rules)) {
                BmsUtils.showSimpleDialog(rules, rules.getString(R.string.block_next_day_old_rule_wrong));
            }
        } else {
            // Disabling acts only on a positive type, so an already negative one is left alone.
            if(rules.rule1Type > 0) {
                rules.rule1Type = -rules.rule1Type;
                rules.ruleDb.open();
                rules.ruleDb.updateTimeBlockType(rules.rule1Id, rules.rule1Type);
                rules.ruleDb.close();
                new Thread(new FirstRuleDisableTask(this)).start();
            }
        }
    }

}
