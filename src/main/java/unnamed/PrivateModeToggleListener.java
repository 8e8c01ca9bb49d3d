/*
 * When checked, enables todayStartButton, unchecks nextDayRadio and sets the static currentMode to
 * 1; when unchecked it only disables the button and leaves currentMode unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

final class PrivateModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    PrivateModeToggleListener(){}
    PrivateModeToggleListener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            SpamBlockFragment.todayStartButton.setEnabled(true);
            SpamBlockFragment.nextDayRadio.setChecked(false);
            SpamBlockFragment.currentMode = 1;
            return;
        }
        SpamBlockFragment.todayStartButton.setEnabled(false);
    }
}
