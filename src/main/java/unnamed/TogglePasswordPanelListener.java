package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the anti-theft button layout and the anti-theft panel. When the panel
 * is shown, the anti-theft fragment is initialised and switched to its content
 * view, and fingerprint login is set up for its password field.
 */
public final class TogglePasswordPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public TogglePasswordPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.antiSpamPanel.getVisibility() == View.GONE) {
            // The permission check and reset run before the account check, so they happen even
            // when the panel does not open.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            if (BMSActivity.checkAccountReady(activity)) {
                activity.antiSpamPanel.setVisibility(View.VISIBLE);
                activity.antiSpamIcon.setVisibility(View.INVISIBLE);
                BMSActivity.initAntiTheftFragmentFor(activity);
                // The null check covers only this call; the next line reads the fragment without a
                // check.
                if (activity.antiTheftFragment != null) {
                    activity.antiTheftFragment.showViewContent();
                }
                // Mode 1 makes LoginCallback show the anti-theft main view on success.
                BMSActivity.setupFingerprintLogin(activity, 1, activity.antiTheftFragment.getEditTextPassword());
            }
        } else {
            activity.antiSpamPanel.setVisibility(View.GONE);
            activity.antiSpamIcon.setVisibility(View.VISIBLE);
        }
    }
}
