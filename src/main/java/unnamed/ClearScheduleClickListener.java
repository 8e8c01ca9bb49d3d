/*
 * Click handler that unchecks the fragment's not-scheduled and daily radios, then asks the
 * fragment to cancel its scan schedule.
 */
package unnamed;

import android.view.View;

public final class ClearScheduleClickListener implements
        View.OnClickListener {
		
	final VirusScanFragment fragment;

    public ClearScheduleClickListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onClick(View v) {

        fragment.notScheduledRadio.setChecked(false);
        fragment.dailyRadio.setChecked(false);

        fragment.cancelScanSchedule();

    }

}
