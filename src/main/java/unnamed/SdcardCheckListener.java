/*
 * Copies a checked change onto the fragment's SD-card box and saves it as the "sdcardScanCheckBox"
 * preference, which SettingsTabClickListener reads back with a default of true.
 */
package unnamed;

import android.widget.CompoundButton;

final class SdcardCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final VirusScanFragment fragment;

    SdcardCheckListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // If this listener is on that same box, setting an unchanged state does not fire it again,
        // so there is no loop.
        fragment.sdcardScanCheckBox.setChecked(isChecked);
        fragment.prefs.putBoolean("sdcardScanCheckBox",
                isChecked);
    }

}
