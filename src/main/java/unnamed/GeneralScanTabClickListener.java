/*
 * Shows the fragment's general-scan panel, hiding the menu, schedule and technology panels and
 * showing the back button and the general-scan title. It selects full scan, unselects partial scan
 * and stores OptionsScan 1, the same value OptionsScanCheckListener writes.
 */
package unnamed;

import android.view.View;

final class GeneralScanTabClickListener implements View.OnClickListener {

	final VirusScanFragment fragment;

    GeneralScanTabClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        fragment.menuLayout.setVisibility(View.GONE);
        fragment.scheduleButtonLayout.setVisibility(View.GONE);
        fragment.scanButtonLayout.setVisibility(View.VISIBLE);
        fragment.technologyButtonLayout.setVisibility(View.GONE);
        fragment.backButton.setVisibility(View.VISIBLE);
        fragment.openTitleText
                .setText(fragment.getString(StringIds2.general_scan));
        fragment.titleText.setText("");
        // The progress area is hidden only while the button shows the start label. With any other
        // text, StartScanClickListener treats a click as a stop request, so a running scan keeps
        // its progress visible.
        if (fragment.scanVirusButton.getText().toString()
                .equals(fragment.getString(StringIds2.scan_button))) {
            fragment.scanningInfoLayout.setVisibility(View.GONE);
        }
        fragment.fullScanRadio.setChecked(true);
        fragment.partialScanRadio.setChecked(false);
        fragment.prefs.putInt("OptionsScan",
                1);
    }

    GeneralScanTabClickListener(VirusScanFragment view, byte b) {
		this (view);
	}
}
