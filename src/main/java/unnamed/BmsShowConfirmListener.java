/*
 * Opens BMSActivity's help dialog with the help title and the private-mode help text.
 * BmsShowDialogListener does the same with the spam help text.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsShowConfirmListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsShowConfirmListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        BMSActivity.showHelpFor(activity, activity.getString(R.string.help), activity.getString(R.string.help_private_text));
    }
}
