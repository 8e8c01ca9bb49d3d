package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;

import unnamed.AppPrefs;
import unnamed.StringIds2;
import unnamed.ViewIds2;

/** Job 2: the daily schedule sets the alarm; the alarm's scan notifies its result. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledScanTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void dailyScheduleAlarmRunsTheScanThatNotifiesTheThreat() throws Exception {
        AvTestSupport.listBadSignature(app, AvTestSupport.install(app, "com.example.bad", "Bad app"));
        AppPrefs.getInstance(app).putInt("SchedulerDaily", 21 * 60 + 30);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class).setup().get();

        host.findViewById(ViewIds2.scanSche_daily_radio).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds2.set_time_daily).performClick();

        assertEquals(2, AppPrefs.getInstance(app).getInt("SchedulerScan", 0));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = AvTestSupport.startedService(app, ScanService.class);
        Robolectric.buildService(ScanService.class, scan).create().startCommand(0, 1);
        ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        AvTestSupport.waitFor(() -> notes.getNotification(1417) != null && !ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(app.getString(StringIds2.virus_found) + " 1",
                notes.getNotification(1417).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
