package com.braverex.mobile.bms.batman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.braverex.core.AutoProtect;
import com.braverex.safebox.FakePhone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/** The phone around the anti-theft part: an owner's account, incoming SMS, and a host for the services. */
final class AntiTheftTestSupport {
    static final String OWNER = "+84912345678";
    static final String PASSWORD = "secret12";
    static Application app;
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

    /** A logged-in owner with a trusted number; AutoProtect started as the app starts it. */
    static AppPrefs owner() {
        for (String[] f : new String[][] {{"unnamed.AppPrefs", "instance"}, {"unnamed.AccessibilityPrefs", "instance"},
                {"com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager", "instance"},
                {"com.braverex.mobile.bms.batman.common.AntiTheftCommon$LocaleConfiguration", "instance"},
                {"com.braverex.mobile.bms.batman.operating.LockScreenService", "lockView"},
                {"com.braverex.mobile.bms.batman.gcm.GcmCommon", "regId"},
                {"unnamed.ContactDatabase", "instance"}, {"unnamed.ContactDatabase", "database"}}) { // safe-box contacts of earlier tests
            set(f[0], f[1], null);
        }
        set("com.braverex.receiver.SmsReceiver", "lastBody", "");
        running.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.RECEIVE_SMS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA",
                "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
                "android.permission.BROADCAST_SMS"); // the radio's, as the app sends the SMS here
        AppPrefs prefs = AppPrefs.getInstance(app);
        prefs.putString("HavePhoneNumber", "84987654321");
        prefs.putString("MD5Pass", BmsUtils.md5Hex(("SALT_PREFIX" + PASSWORD + "SALT_SUFFIX").getBytes()));
        prefs.putString("countrycode", "84");
        prefs.putString("Have2PhoneNumber", "84912345678");
        // the phone's SMS service, which SmsManager asks for the subscription to send on
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(),
                new Class<?>[] {ISms.class}, (proxy, m, args) -> m.getName().equals("asBinder") ? new Binder()
                        : m.getReturnType() == int.class ? 1 : m.getReturnType() == boolean.class ? false : null));
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        sms.clearLastSentMultipartTextMessageParams();
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);
        while (shadowOf(app).getNextStartedService() != null) {
            // what AutoProtect starts besides is no part of these tests
        }
        return prefs;
    }

    static int count(FakePhone phone, Uri uri) {
        try (Cursor c = phone.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    static void set(String cls, String field, Object value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            com.braverex.RetiredHelpers.KEPT.add(f.get(null));
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An SMS arriving from the network (SMS_RECEIVED with a GSM PDU). */
    static void receiveSms(String from, String text) {
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {FakePhone.pdu(from, text)}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS the phone sent, as "address: text", or null. */
    static String sentSms() {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        if (sms.getLastSentMultipartTextMessageParams() != null) {
            ShadowSmsManager.TextMultipartParams p = sms.getLastSentMultipartTextMessageParams();
            return p.getDestinationAddress() + ": " + String.join("", p.getParts());
        }
        ShadowSmsManager.TextSmsParams p = sms.getLastSentTextMessageParams();
        return p == null ? null : p.getDestinationAddress() + ": " + p.getText();
    }

    /** The running instance of a service, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> c = running.get(cls.getName());
        return c == null ? null : (T) c.get();
    }

    /** Plays the system: starts and stops the services the app asks for until done holds (20 s at most). */
    static void runUntil(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        int startId = 100;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            Intent stopped = started == null ? shadowOf(app).getNextStoppedService() : null;
            if (started != null && !started.getComponent().getClassName().matches("com\\.braverex\\.(mobile|sms)\\..*")) {
                continue;
            } else if (started != null) {
                String name = started.getComponent().getClassName();
                ServiceController<? extends Service> c = running.get(name);
                if (c == null) {
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                    running.put(name, c);
                }
                c.withIntent(started).startCommand(0, startId++);
            } else if (stopped != null && running.containsKey(stopped.getComponent().getClassName())) {
                running.remove(stopped.getComponent().getClassName()).destroy();
            } else {
                Thread.sleep(20);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
