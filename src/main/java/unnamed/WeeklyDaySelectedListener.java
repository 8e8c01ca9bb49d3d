/*
 * Records the weekday chosen in the schedule dialog's spinner. It converts the position to a
 * Calendar day constant and stores it in the static BackupFragment.defaultMode, which
 * WeeklyConfirmClickListener reads when OK is pressed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

final class WeeklyDaySelectedListener implements AdapterView.OnItemSelectedListener {
	 WeeklyDaySelectedListener(
			WeeklyBackupCheckListener weeklyBackupCheckListener) {
		 owner=weeklyBackupCheckListener;
	}
	final WeeklyBackupCheckListener owner;
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A position outside 0 to 6 leaves day at 0, which is not one of the Calendar day
		// constants.
		int day = 0;
		switch (position) {
		case 0:
			day = Calendar.MONDAY; // monday
			break;
		case 1:
			day = Calendar.TUESDAY;// tuesday
			break;
		case 2:
			day = Calendar.WEDNESDAY; // wednesday
			break;
		case 3:
			day = Calendar.THURSDAY; // thursday
			break;
		case 4:
			day = Calendar.FRIDAY; // friday
			break;
		case 5:
			day = Calendar.SATURDAY; // saturday
			break;
		case 6:
			day = Calendar.SUNDAY; // sunday
			break;

		}
		BackupFragment.defaultMode=day;
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
