package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the privacy panel and shows the privacy button layout again.
 */
public final class HideFragmentPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public HideFragmentPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These match the hide branch of ToggleFragmentPanelListener.
        activity.antiTheftPanel.setVisibility(View.GONE);
        activity.antiTheftIcon.setVisibility(View.VISIBLE);
    }
}
