package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Shows a notice dialog using {@link BMSActivity#showHelpFor} with the
 * no-fingerprint warning message.
 */
public final class ShowMessageListener implements View.OnClickListener {

    final BMSActivity activity;

    public ShowMessageListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The message is fixed and does not depend on whether a fingerprint is enrolled.
        BMSActivity.showHelpFor(
                activity,
                activity.getString(R.string.str_notice_title),
                activity.getString(R.string.str_no_have_fingerprint_warning));
    }
}
