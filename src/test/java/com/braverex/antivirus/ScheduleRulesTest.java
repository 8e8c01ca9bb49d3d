package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import unnamed.AntivirusScanner;
import unnamed.AppPrefs;
import unnamed.StringIds2;
import unnamed.ViewIds2;

/** The schedule's rules: the weekly alarm's day and repeat, turning it off, the screen-on catch-up. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRulesTest {
    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
    }

    @Test
    public void weeklyAlarmFallsOnTheChosenDayAndOffRemovesIt() {
        prefs.putInt("SchedulerWeeklyHour", 8 * 60 + 15);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class).setup().get();
        host.findViewById(ViewIds2.scanSche_weekly_radio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(ViewIds2.choice_day_scan_weekly)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(ViewIds2.set_time_weekly).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.WEDNESDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(app.getString(StringIds2.thu4), ((Button) host.findViewById(ViewIds2.b_fragment_scan_schedule_weekly_day)).getText().toString());
        assertEquals(3, prefs.getInt("SchedulerScan", 0));

        host.findViewById(ViewIds2.notsche_radio).performClick();
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(1, prefs.getInt("SchedulerScan", 0));
    }

    @Test
    public void screenOnStartsTheScheduledScanOnlyOnceItIsDue() {
        prefs.putInt("SchedulerScan", 2);
        prefs.putLong("LastTimeScheduleVirusScan", System.currentTimeMillis() + 3600000);
        AntivirusScanner.runScheduledScan(app);
        assertEquals(0, shadowOf(app).getAllStartedServices().stream().filter(i -> i.getComponent().getClassName().equals(ScanService.class.getName())).count());
        prefs.putLong("LastTimeScheduleVirusScan", System.currentTimeMillis() - 1000);
        AntivirusScanner.runScheduledScan(app);
        assertEquals(1, AvTestSupport.startedService(app, ScanService.class).getIntExtra("code_background_scan_type", 0));
    }
}
