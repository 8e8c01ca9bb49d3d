/*
 * Sets or clears bit 2 of the integer stored under "blukc" as the check box changes; setting
 * leaves every other bit as it was.
 */
package unnamed;

import android.widget.CompoundButton;

final class BlukcFlagListener implements CompoundButton.OnCheckedChangeListener
{
    final SpamBlockFragment settings;

    BlukcFlagListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    BlukcFlagListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        int value = this.settings.settings.getInt("blukc", 0);
        if (isChecked)
        {
            value |= 2;
        }
        else
        {

            // Masking with 5 keeps only bits 1 and 4, so bit 2 is cleared; for example 7 becomes
            // 5.
            value &= 5;
        }
        this.settings.settings.putInt("blukc", value);
    }
}
