package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the private-content panel, shows the private-content button layout again
 * and restores its title.
 */
public final class HideTrustedPhonePanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public HideTrustedPhonePanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These are the same three steps as the hide branch of ToggleTrustedPhonePanelListener.
        activity.privatePanel.setVisibility(View.GONE);
        activity.privateIcon.setVisibility(View.VISIBLE);
        activity.privateTitle.setText(activity.getString(R.string.str_private_content));
    }
}
