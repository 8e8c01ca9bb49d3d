package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.ui.activity.BMSActivity;

/**
 * Shows a contextual hint dialog: if the user has configured a 4-digit PIN code
 * they see the PIN code hint; otherwise they see the default hint message.
 */
public final class PinCodeDialogListener implements View.OnClickListener {

    final BMSActivity activity;

    public PinCodeDialogListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String message = activity.getString(R.string.str_you_dont_have_fingerprint_hit);
        // The stored PIN is read fresh on each click.
        String pinCode = AntiTheftPreferencesManager.getInstance(activity.getApplicationContext()).getPinCode();

        // The PIN hint appears only for a PIN of exactly four characters. A null, empty or
        // other-length PIN gets the default hint.
        if (pinCode != null && pinCode.length() == 4) {
            message = activity.getString(R.string.hint_pin_code);
        }

        BMSActivity.showHelpFor(
                activity,
                activity.getString(R.string.str_notice_title),
                message);
    }
}
