package com.braverex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import unnamed.BackupPreferences;
import unnamed.FakePhoneProvider;

/**
 * The weekly scheduled backup: the alarm's service runs a due backup to the SD card, moves the
 * next run a week on, and posts the backup notification.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyBackupTest {
    @Test
    public void dueWeeklyBackupRunsAndReschedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakePhoneProvider.class, "sms");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentValues sms = new ContentValues();
        sms.put("address", "0987654321");
        sms.put("date", 1000L);
        sms.put("type", 1);
        sms.put("body", "weekly");
        app.getContentResolver().insert(Uri.parse("content://sms"), sms);
        BackupPreferences prefs = BackupPreferences.getInstance(app);
        prefs.putBoolean("weekly_SMS_backup", true);
        prefs.putBoolean("SaveFileInSDCARD", true);
        prefs.putBoolean("backup_sms", true);
        long due = System.currentTimeMillis() - 60000L;
        prefs.putLong("nextTimeAutoBackupWeekly", due);

        BackupScheduleService service = Robolectric.buildService(BackupScheduleService.class).create().get();
        service.onHandleIntent(null);

        assertEquals(due + 604800000L, prefs.getLong("nextTimeAutoBackupWeekly", 0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(due + 604800000L, alarms.getNextScheduledAlarm().triggerAtTime);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200 && shadowOf(nm).getNotification(1419) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(shadowOf(nm).getNotification(1419));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP/Mse.bkm").length() > 0);
    }
}
