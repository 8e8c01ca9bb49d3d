package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Shows the help panel with its title and hides the home panel.
 */
public final class BmsShowHelpPanelListener implements View.OnClickListener {
    final BMSActivity activity;

    public BmsShowHelpPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.helpPanel.setVisibility(View.VISIBLE);
        activity.helpTitle.setText(activity.getString(2131624054));
        activity.homePanel.setVisibility(View.GONE);
    }
}
