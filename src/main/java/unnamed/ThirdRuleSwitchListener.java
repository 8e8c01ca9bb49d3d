/*
 * Reacts to the third rule's switch by flipping the sign of rule3Type, where positive means
 * enabled and negative disabled, saving the new type to the rule database and starting a
 * background task that reloads and backs up the rules.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.widget.CompoundButton;

import com.braverex.antispam.TimeBlockRules;

public final class ThirdRuleSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final TimeBlockRules rules;

    public ThirdRuleSwitchListener(TimeBlockRules rules) {
        this.rules = rules;
     }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            // Enabling needs a currently disabled rule and no conflict; for example a stored -5
            // becomes 5.
            if (rules.rule3Type < 0 && !TimeBlockRules.isRule3Conflict(rules)) {
                rules.rule3Type = -rules.rule3Type;
                rules.ruleDb.open();
                rules.ruleDb.updateTimeBlockType(rules.rule3Id, rules.rule3Type);
                rules.ruleDb.close();
                new Thread(new ThirdRuleEnableTask(this)).start();
            } else if(TimeBlockRules.isRule3Conflict(rules)) {
                BmsUtils.showSimpleDialog(rules, rules.getString(R.string.block_next_day_old_rule_wrong));
            }
        } else {
            // Disabling acts only on a positive type, so an already negative one is left alone.
            if(rules.rule3Type > 0) {
                rules.rule3Type = -rules.rule3Type;
                rules.ruleDb.open();
                rules.ruleDb.updateTimeBlockType(rules.rule3Id, rules.rule3Type);
                rules.ruleDb.close();
                new Thread(new ThirdRuleDisableTask(this)).start();
            }
        }
    }

}
