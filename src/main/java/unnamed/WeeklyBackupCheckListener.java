/*
 * Handles the weekly backup checkbox. Turning it on first checks in BackupPreferences that a
 * destination (SD card or server) and at least one content type are chosen. It then opens a time
 * and weekday dialog whose widgets go to WeeklyTimeChangeListener, WeeklyDaySelectedListener,
 * WeeklyConfirmClickListener and WeeklyCancelClickListener, which store the choices and schedule
 * the alarm on confirm. Turning it off hides the schedule layout, cancels the
 * BackupScheduleService alarm and clears the stored next run time. State passes between these
 * classes through BackupPreferences and the static BackupFragment.defaultMode.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.braverex.backup.BackupScheduleService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class WeeklyBackupCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * The dialog listeners reach the fragment through this field via their owner reference.
	 */
	final BackupFragment fragment;

	WeeklyBackupCheckListener(BackupFragment backupFragment) {
		fragment = backupFragment;
	}

	WeeklyBackupCheckListener(BackupFragment backupFragment, byte unused) {
		this(backupFragment);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {

		BackupPreferences weeklyPrefsAuto = BackupPreferences.getInstance(fragment.getActivity());
		boolean isAlreadyEnable = weeklyPrefsAuto.getBoolean("weekly_SMS_backup", false);// default
																			// is
																			// false
		if (isAlreadyEnable && ischecked) {
			// When the flag is already on and the box is checked again, no dialog opens; the saved
			// hour and day texts go back on the buttons and the flag stays as it is.
			fragment.weeklyHourButton.setText(weeklyPrefsAuto.getString("textview_backup_weekly_hour", ""));
			fragment.weeklyDayButton.setText(weeklyPrefsAuto.getString("textview_backup_weekly_day", ""));
			return;
		} else {
			// In every other case the flag follows the box at once; the checks below and the
			// Cancel button may set it back to false.
			weeklyPrefsAuto.putBoolean("weekly_SMS_backup", ischecked);
		}
		if (ischecked) {

			boolean hasPlaceToSave = weeklyPrefsAuto.getBoolean("SaveFileInSDCARD", false);
			boolean hasServer = weeklyPrefsAuto.getBoolean("SaveFileInServer", false);
			// With both destinations unchecked, the flag is reverted and the box unchecked before
			// any dialog is built.
			if (!hasPlaceToSave && !hasServer) {
				BmsUtils.showSimpleDialog(fragment.getActivity(), fragment.getString(StringResourceIds3.select_place_to_save));
				weeklyPrefsAuto.putBoolean("weekly_SMS_backup", false);
				fragment.monthlyCheckBox.setChecked(false);
				return;
			}
			boolean hasContactToSave = weeklyPrefsAuto.getBoolean("backup_contact", false);
			boolean hasMSForhoneMToSave = weeklyPrefsAuto.getBoolean("backup_sms", false);
			boolean hasHistoryCallToSave = weeklyPrefsAuto.getBoolean("backup_callog", false);
			// The same revert happens when no content type (contacts, SMS or call log) is
			// selected.
			if (!hasContactToSave && !hasMSForhoneMToSave && !hasHistoryCallToSave) {
				BmsUtils.showSimpleDialog(fragment.getActivity(),
						fragment.getString(StringResourceIds3.select_content_to_save));
				weeklyPrefsAuto.putBoolean("weekly_SMS_backup", false);
				fragment.monthlyCheckBox.setChecked(false);
				return;
			}
			LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
			// The root view only supplies layout parameters; attachToRoot is false, so the
			// inflated layout is added to the dialog later through setView.
			View layout = inflater.inflate(R.layout.weekly_alarm_dialog,
					(ViewGroup) fragment.getActivity()
							.findViewById(ViewIds3.root_weekly_alarm_dialog),
					false);
			Button cancle = (Button) layout.findViewById(ViewIds3.cancel_weekly);
			Button ok = (Button) layout.findViewById(ViewIds3.set_time_weekly);
			final TimePicker choose_time = (TimePicker) layout
					.findViewById(ViewIds3.choose_time_weekly);
			Spinner choice_spiner = (Spinner) layout
					.findViewById(ViewIds3.choice_day_scan_weekly);

			// A missing backupday reads as -1, and that value is still passed to dayOfWeekToIndex
			// below.
			int currentDay = BackupPreferences.getInstance(fragment.getActivity()).getInt("backupday", -1);// sunday first . sunday:
												// 1 .monday: 2 .tuesday : 3 .
												// wedensday : 4 . thursday : 5
												// .friday : 6 . saturday : 7
			int time = weeklyPrefsAuto.getInt(
					"SchedulerBackupWeeklyHour", -1);
			// The stored time is minutes since midnight, so 570 gives hour 9 and minute 30. The
			// default -1 gives hour 0 and minute -1, which triggers the fallback to the current
			// clock time.
			int hour = time / 60;
			int minute = time - hour * 60;
			if (minute < 0 || hour < 0) {
				choose_time.setCurrentHour(Calendar.getInstance().get(
						Calendar.HOUR_OF_DAY));
				choose_time.setCurrentMinute(Calendar.getInstance()
						.get(Calendar.MINUTE));
			} else {
				choose_time.setCurrentHour(hour);
				choose_time.setCurrentMinute(minute);
			}

			// These are the seven spinner entries; WeeklyDaySelectedListener treats positions 0 to
			// 6 as Monday through Sunday, so this order must match that mapping.
			List<String> list = new ArrayList<String>();
			list.add(fragment.getString(StringResourceIds3.thu2));
			list.add(fragment.getString(StringResourceIds3.thu3));
			list.add(fragment.getString(StringResourceIds3.thu4));
			list.add(fragment.getString(StringResourceIds3.thu5));
			list.add(fragment.getString(StringResourceIds3.thu6));
			list.add(fragment.getString(StringResourceIds3.thu7));
			list.add(fragment.getString(StringResourceIds3.thu8));

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					fragment.getActivity(),
					android.R.layout.simple_list_item_1,
					list);
			adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
			choice_spiner.setAdapter(adapter);
			cancle.setText(fragment.getString(StringResourceIds3.cancel));
			ok.setText(fragment.getString(StringResourceIds3.ok));
			choose_time.setIs24HourView(true);
			AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
			alert.setTitle(fragment.getString(StringResourceIds3.set_time));

			alert.setView(layout);
			final AlertDialog dialog = alert.create();

			// Preselects the saved backupday, with BackupFragment converting the Calendar day
			// number into a spinner index.
			choice_spiner.setSelection(BackupFragment.dayOfWeekToIndex(currentDay));
			// The dialog is not cancelable, so it closes only through Cancel or OK, and each of
			// them sets the flag and the checkbox to match before dismissing it.
			dialog.setCancelable(false);
			dialog.show();
			cancle.setOnClickListener(new WeeklyCancelClickListener(this,
					dialog));
			choose_time.setOnTimeChangedListener(new WeeklyTimeChangeListener(
					this));
			ok.setOnClickListener(new WeeklyConfirmClickListener(this, dialog));
			choice_spiner.setOnItemSelectedListener(new WeeklyDaySelectedListener(
					this));
		} else {
			// When the box is unchecked, the schedule is taken down.
			fragment.scheduleLayout.setVisibility(View.GONE);
			BmsUtils.appendBmsLog("ALARM:Check change to NO");
			Intent intentAutoBackup = new Intent(fragment.getActivity()
					.getApplicationContext(), BackupScheduleService.class);
			// This PendingIntent uses the same service, request code 0 and flags as the one in
			// WeeklyConfirmClickListener, so it matches the scheduled one and cancel removes that
			// alarm.
			PendingIntent pendingAutoBackup = PendingIntent.getService(
					fragment.getActivity().getApplicationContext(), 0,
					intentAutoBackup, 0);
			AlarmManager am = (AlarmManager) fragment.getActivity()
					.getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			am.cancel(pendingAutoBackup);
			// Save information to Preferences
			BackupPreferences weeklyPrefsAutoNextBackup = BackupPreferences.getInstance(fragment.getActivity());
			// The stored next run time is cleared to 0 along with the cancelled alarm.
			weeklyPrefsAutoNextBackup.putLong("nextTimeAutoBackupWeekly", 0);
		}

	}
}
