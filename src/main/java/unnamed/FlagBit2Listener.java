/*
 * Sets or clears bit 2 of the shared static BmsUtils.statusCode as the box toggles.
 */
package unnamed;

import android.widget.CompoundButton;

final class FlagBit2Listener implements CompoundButton.OnCheckedChangeListener {
    FlagBit2Listener(){}
    FlagBit2Listener(byte b) {
        this();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            BmsUtils.statusCode |= 2;
        } else {
            // The mask 125 is 127 without bit 2, so only the other six of the low seven bits
            // survive; 127 becomes 125.
            BmsUtils.statusCode &= 125;
        }
    }
}
