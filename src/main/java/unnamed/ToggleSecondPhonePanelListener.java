package unnamed;

import android.view.View;

import com.braverex.ui.activity.BMSActivity;

/**
 * Toggles the setting button layout and the setting panel and initialises the
 * settings fragment on show. If no trusted second phone number is stored and the
 * user is logged in, a reminder is shown, at most three times.
 */
public final class ToggleSecondPhonePanelListener implements View.OnClickListener {

    final BMSActivity activity;

    public ToggleSecondPhonePanelListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.settingPanel.getVisibility() == View.GONE) {
            activity.resetToHomeView();
            if (BMSActivity.checkAccountReady(activity)) {
                activity.settingPanel.setVisibility(View.VISIBLE);
                activity.settingIcon.setVisibility(View.INVISIBLE);
                BMSActivity.initSettingFragmentFor(activity);
                // This relies on the settings fragment having been set by the init call above.
                SettingsFragment sf = activity.settingsFragment;
                // A stored number no longer than the country code means no trusted phone is set
                int phoneLen = sf.preferences.getString("Have2PhoneNumber", "").length();
                int ccLen = sf.preferences.getString("countrycode", "").length();
                // For example, a country code "+84" with a stored number "+84" gives lengths of 3
                // and 3, which counts as no trusted phone.
                if (phoneLen <= ccLen
                        && sf.preferences.getInt("LoginOk", 0) == 1) {

                    int remindCount = sf.preferences.getInt(
                            "NUMBER_OF_REMIND_TRUSTED_PHONE", 0);
                    // The count is incremented only when the alert is shown. The alert therefore
                    // appears on at most three openings, at counts 0, 1 and 2.
                    if (remindCount < 3) {
                        if (sf.preferences.getInt("LoginOk", 0) == 1) {
                            sf.showAlert("");
                            sf.preferences.putInt("NUMBER_OF_REMIND_TRUSTED_PHONE", remindCount + 1);
                        }
                    }
                }
            }
        } else {
            activity.settingPanel.setVisibility(View.GONE);
            activity.settingIcon.setVisibility(View.VISIBLE);
        }
    }
}
