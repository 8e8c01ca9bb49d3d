/*
 * Sets or clears bit 32 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit32Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit32Listener(){}
    FlagBit32Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 32;
        } else {
            // The mask 95 is 127 without bit 32, so only the other six of the low seven bits
            // survive; 127 becomes 95.
            BmsUtils.statusCode &= 95;
        }
    }
}
