/*
 * When its radio becomes checked, it clears scheduled scanning: it stores SchedulerScan 1, cancels
 * the fragment's own alarm, applies schedule mode 1, unchecks the daily and weekly radios and
 * cancels any alarm aimed at ScheduleScanReceiver. Unchecking does nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

public final class ScheduledScanCheckListener implements
        CompoundButton.OnCheckedChangeListener {
	
	final VirusScanFragment fragment;

    public ScheduledScanCheckListener(VirusScanFragment view) {
        fragment = view;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked == true) {
            fragment.prefs.putInt("SchedulerScan", 1);

            // Both fields are checked because the fragment may hold no alarm yet.
            if (fragment.alarmManager != null && fragment.alarmIntent != null) {
                fragment.alarmManager.cancel(fragment.alarmIntent);
            }
            fragment.scanSchedule(1);
            // The daily and weekly listeners act only on a checked state, so these unchecks
            // schedule nothing.
            fragment.dailyRadio.setChecked(false);
            fragment.weeklyRadio.setChecked(false);

            Intent effectorConfigReceiver = new Intent(fragment.getActivity()
                    .getApplicationContext(), ScheduleScanReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast(fragment.getActivity()
                    .getApplicationContext(),
                    0,
                    effectorConfigReceiver,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) fragment.getActivity()
                    .getApplicationContext()
                    .getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.cancel removes alarms whose intent is equal under Intent.filterEquals,
            // so this clears an alarm set for ScheduleScanReceiver without needing the original
            // PendingIntent.
            alarmManager.cancel(pi);
        }
    }

}
