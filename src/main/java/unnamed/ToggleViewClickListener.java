package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

public final class ToggleViewClickListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleViewClickListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.antivirusPanel.getVisibility() == 8) {
            // Show the antivirus panel.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.antivirusPanel.setVisibility(0);
            activity.homePanel.setVisibility(4);
            activity.titleText.setText("");
            com.braverex.ui.activity.BMSActivity.initAntiVirusFragmentFor(activity);
        } else {
            // Show the home panel.
            activity.homePanel.setVisibility(0);
            activity.titleText.setText(activity.getString(R.string.hide_antivirus_name_text));
            activity.antivirusPanel.setVisibility(8);
        }
    }
}
