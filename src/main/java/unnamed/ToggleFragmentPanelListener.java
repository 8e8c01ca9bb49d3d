package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the privacy button layout and the privacy panel. When the panel is shown,
 * the access fragment is looked up and the privacy fragment is initialised.
 */
public final class ToggleFragmentPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleFragmentPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.antiTheftPanel.getVisibility() == View.GONE) {
            // No account check is made here, so the panel always opens once it is hidden.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            activity.antiTheftPanel.setVisibility(View.VISIBLE);
            activity.antiTheftIcon.setVisibility(View.INVISIBLE);
            // The field is re-read on every show. It is null when no fragment sits in that
            // container.
            activity.accessFragment = (AccessFragment) activity.getSupportFragmentManager().findFragmentById(R.id.access_fragment);
            BMSActivity.initPrivacyFragmentFor(activity);
        } else {
            // Closing hides the panel but leaves the fragments in place.
            activity.antiTheftPanel.setVisibility(View.GONE);
            activity.antiTheftIcon.setVisibility(View.VISIBLE);
        }
    }
}
