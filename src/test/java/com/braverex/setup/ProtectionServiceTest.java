package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import com.braverex.core.AutoProtect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.BmsUtils;

/** Background protection: boot starts the service, which shows its notification and watches SMS and calls. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionServiceTest {
    @Test
    public void bootStartsProtectionWithItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices(); // what the application's own start began
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoProtect.class.getName(), started.getComponent().getClassName());

        AutoProtect service = Robolectric.buildService(AutoProtect.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(1411, shadowOf(service).getLastForegroundNotificationId());
        assertFalse(shadowOf(app.getContentResolver()).getContentObservers(BmsUtils.smsUri).isEmpty());
        assertFalse(shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).isEmpty());
    }

    @Test
    public void aSecondStartAddsNoSmsOrCallReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        Intent call = new Intent("android.intent.action.PHONE_STATE");
        ServiceController<AutoProtect> service = Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);
        int smsReceivers = shadowOf(app).getReceiversForIntent(sms).size();
        int callReceivers = shadowOf(app).getReceiversForIntent(call).size();
        service.startCommand(0, 2);
        assertEquals(smsReceivers, shadowOf(app).getReceiversForIntent(sms).size());
        assertEquals(callReceivers, shadowOf(app).getReceiversForIntent(call).size());
    }
}
