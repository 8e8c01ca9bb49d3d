package unnamed;

import android.view.View;

import com.braverex.antispam.ListRuleSpamActivity;

public final class RuleBackClickListener implements View.OnClickListener {
    final ListRuleSpamActivity activity;

    public RuleBackClickListener(ListRuleSpamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
