package unnamed;

import android.view.View;

/**
 * Sets dialogStep before calling setMode, so setMode runs with step 3 already recorded.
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
        SpamBlockFragment.setMode(this.settings, 3);
    }
}
