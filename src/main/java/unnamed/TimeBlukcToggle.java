/*
 * Maps the checkbox to the "timeblukc" setting: checked stores 0 and unchecked stores 1.
 * AddTimeRuleClick adds 2 to the rule mode when this value is nonzero.
 */
package unnamed;

import android.widget.CompoundButton;

final class TimeBlukcToggle implements CompoundButton.OnCheckedChangeListener {
	final SpamBlockFragment owner;

	TimeBlukcToggle(final SpamBlockFragment spamBlockFragment) {
		this.owner = spamBlockFragment;
	}

	TimeBlukcToggle(final SpamBlockFragment spamBlockFragment, final byte marker) {
		this(spamBlockFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		if (isChecked) {
			owner.settings.putInt("timeblukc", 0);
		} else {
			owner.settings.putInt("timeblukc", 1);
		}
	}
}
