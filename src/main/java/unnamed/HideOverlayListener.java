package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the overlay panel when tapped.
 */
public final class HideOverlayListener implements View.OnClickListener {

    final BMSActivity activity;

    public HideOverlayListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This only hides the overlay and does not reset the home view.
        activity.advancedPanel.setVisibility(View.GONE);
    }
}
