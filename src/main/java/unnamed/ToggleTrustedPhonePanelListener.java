package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the private-content button layout and the private-content panel. When
 * the panel is shown, the private-content fragment is initialised and switched to
 * its content view, and fingerprint login is set up for its password field.
 */
public final class ToggleTrustedPhonePanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleTrustedPhonePanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.privatePanel.getVisibility() == View.GONE) {
            // The permission check and reset run before the account check, so they happen even
            // when the panel stays closed.
            PermissionUtils.checkOrShowPermissionScreen(activity, 1);
            activity.resetToHomeView();
            if (BMSActivity.checkAccountReady(activity)) {
                activity.privatePanel.setVisibility(View.VISIBLE);
                activity.privateIcon.setVisibility(View.INVISIBLE);
                // The title is blanked while the panel is open and restored to the private-content
                // string when it closes.
                activity.privateTitle.setText("");
                BMSActivity.initPrivateContentFragmentFor(activity);
                // The null check covers only this call; the next line reads the field without a
                // check.
                if (activity.privateContentFragment != null) {
                    activity.privateContentFragment.refreshLoginState();
                }
                // Mode 2 makes LoginCallback show the private-content main view on success.
                BMSActivity.setupFingerprintLogin(activity, 2, activity.privateContentFragment.passwordEdit);
            }
        } else {
            activity.privatePanel.setVisibility(View.GONE);
            activity.privateIcon.setVisibility(View.VISIBLE);
            activity.privateTitle.setText(activity.getString(R.string.str_private_content));
        }
    }
}
