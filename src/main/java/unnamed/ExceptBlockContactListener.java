/*
 * Copies each change of the check box straight into the boolean "except_block_contact" on the
 * fragment's settings store; the byte constructor only delegates to the one-argument one.
 */
package unnamed;

import android.widget.CompoundButton;

final class ExceptBlockContactListener implements CompoundButton.OnCheckedChangeListener {
    final SpamBlockFragment settings;
    ExceptBlockContactListener(SpamBlockFragment settings){
        this.settings = settings;
    }
    ExceptBlockContactListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        settings.settings.putBoolean("except_block_contact", isChecked);
    }
}
