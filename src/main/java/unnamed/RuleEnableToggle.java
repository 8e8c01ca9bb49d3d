/*
 * Switches the time form to next-day mode when checked. It enables the next-day start button,
 * unchecks todayRadio and sets currentMode to 2. Unchecking only disables the button and leaves
 * currentMode unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

final class RuleEnableToggle implements CompoundButton.OnCheckedChangeListener {
	RuleEnableToggle() {
	}

	RuleEnableToggle(final byte marker) {
		this();
	}

	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		if (isChecked) {
			SpamBlockFragment.nextDayStartButton.setEnabled(true);
			SpamBlockFragment.todayRadio.setChecked(false);
			SpamBlockFragment.currentMode = 2;
		} else {
			SpamBlockFragment.nextDayStartButton.setEnabled(false);
		}
	}
}
