package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the second detail panel; opening it checks permissions, resets views and creates its
 * fragment.
 */
public final class BmsToggleSecondPanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsToggleSecondPanelListener(BMSActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        if (activity.secondDetailPanel.getVisibility() == View.GONE) {
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.secondDetailPanel.setVisibility(View.VISIBLE);
            activity.secondSummaryPanel.setVisibility(View.INVISIBLE);
            activity.secondSummaryText.setText("");
            BMSActivity.initDisturbBlockFragmentFor(activity);
        } else {
            activity.secondDetailPanel.setVisibility(View.GONE);
            activity.secondSummaryPanel.setVisibility(View.VISIBLE);
            activity.secondSummaryText.setText(activity.getString(2131624349));
        }
    }
}
