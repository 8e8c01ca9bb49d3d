/*
 * Sets or clears bit 1 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit1Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit1Listener(){}
    FlagBit1Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 1;
        } else {
            // The mask 126 is 127 without bit 1, so only the other six of the low seven bits
            // survive; 127 becomes 126.
            BmsUtils.statusCode &= 126;
        }
    }
}
