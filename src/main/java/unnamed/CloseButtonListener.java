/*
 * Click handler that closes the spam diary screen by finishing the activity it holds.
 */
package unnamed;

import android.view.View;

import com.braverex.antispam.SpamDiaryActivity;

public final class CloseButtonListener implements View.OnClickListener {
    final SpamDiaryActivity activity;

    public CloseButtonListener(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
