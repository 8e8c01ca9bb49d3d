package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import com.braverex.ads.AdNotifyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppPrefs;

/** Ads are not rebuilt: with no ad offered, the daily ad start shows nothing and ends its alarm. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void noAdShowsNothingAndEndsTheAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, AppPrefs.getInstance(app).getInt("ad_nofify_id", 0));
        AdNotifyService service = Robolectric.setupService(AdNotifyService.class);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals(true, shadowOf(service).isStoppedBySelf());
    }
}
