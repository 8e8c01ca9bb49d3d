/*
 * Cancel button for the trusted-number dialog. Unlike the SIM-alert cancel, it unchecks only the
 * trusted-phone box before storing false under "REMIND_TRUSTED_PHONE".
 */
package unnamed;

import android.content.DialogInterface;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

final class RemindNegativeListener implements DialogInterface.OnClickListener {
    final AntiTheftCheckedListener owner;

    RemindNegativeListener(AntiTheftCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AntiTheftFragment.getCbTrustedPhone(owner.fragment).setChecked(false);
        AntiTheftFragment.getBmsPreference(owner.fragment).putBoolean("REMIND_TRUSTED_PHONE", false);
    }
}
