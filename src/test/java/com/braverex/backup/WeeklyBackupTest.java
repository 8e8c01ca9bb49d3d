package com.braverex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.braverex.stubs.LicenseBackupServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import unnamed.AppPrefs;
import unnamed.BackupPreferences;
import unnamed.FakePhoneProvider;
import unnamed.ServerConfig;
import unnamed.SmsBackup;

/**
 * The weekly scheduled backup: the alarm's service runs a due backup to the SD card, moves the
 * next run a week on, and posts the backup notification; a run that failed offline runs again when
 * the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyBackupTest {
    @Test
    public void dueWeeklyBackupRunsAndReschedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackupPreferences prefs = dueWeeklySmsBackup(app, true);
        long due = prefs.getLong("nextTimeAutoBackupWeekly", 0);

        runScheduleService(app);

        assertEquals(due + 604800000L, prefs.getLong("nextTimeAutoBackupWeekly", 0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(due + 604800000L, alarms.getNextScheduledAlarm().triggerAtTime);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP/Mse.bkm").length() > 0);
    }

    @Test
    public void backupDueWeeksAgoIsNextDueAfterNow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackupPreferences prefs = dueWeeklySmsBackup(app, true);
        long due = prefs.getLong("nextTimeAutoBackupWeekly", 0) - 2 * 604800000L;
        prefs.putLong("nextTimeAutoBackupWeekly", due);

        runScheduleService(app);

        assertEquals(due + 3 * 604800000L, prefs.getLong("nextTimeAutoBackupWeekly", 0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(due + 3 * 604800000L, alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void backupFailedOfflineRunsAgainWhenTheNetworkReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle(); // the start's own connectivity broadcast
        LicenseBackupServer server = LicenseBackupServer.start();
        ServerConfig.backupUploadUrl = server.url("/backup/upload");
        ServerConfig.backupDownloadUrl = server.url("/backup/download");
        AppPrefs.getInstance(app).putString("HavePhoneNumber", "");
        BackupPreferences prefs = dueWeeklySmsBackup(app, false);
        prefs.putBoolean("SaveFileInServer", true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        runScheduleService(app);
        File copy = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP/Mse.bkm");
        assertFalse(prefs.getBoolean("weekly_backup_is_sucesss", true));
        assertFalse(copy.exists());

        shadowOf(cm).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && copy.length() == 0; i++) {
            Thread.sleep(20);
        }
        server.stop();
        assertTrue(copy.length() > 0);
    }

    @Test
    public void serverCopyThatCannotBeReadIsNotOverwritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LicenseBackupServer server = LicenseBackupServer.start();
        ServerConfig.backupUploadUrl = server.url("/backup/upload");
        ServerConfig.backupDownloadUrl = server.url("/backup/download");
        AppPrefs.getInstance(app).putString("HavePhoneNumber", "0912345678");
        AppPrefs.getInstance(app).putString("MD5Pass", "5f4dcc3b5aa765d61d8327deb882cf99");
        BackupPreferences prefs = dueWeeklySmsBackup(app, false);
        prefs.putBoolean("SaveFileInServer", true);
        runScheduleService(app);

        app.getContentResolver().delete(Uri.parse("content://sms"), null, null);
        ContentValues sms = new ContentValues();
        sms.put("address", "0911111111");
        sms.put("date", 5000L);
        sms.put("body", "newer");
        app.getContentResolver().insert(Uri.parse("content://sms"), sms);
        prefs.putLong("nextTimeAutoBackupWeekly", System.currentTimeMillis() - 60000L);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1419);
        LicenseBackupServer gone = LicenseBackupServer.start();
        ServerConfig.backupDownloadUrl = gone.url("/backup/download");
        gone.stop();
        runScheduleService(app);
        assertFalse(prefs.getBoolean("weekly_backup_is_sucesss", true));

        ServerConfig.backupDownloadUrl = server.url("/backup/download");
        String dir = app.getCacheDir() + "/";
        assertTrue(SmsBackup.downloadBackup(app, dir, "Mse.bkm", SmsBackup.smsType));
        server.stop();
        SmsBackup.decompressFile(app, dir + "Mse.bkm", dir + "Mse.xml");
        String copy = new String(Files.readAllBytes(new File(dir + "Mse.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(copy, copy.contains(Base64.getEncoder().encodeToString("weekly".getBytes(StandardCharsets.UTF_8))));
    }

    /** An SMS in the fake provider and a weekly SMS backup that fell due a minute ago. */
    private static BackupPreferences dueWeeklySmsBackup(Application app, boolean toSdCard) {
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
        prefs.putBoolean("SaveFileInSDCARD", toSdCard);
        prefs.putBoolean("SaveFileInServer", false);
        prefs.putBoolean("backup_sms", true);
        prefs.putLong("nextTimeAutoBackupWeekly", System.currentTimeMillis() - 60000L);
        return prefs;
    }

    /** The alarm's service runs; waits for the backup thread's notification. */
    private static void runScheduleService(Application app) throws InterruptedException {
        Robolectric.buildService(BackupScheduleService.class).create().get().onHandleIntent(null);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200 && shadowOf(nm).getNotification(1419) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(shadowOf(nm).getNotification(1419));
    }
}
