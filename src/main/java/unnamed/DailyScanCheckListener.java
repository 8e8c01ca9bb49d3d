/*
 * Checked-change handler for the daily option: when it becomes checked it calls the fragment's
 * scanSchedule, and unchecking does nothing.
 */
package unnamed;

import android.widget.CompoundButton;

public final class DailyScanCheckListener implements
        CompoundButton.OnCheckedChangeListener {       	
    final VirusScanFragment fragment;

    public DailyScanCheckListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked == true) {
            // Mode 2 sits between 1 in ScheduledScanCheckListener and 3 in
            // WeeklyScanCheckListener.
            fragment.scanSchedule(2);
        }
    }

}
