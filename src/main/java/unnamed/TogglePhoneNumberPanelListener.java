package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the license button layout and the license panel. Without a stored
 * phone number, the missing-phone dialog is shown instead; otherwise the license
 * fragment is initialised when the panel is shown.
 */
public final class TogglePhoneNumberPanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public TogglePhoneNumberPanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.licensePanel.getVisibility() == View.GONE) {
            activity.resetToHomeView();
            // The default is an empty string, so an absent key and a stored empty value are
            // treated the same.
            String phoneNumber = activity.prefs.getString("HavePhoneNumber", "");
            if (phoneNumber.isEmpty()) {
                // The dialog is shown instead of the panel, and the panel stays GONE.
                BMSActivity.showMissingPhoneDialogFor(activity);
            } else {
                activity.licensePanel.setVisibility(View.VISIBLE);
                activity.licenseIcon.setVisibility(View.INVISIBLE);
                // The fragment is initialised only when a phone number is present.
                BMSActivity.initLicenseFragmentFor(activity);
            }
        } else {
            activity.licensePanel.setVisibility(View.GONE);
            activity.licenseIcon.setVisibility(View.VISIBLE);
        }
    }
}
