/*
 * Sets or clears bit 64 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit64Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit64Listener(){}
    FlagBit64Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 64;
        } else {
            // The mask 63 is 127 without bit 64, so only the other six of the low seven bits
            // survive; 127 becomes 63.
            BmsUtils.statusCode &= 63;
        }
    }
}
