/*
 * Hands a click on the word submit button to SpamBlockFragment.addWordToBlocklist, which does the
 * work for the owning fragment.
 */
package unnamed;

import android.view.View;

final class SubmitContentWordClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	SubmitContentWordClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SubmitContentWordClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		SpamBlockFragment.addWordToBlocklist(owner);
	}
}
