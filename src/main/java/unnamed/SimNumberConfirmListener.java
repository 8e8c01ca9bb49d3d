/*
 * Positive button for the SIM-alert dialog: normalises the typed number with the stored country
 * code and sends it to the fragment's handler as message 5.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

final class SimNumberConfirmListener implements DialogInterface.OnClickListener {
    final AntiTheftCheckedListener owner;
    final EditText text;

    SimNumberConfirmListener(AntiTheftCheckedListener owner, EditText text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String stringBuilder = text.getText().toString();
        // A leading 0 is replaced by the stored "countrycode" value, a number without + gets that
        // value prepended, and a number starting with + is kept. For example, with "44" stored,
        // "0555" and "555" both become "44555". Empty input becomes the country code alone, or ""
        // if none is stored.
        if (stringBuilder.startsWith("0")) {
            stringBuilder = AntiTheftFragment.getBmsPreference(owner.fragment).getString("countrycode", "") + stringBuilder.substring(1, stringBuilder.length());
        } else if (!stringBuilder.startsWith("+")) {
            stringBuilder = AntiTheftFragment.getBmsPreference(owner.fragment).getString("countrycode", "") + stringBuilder;
        }
        // obtainMessage takes a Message from the handler's pool, and the number travels in obj.
        Message msg = AntiTheftFragment.getFragmentHandler(owner.fragment).obtainMessage(5);
        msg.obj = stringBuilder;
        AntiTheftFragment.getFragmentHandler(owner.fragment).sendMessage(msg);
    }
}
