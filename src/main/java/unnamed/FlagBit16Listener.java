/*
 * Sets or clears bit 16 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit16Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit16Listener(){}
    FlagBit16Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 16;
        } else {
            // The mask 111 is 127 without bit 16, so only the other six of the low seven bits
            // survive; 127 becomes 111.
            BmsUtils.statusCode &= 111;
        }
    }
}
