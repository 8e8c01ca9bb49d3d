package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the main panel ({@code mainPanel}) between its hidden and visible state:
 * <ul>
 *   <li>When the panel is hidden: reset the view to home mode, make the main
 *       button layout INVISIBLE, show the main panel, initialise the cleaner
 *       fragment and refresh it if it is attached.</li>
 *   <li>When the panel is visible: show the main button layout again and hide the panel.</li>
 * </ul>
 */
public final class ToggleMainPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleMainPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only GONE counts as hidden, so a panel left INVISIBLE is treated as shown and this click
        // hides it.
        if (activity.cleanerPanel.getVisibility() == android.view.View.GONE) {
            // The view is reset before this panel is shown, so the reset cannot undo the
            // visibility set below.
            activity.resetToHomeView();
            activity.scanIcon.setVisibility(android.view.View.INVISIBLE);
            activity.cleanerPanel.setVisibility(android.view.View.VISIBLE);
            // The fragment is initialised after the panel becomes visible.
            BMSActivity.initCleanerFragmentFor(activity);
            // The view is refreshed only when the fragment is attached to an activity.
            if (activity.cleanerFragment.isAdded() && (activity.cleanerFragment.getActivity() != null)) {
                activity.cleanerFragment.onResume();
            }
        } else {
            activity.scanIcon.setVisibility(android.view.View.VISIBLE);
            activity.cleanerPanel.setVisibility(android.view.View.GONE);
        }
    }
}
