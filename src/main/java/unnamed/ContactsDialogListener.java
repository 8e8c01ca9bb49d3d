/*
 * Contact button for the SIM-alert dialog: stores 2 under "LoginOk" in the fragment's BMS
 * preferences, then starts the GetContacts activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

final class ContactsDialogListener implements DialogInterface.OnClickListener {
    final AntiTheftCheckedListener owner;

    ContactsDialogListener(AntiTheftCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AntiTheftFragment.getBmsPreference(owner.fragment).putInt("LoginOk", 2);
        Intent intent = new Intent();
        // setClassName names the target by string, so renaming that class is not caught at compile
        // time.
        intent.setClassName(owner.fragment.getContext(), "com.braverex.setting.GetContacts");
        owner.fragment.startActivity(intent);
    }
}
