/*
 * Neutral button for the trusted-number dialog. It takes the same steps as the SIM-alert contact
 * button: it stores 2 under "LoginOk" and then opens GetContacts.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

final class ContactsNeutralListener implements DialogInterface.OnClickListener {
    final AntiTheftCheckedListener owner;

    ContactsNeutralListener(AntiTheftCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AntiTheftFragment.getBmsPreference(owner.fragment).putInt("LoginOk", 2);
        Intent intent = new Intent();
        intent.setClassName(owner.fragment.getContext(), "com.braverex.setting.GetContacts");
        // The activity is started through the fragment, so it opens over the fragment's host
        // activity.
        owner.fragment.startActivity(intent);
    }
}
