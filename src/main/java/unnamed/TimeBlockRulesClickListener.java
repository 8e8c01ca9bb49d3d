/*
 * Starts the TimeBlockRules activity from the fragment's context with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.TimeBlockRules;

final class TimeBlockRulesClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;

    TimeBlockRulesClickListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    TimeBlockRulesClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.settings.context, TimeBlockRules.class);
        // FLAG_ACTIVITY_NEW_TASK sends the launch to the task matching the activity's affinity,
        // creating one if none exists, rather than joining the caller's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.settings.startActivity(intent);
    }
}
