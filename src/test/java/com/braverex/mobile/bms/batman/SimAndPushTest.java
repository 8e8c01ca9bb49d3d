package com.braverex.mobile.bms.batman;

import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.app;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.runUntil;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.sentSms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.braverex.mobile.bms.batman.operating.LockScreenService;
import com.braverex.stubs.AntiTheftServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The SIM-change alert, push commands and the push id, and the operation log's rules. */
@RunWith(RobolectricTestRunner.class)
public class SimAndPushTest {
    @Before
    public void setUp() {
        AntiTheftTestSupport.owner();
    }

    @Test
    public void aNewSimAlertsTheTrustedNumber() throws Exception {
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimSerialNumber("8984040000000000001");
        // the first card is only remembered
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        runUntil(() -> !PreferenceManager.getDefaultSharedPreferences(app)
                .getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", "").isEmpty());
        assertNull(sentSms());

        shadowOf(phone).setSimSerialNumber("8984040000000000002");
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        runUntil(() -> sentSms() != null);
        assertEquals("84912345678: " + app.getString(R.string.report_new_sim), sentSms());
        assertEquals("8984040000000000002", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", ""));
    }

    @Test
    public void aPushedLockCommandLocksWithoutAnSmsReply() throws Exception {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "LOCK_SCREEN"));
        runUntil(() -> LockScreenService.lockView != null);
        runUntil(() -> AntiTheftCommon.getAllOperations(app).get(0).getStatus() == AntiTheftCommon.OP_STATUS_REPORTED);
        List<AntiTheftOperation> log = AntiTheftCommon.getAllOperations(app);
        assertEquals(AntiTheftCommon.OP_CHANNEL_GCM, log.get(0).getChannel());
        assertEquals(AntiTheftCommon.OP_TYPE_LOCK_SCREEN, log.get(0).getType());
        assertNull(sentSms());
    }

    @Test
    public void thePushIdIsRegisteredWithTheServer() throws Exception {
        AntiTheftServer.start();
        // as the login on the anti-theft tab asks for it
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID").putExtras(new Bundle()));
        runUntil(() -> GcmCommon.isRegistered(app));
        assertEquals(GcmCommon.getRegistrationId(app), AntiTheftServer.pushIds.get("84987654321"));
        assertTrue(GcmCommon.getRegistrationId(app).startsWith(GcmCommon.SENDER_ID));
    }

    @Test
    public void operationsPastTheirCountdownAreNotReported() {
        AntiTheftOperation done = new AntiTheftOperation();
        done.setId(1);
        done.setChannel(AntiTheftCommon.OP_CHANNEL_SMS);
        done.setCountdown(0);
        done.setStatus(AntiTheftCommon.OP_STATUS_PERFORMED);
        AntiTheftCommon.saveToDatabase(app, done);
        AntiTheftOperation waiting = new AntiTheftOperation(done);
        waiting.setId(2);
        waiting.setCountdown(3);
        AntiTheftCommon.saveToDatabase(app, waiting);

        List<AntiTheftOperation> unreported = AntiTheftCommon.getUnreportedOperations(app);
        assertEquals(1, unreported.size());
        assertEquals(2, unreported.get(0).getId());
        assertEquals(AntiTheftCommon.OP_STATUS_FAILED, AntiTheftCommon.getAllOperations(app).get(0).getStatus());
    }

    @Test
    public void aBootAfterAnOsUpdateRegistersThePushIdAgain() throws Exception {
        AntiTheftServer.start();
        GcmCommon.getGcmPreferences(app).edit().putString(GcmCommon.PROPERTY_ANDROID_OS_VERSION, "4.4").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        runUntil(() -> GcmCommon.isRegistered(app));
        assertEquals(GcmCommon.getRegistrationId(app), AntiTheftServer.pushIds.get("84987654321"));
    }
}
