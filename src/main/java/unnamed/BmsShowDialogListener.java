package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Shows a help dialog with a fixed title and message.
 */
public final class BmsShowDialogListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsShowDialogListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        BMSActivity.showHelpFor(activity, activity.getString(2131624446), activity.getString(2131624459));
    }
}
