/*
 * Adds the typed word to the block list when the keyboard's Done action fires, using the same
 * addWordToBlocklist path as the submit button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SubmitContentWordOnEnter implements TextView.OnEditorActionListener {
	final SpamBlockFragment owner;

	SubmitContentWordOnEnter(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SubmitContentWordOnEnter(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// An empty field is ignored. Returning false keeps the default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE && owner.newWordEdit.getText().toString().length() > 0) {
			SpamBlockFragment.addWordToBlocklist(owner);
		}
		return false;
	}

}
