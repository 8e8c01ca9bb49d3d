package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the setting panel and shows the setting button layout again.
 */
public final class HideSecondPhonePanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public HideSecondPhonePanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These match the hide branch of ToggleSecondPhonePanelListener.
        activity.settingPanel.setVisibility(View.GONE);
        activity.settingIcon.setVisibility(View.VISIBLE);
    }
}
