/*
 * Handles the OK button of the daily time dialog. It reads the minute-of-day count that the picker
 * listener stored, or uses the current time when none is stored. It then shows and saves the
 * formatted time, marks the schedule mode as daily and replaces any pending scan alarm with one
 * that repeats every day. It works directly on VirusScanFragment's prefs, alarmManager and
 * dailyHourButton fields.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import java.util.Calendar;

final class DailyScheduleOkListener implements View.OnClickListener
{
    final VirusScanFragment fragment;

    final AlertDialog dialog;

    DailyScheduleOkListener(VirusScanFragment virusScanFragment, AlertDialog alertDialog)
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

        int temp = this.fragment.prefs.getInt("SchedulerDaily", -1);
        // The stored value is hour*60+minute, so 570 decodes to hour 9 and minute 30. The unset
        // default -1 gives hour 0 and minute -1, because integer division truncates toward zero,
        // and the check below then treats it as unset.
        int dailyHour = temp / 60;
        int dailyMinute = temp - dailyHour * 60;

        if (dailyMinute < 0 || dailyHour < 0)
        {
            Calendar calendar = Calendar.getInstance();
            // The current time is written back so the pref, the button text and the alarm all
            // agree.
            this.fragment.prefs.putInt("SchedulerDaily", calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
            this.fragment.dailyHourButton.setText(this.fragment.formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
            this.fragment.prefs.putString("textview_daily_hour", this.fragment.formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
            dailyHour = calendar.get(Calendar.HOUR_OF_DAY);
            dailyMinute = calendar.get(Calendar.MINUTE);
        }
        else
        {
            this.fragment.dailyHourButton.setText(this.fragment.formatTime(dailyHour, dailyMinute));
            this.fragment.prefs.putString("textview_daily_hour", this.fragment.formatTime(dailyHour, dailyMinute));
        }

        long nextScanTime = AntivirusScanner.nextDailyTimeMillis(dailyHour, dailyMinute);
        this.fragment.prefs.putLong("LastTimeScheduleVirusScan", nextScanTime);
        // 2 is the daily mode that scheduledRadioSelect and enableScheduleButtons read.
        this.fragment.prefs.putInt("SchedulerScan", 2);
        AlarmManager alarmManager = this.fragment.alarmManager == null
                ? (AlarmManager)this.fragment.getActivity().getApplicationContext().getSystemService("alarm")
                : this.fragment.alarmManager;
        Intent intent = new Intent(this.fragment.getActivity().getApplicationContext(), ScheduleScanReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this.fragment.getActivity().getApplicationContext(), 0, intent, 0);
        // Both schedule OK listeners build the same broadcast PendingIntent, with request code 0
        // and the same receiver, so this cancel drops any earlier daily or weekly alarm before the
        // new one is set.
        alarmManager.cancel(alarmIntent);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, AntivirusScanner.nextDailyTimeMillis(dailyHour, dailyMinute), AlarmManager.INTERVAL_DAY, alarmIntent);
        this.dialog.dismiss();
    }
}
