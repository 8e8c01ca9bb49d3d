/*
 * Hands a click on the whitelist submit button to SpamBlockFragment.addPhoneToWhitelist, which
 * does the work for the owning fragment.
 */
package unnamed;

import android.view.View;

final class SubmitWhitelistClick implements View.OnClickListener {
	final SpamBlockFragment owner;

	SubmitWhitelistClick(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SubmitWhitelistClick(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		SpamBlockFragment.addPhoneToWhitelist(owner);
	}
}
