/*
 * Turns the whole "blukc" value on or off and, with it, shows or hides the fragment's two
 * blacklist check boxes for SMS and calls.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

final class BlukcToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SpamBlockFragment settings;

    BlukcToggleListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    BlukcToggleListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking writes 1 first, then makes both boxes visible, checked and enabled, so the
        // stored value starts from bit 1 alone before the boxes change.
        if (isChecked) {
            this.settings.settings.putInt("blukc", 1);
            this.settings.blockSmsBlacklistCheckBox.setVisibility(View.VISIBLE);
            this.settings.blockCallBlacklistCheckBox.setVisibility(View.VISIBLE);
            this.settings.blockSmsBlacklistCheckBox.setChecked(true);
            this.settings.blockCallBlacklistCheckBox.setChecked(true);
            this.settings.blockSmsBlacklistCheckBox.setEnabled(true);
            this.settings.blockCallBlacklistCheckBox.setEnabled(true);
        } else {
            this.settings.blockSmsBlacklistCheckBox.setEnabled(false);
            this.settings.blockCallBlacklistCheckBox.setEnabled(false);
            this.settings.blockSmsBlacklistCheckBox.setChecked(false);
            this.settings.blockCallBlacklistCheckBox.setChecked(false);
            this.settings.blockSmsBlacklistCheckBox.setVisibility(View.GONE);
            this.settings.blockCallBlacklistCheckBox.setVisibility(View.GONE);
            this.settings.settings.putInt("blukc", 0);
        }
    }
}
