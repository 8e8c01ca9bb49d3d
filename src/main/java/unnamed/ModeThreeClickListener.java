/*
 * Click handler holding a SpamBlockFragment; step 3 is both stored in the fragment's field and
 * passed as an argument, so the picker helper and any later reader of dialogStep see the same
 * step.
 */
package unnamed;

import android.view.View;

/**
 * Sets dialogStep before showing the time picker for step 3.
 */
final class ModeThreeClickListener implements View.OnClickListener {
    final SpamBlockFragment settings;

    ModeThreeClickListener(SpamBlockFragment settings) {
        this.settings = settings;
    }

    ModeThreeClickListener(SpamBlockFragment settings, byte b) {
        this(settings);
    }

    @Override
    public final void onClick(View view) {
        this.settings.dialogStep = 3;
        SpamBlockFragment.showTimePickerDialog(this.settings, 3);
    }
}
