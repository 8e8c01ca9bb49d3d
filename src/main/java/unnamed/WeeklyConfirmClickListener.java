/*
 * OK button of the weekly schedule dialog. It takes the weekday from BackupFragment.defaultMode
 * and the minutes-of-day value saved by WeeklyTimeChangeListener, falling back to today or the
 * current time. It writes the labels and the next run time to BackupPreferences and to the
 * fragment's buttons. It then replaces any existing BackupScheduleService alarm with one that
 * repeats every seven days from that time.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braverex.backup.BackupScheduleService;

import java.util.Calendar;

final class WeeklyConfirmClickListener implements View.OnClickListener {

	WeeklyConfirmClickListener(
			WeeklyBackupCheckListener weeklyBackupCheckListener,
			AlertDialog mDialog) {
		this.owner = weeklyBackupCheckListener;
		this.dialog = mDialog;
	}

	final WeeklyBackupCheckListener owner;
	final AlertDialog dialog;

	@Override
	public final void onClick(View v) {
		BackupPreferences weeklyPrefsOK = BackupPreferences
				.getInstance(owner.fragment.getActivity());
		// defaultMode holds the Calendar day constant set by WeeklyDaySelectedListener, and it is
		// saved as backupday before any fallback.
		weeklyPrefsOK.putInt("backupday", BackupFragment.defaultMode);
		int day = BackupFragment.defaultMode;
		Calendar c1 = Calendar.getInstance();
		String dayOfTheWeek = BackupFragment.dayName(owner.fragment, day);
		// When dayName returns an empty name, today's Calendar.DAY_OF_WEEK is used for both the
		// label and the schedule.
		if (dayOfTheWeek.length() == 0) {
			dayOfTheWeek = BackupFragment.dayName(owner.fragment, c1.get(Calendar.DAY_OF_WEEK));
			day = c1.get(Calendar.DAY_OF_WEEK);
		}
		int time = weeklyPrefsOK.getInt("SchedulerBackupWeeklyHour", -1);
		int hour = time / 60;
		int minute = time - hour * 60;
		// A value of -1 (never set) gives minute -1, so the current time is saved as minutes since
		// midnight and used for the schedule; for example, 14:05 is stored as 845.
		if (minute < 0 || hour < 0) {
			weeklyPrefsOK.putInt("SchedulerBackupWeeklyHour",
					c1.get(Calendar.HOUR_OF_DAY) * 60
							+ c1.get(Calendar.MINUTE));
			owner.fragment.weeklyHourButton
					.setText(BackupFragment.formatTime(
							c1.get(Calendar.HOUR_OF_DAY),
							c1.get(Calendar.MINUTE)));
			weeklyPrefsOK.putString("textview_backup_weekly_hour",
					BackupFragment
							.formatTime(c1.get(Calendar.HOUR_OF_DAY),
									c1.get(Calendar.MINUTE)));
			hour = c1.get(Calendar.HOUR_OF_DAY);
			minute = c1.get(Calendar.MINUTE);
		} else {
			owner.fragment.weeklyHourButton
					.setText(BackupFragment.formatTime(hour, minute));
			weeklyPrefsOK.putString("textview_backup_weekly_hour",
					BackupFragment.formatTime(hour, minute));
		}
		owner.fragment.weeklyDayButton.setText(dayOfTheWeek);
		weeklyPrefsOK.putString("textview_backup_weekly_day", dayOfTheWeek);
		// nextScheduleTime turns the day, hour and minute into the first trigger time in
		// milliseconds, which the preference and the alarm both use.
		long firstTime = BackupFragment.nextScheduleTime(day, hour, minute);
		weeklyPrefsOK.putLong("nextTimeAutoBackupWeekly", firstTime);
		// Start alarm here
		weeklyPrefsOK.putBoolean("weekly_SMS_backup", true);
		Intent intentAutoBackup = new Intent(owner.fragment.getActivity()
				.getApplicationContext(), BackupScheduleService.class);
		PendingIntent pendingAutoBackup = PendingIntent.getService(
				owner.fragment.getActivity().getApplicationContext(), 0,
				intentAutoBackup, 0);

		AlarmManager am = (AlarmManager) owner.fragment.getActivity()
				.getApplicationContext()
				.getSystemService(Context.ALARM_SERVICE);
		// Cancelling first removes any alarm left by an earlier confirm; this PendingIntent
		// matches the one WeeklyBackupCheckListener cancels.
		am.cancel(pendingAutoBackup);
		// RTC_WAKEUP fires on wall-clock time and wakes the device, and the interval is seven
		// times INTERVAL_DAY.
		am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime,
				AlarmManager.INTERVAL_DAY * 7, pendingAutoBackup);
		owner.fragment.scheduleLayout.setVisibility(View.VISIBLE);
		dialog.dismiss();

	}
}
