/*
 * Opens the fragment's settings panel: clears scanning, shows only the technology panel with the
 * settings title and back button, and refreshes two check boxes from preferences.
 */
package unnamed;

import android.view.View;

final class SettingsTabClickListener implements View.OnClickListener {

	final VirusScanFragment fragment;

    SettingsTabClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        fragment.scanning = false;
        fragment.menuLayout.setVisibility(View.GONE);
        fragment.scanButtonLayout.setVisibility(View.GONE);
        fragment.scheduleButtonLayout.setVisibility(View.GONE);
        fragment.technologyButtonLayout.setVisibility(View.VISIBLE);
        fragment.openTitleText.setText(fragment.getString(StringIds2.settings));
        fragment.titleText.setText("");
        fragment.backButton.setVisibility(View.VISIBLE);

        if (fragment.prefs == null) {
            fragment.prefs = AppPrefs.getInstance(fragment.getActivity()
                    .getApplicationContext());
        }
        // Smart scan shows unchecked only when the feature is not enabled and "experied" is true;
        // for example, enabled but expired still shows checked.
        if (fragment.prefs.isEnabled(false) == false
                && fragment.prefs.getBoolean("experied", false) == true) {
            fragment.smartScanCheckBox.setChecked(false);
        } else {
            fragment.smartScanCheckBox.setChecked(true);
        }
        // With no saved value, the SD-card box defaults to checked.
        fragment.sdcardScanCheckBox
                .setChecked(fragment.prefs.getBoolean(
                        "sdcardScanCheckBox", true));
    }

    SettingsTabClickListener(VirusScanFragment view, byte b) {
		this (view);
	}
}
