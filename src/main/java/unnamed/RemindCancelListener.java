/*
 * Cancel button for the SIM-alert number dialog: unchecks both the trusted-phone and SIM-alert
 * boxes and stores false under "REMIND_TRUSTED_PHONE".
 */
package unnamed;

import android.content.DialogInterface;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

final class RemindCancelListener implements DialogInterface.OnClickListener {
    final AntiTheftCheckedListener owner;

    RemindCancelListener(AntiTheftCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // setChecked fires each box's change listener whenever the state actually changes.
        AntiTheftFragment.getCbTrustedPhone(owner.fragment).setChecked(false);
        AntiTheftFragment.getCbSimAlert(owner.fragment).setChecked(false);
        AntiTheftFragment.getBmsPreference(owner.fragment).putBoolean("REMIND_TRUSTED_PHONE", false);
    }
}
