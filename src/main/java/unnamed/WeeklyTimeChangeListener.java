/*
 * Saves every change in the schedule dialog's time picker as minutes since midnight under
 * SchedulerBackupWeeklyHour, so 9:30 becomes 570; WeeklyConfirmClickListener reads it back and
 * splits it into hour and minute.
 */
package unnamed;

import android.widget.TimePicker;

final class WeeklyTimeChangeListener implements TimePicker.OnTimeChangedListener{
	  WeeklyTimeChangeListener(
			WeeklyBackupCheckListener weeklyBackupCheckListener) {
		this.owner= weeklyBackupCheckListener;
	} 
	final WeeklyBackupCheckListener owner;
	@Override
	public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
		BackupPreferences weeklyPrefsWeeklyTime = BackupPreferences
				.getInstance(owner.fragment.getActivity());
		weeklyPrefsWeeklyTime.putInt("SchedulerBackupWeeklyHour",
				hour * 60 + minute);
	}
}
