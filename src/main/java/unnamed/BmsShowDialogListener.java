/*
 * Opens BMSActivity's help through the static showHelpFor, passing the activity, the help title
 * and the spam help text, both read from resources at click time.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsShowDialogListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsShowDialogListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        BMSActivity.showHelpFor(activity, activity.getString(R.string.help), activity.getString(R.string.help_spam_text));
    }
}
