package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the license panel and shows the license button layout again.
 */
public final class HidePhoneNumberPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public HidePhoneNumberPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These match the hide branch of TogglePhoneNumberPanelListener.
        activity.licensePanel.setVisibility(View.GONE);
        activity.licenseIcon.setVisibility(View.VISIBLE);
    }
}
