/*
 * Sets or clears bit 4 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit4Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit4Listener(){}
    FlagBit4Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 4;
        } else {
            // The mask 123 is 127 without bit 4, so only the other six of the low seven bits
            // survive; 127 becomes 123.
            BmsUtils.statusCode &= 123;
        }
    }
}
