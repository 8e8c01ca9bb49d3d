/*
 * Adds the typed number to the blacklist when the keyboard's Done action fires, using the same
 * addPhoneToBlacklist path as the submit button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SubmitBlacklistOnEnter implements TextView.OnEditorActionListener {
	final SpamBlockFragment owner;

	SubmitBlacklistOnEnter(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SubmitBlacklistOnEnter(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// An empty field is ignored. Returning false keeps the default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE && owner.blacklistNumberEdit.getText().toString().length() > 0) {
			SpamBlockFragment.addPhoneToBlacklist(owner);
		}
		return false;
	}
}
