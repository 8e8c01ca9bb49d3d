package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Returns to the main button layout and hides the main panel.
 */
public final class ShowMainPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public ShowMainPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both visibilities are set directly, so this works whichever state the panel is in.
        activity.scanIcon.setVisibility(View.VISIBLE);
        activity.cleanerPanel.setVisibility(View.GONE);
    }
}
