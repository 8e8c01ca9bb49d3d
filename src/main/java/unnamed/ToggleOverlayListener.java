package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the overlay panel on/off, resetting to the home view when showing it.
 */
public final class ToggleOverlayListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleOverlayListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.overlayPanel.getVisibility() == View.GONE) {
            // The reset runs before the overlay is shown. Hiding the overlay does not reset the
            // view.
            activity.resetToHomeView();
            activity.overlayPanel.setVisibility(View.VISIBLE);
        } else {
            activity.overlayPanel.setVisibility(View.GONE);
        }
    }
}
