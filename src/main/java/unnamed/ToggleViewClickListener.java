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
        if (activity.mainPanel.getVisibility() == View.GONE) {
            // Show the antivirus panel.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.mainPanel.setVisibility(View.VISIBLE);
            activity.homeIcon.setVisibility(View.INVISIBLE);
            activity.homeTitle.setText("");
            com.braverex.ui.activity.BMSActivity.initAntiVirusFragmentFor(activity);
        } else {
            // Show the home panel.
            activity.homeIcon.setVisibility(View.VISIBLE);
            activity.homeTitle.setText(activity.getString(R.string.hide_antivirus_name_text));
            activity.mainPanel.setVisibility(View.GONE);
        }
    }
}
