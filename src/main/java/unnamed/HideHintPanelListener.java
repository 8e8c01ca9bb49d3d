package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Hides the backup panel, shows the backup button layout again and restores its title.
 */
public final class HideHintPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public HideHintPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // These are the same three steps as the hide branch of ToggleHintPanelListener.
        activity.antiVirusPanel.setVisibility(View.GONE);
        activity.antiVirusIcon.setVisibility(View.VISIBLE);
        activity.antiVirusTitle.setText(activity.getString(R.string.str_backup_recovery));
    }
}
