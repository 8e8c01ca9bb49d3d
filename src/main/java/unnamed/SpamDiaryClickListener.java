/*
 * Starts SpamDiaryActivity with an explicit intent built from the fragment's context, passing no
 * extras; the byte constructor only delegates to the one-argument one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.antispam.SpamDiaryActivity;

final class SpamDiaryClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;

    SpamDiaryClickListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    SpamDiaryClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.settings.context, SpamDiaryActivity.class);
        this.settings.startActivity(intent);
    }
}
