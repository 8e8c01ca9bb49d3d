package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the anti-theft panel and shows the anti-theft button layout again.
 */
public final class HidePasswordPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public HidePasswordPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These match the hide branch of TogglePasswordPanelListener.
        activity.antiSpamPanel.setVisibility(View.GONE);
        activity.antiSpamIcon.setVisibility(View.VISIBLE);
    }
}
