/*
 * Click handler that unchecks the not-scheduled and weekly radios, then asks the fragment to reset
 * its remarks.
 */
package unnamed;

import android.view.View;

public final class ResetScheduleClickListener implements
        View.OnClickListener {
	
	final VirusScanFragment fragment;

    public ResetScheduleClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {

        fragment.notScheduledRadio.setChecked(false);
        fragment.weeklyRadio.setChecked(false);

        fragment.resetRemarks();

    }

}
