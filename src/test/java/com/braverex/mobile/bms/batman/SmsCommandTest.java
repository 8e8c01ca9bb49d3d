package com.braverex.mobile.bms.batman;

import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.OWNER;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.PASSWORD;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.app;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.receiveSms;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.runUntil;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.sentSms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AccessibilityPrefs;
import unnamed.AppPrefs;

/** Commands sent to the phone by SMS: each one as SmsReceiver hands it on, and the reply it earns. */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest {
    AppPrefs prefs;

    @Before
    public void setUp() {
        prefs = AntiTheftTestSupport.owner();
    }

    @Test
    public void locationWithThePasswordRepliesWithThePosition() throws Exception {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        receiveSms("+84977000111", "location " + PASSWORD);
        // kept out of the inbox
        assertEquals(12, AccessibilityPrefs.getInstance(app).getInt("KEY_BLOCKED_SMS_TYPE", 0));

        runUntil(() -> !shadowOf(lm).getLocationUpdateListeners().isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.0285);
        fix.setLongitude(105.8542);
        fix.setAccuracy(12);
        shadowOf(lm).simulateLocation(fix);
        runUntil(() -> sentSms() != null);

        String reply = sentSms();
        assertTrue(reply, reply.startsWith("+84977000111: Latitude: 21.0285; Longitude: 105.854;"));
        assertTrue(reply, reply.endsWith("position.php?&x=21.0285&y=105.8542&a=12.0"));
        List<AntiTheftOperation> log = AntiTheftCommon.getAllOperations(app);
        assertEquals(1, log.size());
        assertEquals(AntiTheftCommon.OP_TYPE_LOCATION, log.get(0).getType());
        assertEquals(AntiTheftCommon.OP_STATUS_REPORTED, log.get(0).getStatus());
    }
}
