/*
 * On the keyboard's Done action with a non-empty field, saves the typed number as
 * "selected_number" and then adds it to the whitelist. Empty input is ignored, and returning false
 * keeps the default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SubmitWhitelistOnEnter implements TextView.OnEditorActionListener {
	final SpamBlockFragment owner;

	SubmitWhitelistOnEnter(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SubmitWhitelistOnEnter(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE && owner.whitelistNumberEdit.getText().toString().length() > 0) {
			owner.settings.putString("selected_number", owner.whitelistNumberEdit.getText().toString());
			SpamBlockFragment.addPhoneToWhitelist(owner);
		}
		return false;
	}

}
