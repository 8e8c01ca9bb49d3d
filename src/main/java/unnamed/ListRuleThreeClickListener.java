/*
 * Opens ListRuleSpamActivity from the fragment's context with 3 in the "view_list_rule" extra; the
 * two sibling listeners differ only in passing 1 and 2, and the byte constructor just delegates.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.ListRuleSpamActivity;

final class ListRuleThreeClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;
    ListRuleThreeClickListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    ListRuleThreeClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.settings.context, ListRuleSpamActivity.class);
        intent.putExtra("view_list_rule", 3);
        this.settings.startActivity(intent);
    }
}
