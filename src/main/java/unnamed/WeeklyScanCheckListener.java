/*
 * When its radio becomes checked, calls the fragment's scanSchedule with mode 3; unchecking does
 * nothing, matching the daily listener's pattern.
 */
package unnamed;

import android.widget.CompoundButton;

public final class WeeklyScanCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    final VirusScanFragment fragment;

    public WeeklyScanCheckListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked == true) {
            fragment.scanSchedule(3);
        }
    }

}
