/*
 * Opens or closes BMSActivity's disturb panel by its GONE state, mirroring BmsTogglePanelListener
 * for the disturb block views.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;

public final class BmsToggleSecondPanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsToggleSecondPanelListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        if (activity.disturbPanel.getVisibility() == View.GONE) {
            // The permission check's result is not consulted; the panel opens regardless, after
            // resetToHomeView.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.disturbPanel.setVisibility(View.VISIBLE);
            activity.disturbIcon.setVisibility(View.INVISIBLE);
            activity.disturbTitle.setText("");
            BMSActivity.initDisturbBlockFragmentFor(activity);
        } else {
            // This matches BmsHideSecondPanelListener step for step.
            activity.disturbPanel.setVisibility(View.GONE);
            activity.disturbIcon.setVisibility(View.VISIBLE);
            activity.disturbTitle.setText(activity.getString(R.string.disturb_block_title));
        }
    }
}
