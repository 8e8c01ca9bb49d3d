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
        if (activity.advancedPanel.getVisibility() == View.GONE) {
            // The reset runs before the overlay is shown. Hiding the overlay does not reset the
            // view.
            activity.resetToHomeView();
            activity.advancedPanel.setVisibility(View.VISIBLE);
        } else {
            activity.advancedPanel.setVisibility(View.GONE);
        }
    }
}
