/*
 * Sets or clears bit 8 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit8Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit8Listener(){}
    FlagBit8Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 8;
        } else {
            // The mask 119 is 127 without bit 8, so only the other six of the low seven bits
            // survive; 127 becomes 119.
            BmsUtils.statusCode &= 119;
        }
    }
}
