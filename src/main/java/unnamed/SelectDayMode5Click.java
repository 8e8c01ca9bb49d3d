/*
 * Stores step 5 in the fragment's dialogStep before opening the time picker with the same value,
 * so both places hold the same step.
 */
package unnamed;

import android.view.View;

final class SelectDayMode5Click implements View.OnClickListener {
	final SpamBlockFragment owner;

	SelectDayMode5Click(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	SelectDayMode5Click(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onClick(View v) {
		owner.dialogStep = 5;
		SpamBlockFragment.showTimePickerDialog(owner, 5);
	}
}
