package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the backup button layout and the backup panel. When the panel is shown,
 * its title is cleared and the backup fragment is initialised.
 */
public final class ToggleHintPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleHintPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.antiVirusPanel.getVisibility() == View.GONE) {
            // The permission check runs on every show, even when the account check below then
            // stops the panel from opening.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            // If the account is not ready, the panel stays hidden and the title keeps its text.
            if (BMSActivity.checkAccountReady(activity)) {
                activity.antiVirusPanel.setVisibility(View.VISIBLE);
                activity.antiVirusIcon.setVisibility(View.INVISIBLE);
                // The title is blanked while the panel is open and restored when it closes.
                activity.antiVirusTitle.setText("");
                BMSActivity.initBackupFragmentFor(activity);
            }
        } else {
            activity.antiVirusPanel.setVisibility(View.GONE);
            activity.antiVirusIcon.setVisibility(View.VISIBLE);
            activity.antiVirusTitle.setText(activity.getString(R.string.str_backup_recovery));
        }
    }
}
