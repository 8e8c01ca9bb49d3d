/*
 * Switches the shared VirusScanFragment back to its anti-virus menu: it hides the scan, schedule
 * and technology panels, shows the menu, resets both titles and hides the back button. Unlike the
 * other tab handlers, it sets the fragment's scanning flag to true.
 */
package unnamed;

import android.view.View;

final class AntiVirusTabClickListener implements View.OnClickListener {
	
	final VirusScanFragment fragment;

    AntiVirusTabClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {
        fragment.scanButtonLayout.setVisibility(View.GONE);
        fragment.scheduleButtonLayout.setVisibility(View.GONE);
        fragment.technologyButtonLayout.setVisibility(View.GONE);
        fragment.menuLayout.setVisibility(View.VISIBLE);
        fragment.openTitleText.setText(fragment
                .getString(StringIds2.anti_virus_title));
        fragment.titleText.setText("");
        fragment.backButton.setVisibility(View.GONE);

        fragment.scanning = true;
    }

    /**
     * The byte argument is ignored; this only forwards to the one-argument constructor.
     */
    AntiVirusTabClickListener(VirusScanFragment view, byte b) {
		this(view);
	}
}
