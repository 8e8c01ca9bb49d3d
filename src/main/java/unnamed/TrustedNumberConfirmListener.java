/*
 * Positive button for the trusted-number dialog: normalises the typed number with the stored
 * country code and sends it to the fragment's handler as message 2.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

final class TrustedNumberConfirmListener implements DialogInterface.OnClickListener {
    final AntiTheftCheckedListener owner;
    final EditText text;

    TrustedNumberConfirmListener(AntiTheftCheckedListener owner, EditText text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String stringBuilder = text.getText().toString();
        // The stored "countrycode" replaces a leading 0 or is prepended when there is no +, and a
        // + number passes through. For example, with "44" stored, "0555" becomes "44555", while
        // empty input yields just the stored code.
        if (stringBuilder.startsWith("0")) {
            stringBuilder = AntiTheftFragment.getBmsPreference(owner.fragment).getString("countrycode", "") + stringBuilder.substring(1, stringBuilder.length());
        } else if (!stringBuilder.startsWith("+")) {
            stringBuilder = AntiTheftFragment.getBmsPreference(owner.fragment).getString("countrycode", "") + stringBuilder;
        }
        // The message comes from the same handler it is sent to, and the normalised number is
        // carried in obj.
        Message msg = AntiTheftFragment.getFragmentHandler(owner.fragment).obtainMessage(2);
        msg.obj = stringBuilder;
        AntiTheftFragment.getFragmentHandler(owner.fragment).sendMessage(msg);
    }
}
