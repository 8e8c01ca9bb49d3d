/*
 * Hands a click on the blacklist submit button to SpamBlockFragment.addPhoneToBlacklist, which
 * does the work for the owning fragment.
 */
package unnamed;

import android.view.View;

final class SubmitBlacklistClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	SubmitBlacklistClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SubmitBlacklistClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		SpamBlockFragment.addPhoneToBlacklist(owner);
	}
}
