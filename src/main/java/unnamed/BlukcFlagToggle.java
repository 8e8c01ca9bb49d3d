/*
 * Sets or clears bit 4 of the "blukc" setting when its checkbox changes.
 */
package unnamed;

import android.widget.CompoundButton;

final class BlukcFlagToggle implements CompoundButton.OnCheckedChangeListener {
	final SpamBlockFragment owner;

	BlukcFlagToggle(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	BlukcFlagToggle(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		int temp;
		int blockKind = owner.settings.getInt("blukc", 0);
		if (isChecked) {
			// Checking ORs in 4; unchecking ANDs with 3, which keeps only bits 1 and 2. For
			// example, 6 unchecked becomes 2.
			temp = blockKind | 4;
		} else {
			temp = blockKind & 3;
		}
		owner.settings.putInt("blukc", temp);
	}
}
