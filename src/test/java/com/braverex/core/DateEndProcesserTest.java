package com.braverex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.braverex.license.GiaHanBMSPopupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;

/**
 * The daily expiry check: expiry, the renewal popup's days-left bands, the backup reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class DateEndProcesserTest {
    private static final long DAY = 86400000L;
    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
        prefs.putBoolean("active", true);
        prefs.putString("HavePhoneNumber", "0912345678");
        prefs.putString("MD5Pass", "x");
    }

    private Intent runCheck() {
        DateEndProcesser service = Robolectric.buildService(DateEndProcesser.class).create().get();
        service.onHandleIntent(new Intent(app, DateEndProcesser.class));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void passedEndDateSetsExpired() {
        prefs.putLong("date_end", System.currentTimeMillis() - DAY);
        // the protection service sets the daily alarm that runs the check
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);
        shadowOf(app).clearNextStartedActivities();
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream().anyMatch(a -> a.interval == DAY
                && DateEndProcesser.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())));
        assertNull(runCheck());
        assertTrue(prefs.getBoolean("experied", false));
    }

    @Test
    public void renewalPopupShowsOncePerDaysLeftBand() {
        prefs.putLong("date_end", System.currentTimeMillis() + 8 * DAY);
        Intent popup = runCheck();
        assertEquals(GiaHanBMSPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertFalse(prefs.getBoolean("experied", false));
        assertNull(runCheck());

        prefs.putLong("date_end", System.currentTimeMillis() + 15 * DAY);
        assertNotNull(runCheck());

        prefs.putLong("date_end", System.currentTimeMillis() + 3 * DAY);
        assertNull(runCheck());
        assertFalse(prefs.getBoolean("IS_SHOW_GIA_HAN_POPUP", true));
    }

    @Test
    public void backupReminderAfterThirtyDaysWithoutBackup() {
        prefs.putLong("date_end", -1L);
        prefs.putLong("last_time_backup", System.currentTimeMillis() - 31 * DAY);
        runCheck();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1411));
        assertTrue(prefs.getBoolean("CAN_SHOW_BACKUP", false));
    }
}
