/*
 * Opens ListRuleSpamActivity from the fragment's context with 1 in the "view_list_rule" extra; the
 * two sibling listeners differ only in passing 2 and 3, and the byte constructor just delegates.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.ListRuleSpamActivity;

final class ListRuleOneClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;
    ListRuleOneClickListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    ListRuleOneClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.settings.context, ListRuleSpamActivity.class);
        intent.putExtra("view_list_rule", 1);
        this.settings.startActivity(intent);
    }
}
