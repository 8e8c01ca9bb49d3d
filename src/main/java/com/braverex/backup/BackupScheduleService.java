package com.braverex.backup;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.BackupPreferences;
import unnamed.BackupManager2;

public class BackupScheduleService extends IntentService {

    public BackupScheduleService() {
        super("BackupScheduleService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (AppPrefs.getInstance(getApplicationContext()).isBackupLogEnabled(false)) {
            BmsUtils.appendBmsLog("LOG::BackupScheduleService::onHandleIntent()");
        }

        survey(getApplicationContext());
    }

    private void survey(Context context) {

        BackupPreferences backupPrefs = BackupPreferences.getInstance(context);

        if (backupPrefs.getBoolean("weekly_SMS_backup", false)) {

            // 0 means no weekly schedule has been stored, so nothing is done.
            long nextTimeAutoBackupWeekly = BackupPreferences.getInstance(getApplicationContext()).getLong("nextTimeAutoBackupWeekly", 0);

            if (nextTimeAutoBackupWeekly == 0) {
                return;
            }

            // The backup runs only once the stored due time has passed. Otherwise the service
            // exits without rescheduling.
            if (nextTimeAutoBackupWeekly < System.currentTimeMillis()) {

                long milisecondInWeek = 604800000l;//7*24*3600*1000

                // This moves the due time forward in whole weeks from the old due time, not from now,
                // until it is in the future, so a late run stays on the original weekday and hour. For example, a due time of
                // day 0 at 02:00 that runs on day 3 becomes day 7 at 02:00.
                while (nextTimeAutoBackupWeekly <= System.currentTimeMillis()) {
                    nextTimeAutoBackupWeekly = nextTimeAutoBackupWeekly + milisecondInWeek; // them mot tuan
                }
                BackupPreferences.getInstance(getApplicationContext()).putLong("nextTimeAutoBackupWeekly", nextTimeAutoBackupWeekly);
                Intent newBackupSmsIntent = new Intent(getApplicationContext(), BackupScheduleService.class);
                // Request code 0 with the same explicit intent matches the existing PendingIntent,
                // so setRepeating replaces the previous alarm rather than adding a second one.
                PendingIntent newBackupSmsPendingIntent = PendingIntent.getService(getApplicationContext(), 0, newBackupSmsIntent, 0);

                AlarmManager nextTimeBackUpAlarm = (AlarmManager) getApplicationContext()
                        .getSystemService(Context.ALARM_SERVICE);
                nextTimeBackUpAlarm.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeAutoBackupWeekly, milisecondInWeek, newBackupSmsPendingIntent);

                // da tao lich sao luu


                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                    BackupManager2 newBackup = new BackupManager2(getApplicationContext());
                    newBackup.runBackup(true);

                }

            }
        }
    }

}
