/*
 * Handles the OK button of the weekly schedule dialog. It saves defaultScanDay as the scan day and
 * takes the time the weekly picker listener stored, or the current time if none is stored. It then
 * shows and saves the day and time texts, marks the mode as weekly and replaces any pending scan
 * alarm with one that repeats every seven days. It works directly on VirusScanFragment's prefs,
 * alarmManager and weekly buttons.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import java.util.Calendar;

final class WeeklyScheduleOkListener implements View.OnClickListener
{
    final VirusScanFragment fragment;

    final AlertDialog dialog;

    WeeklyScheduleOkListener(VirusScanFragment virusScanFragment, AlertDialog alertDialog)
    {
        this.fragment = virusScanFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v)
    {
        // The prefs field may still be null if onCreate has not run, so it is looked up here
        // before use.
        if (this.fragment.prefs == null)
        {
            this.fragment.prefs = AppPrefs.getInstance(this.fragment.getActivity());
        }
        // The day that is saved and scheduled is the static defaultScanDay; "scanday" is what
        // showWeeklyTimeDialog reads to preselect the spinner.
        this.fragment.prefs.putInt("scanday", VirusScanFragment.defaultScanDay);
        int scanDay = VirusScanFragment.defaultScanDay;
        Calendar c = Calendar.getInstance();
        String dayOfWeek = this.fragment.dayName(scanDay);
        // dayName returns an empty string for values outside 1 to 7. In that case today's day of
        // week is used for both the label and the alarm.
        if (dayOfWeek.length() == 0)
        {
            dayOfWeek = this.fragment.dayName(c.get(Calendar.DAY_OF_WEEK));
            scanDay = c.get(Calendar.DAY_OF_WEEK);
        }

        int temp = this.fragment.prefs.getInt("SchedulerWeeklyHour", -1);
        // The stored value is hour*60+minute, so 1230 decodes to 20:30. The unset -1 yields minute
        // -1, and the current time is used instead.
        int scanHour = temp / 60;
        int scanMinute = temp - scanHour * 60;

        if (scanMinute < 0 || scanHour < 0)
        {
            this.fragment.prefs.putInt("SchedulerWeeklyHour", c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
            this.fragment.weeklyHourButton.setText(this.fragment.formatTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
            this.fragment.prefs.putString("textview_weekly_hour", this.fragment.formatTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
            scanHour = c.get(Calendar.HOUR_OF_DAY);
            scanMinute = c.get(Calendar.MINUTE);
        }
        else
        {
            this.fragment.weeklyHourButton.setText(this.fragment.formatTime(scanHour, scanMinute));
            this.fragment.prefs.putString("textview_weekly_hour", this.fragment.formatTime(scanHour, scanMinute));
        }

        // The day text is saved as "textview_weekly_day", the same key that onResume shows on the
        // day button.
        this.fragment.weeklyDayButton.setText(dayOfWeek);
        this.fragment.prefs.putString("textview_weekly_day", dayOfWeek);
        long nextScanTime = AntivirusScanner.nextWeekdayTimeMillis(scanDay, scanHour, scanMinute);
        this.fragment.prefs.putLong("LastTimeScheduleVirusScan", nextScanTime);
        // 3 is the weekly mode that scheduledRadioSelect and enableScheduleButtons read.
        this.fragment.prefs.putInt("SchedulerScan", 3);
        AlarmManager alarmManager = this.fragment.alarmManager == null
                ? (AlarmManager)this.fragment.getActivity().getApplicationContext().getSystemService("alarm")
                : this.fragment.alarmManager;
        Intent intent = new Intent(this.fragment.getActivity().getApplicationContext(), ScheduleScanReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this.fragment.getActivity().getApplicationContext(), 0, intent, 0);
        // This uses the same request code 0 and receiver as the daily listener, so the cancel also
        // removes a daily alarm before the weekly one is set.
        alarmManager.cancel(alarmIntent);
        // The repeat interval is seven days in milliseconds, INTERVAL_DAY times 7.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, AntivirusScanner.nextWeekdayTimeMillis(scanDay, scanHour, scanMinute), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
        this.dialog.dismiss();
    }
}
