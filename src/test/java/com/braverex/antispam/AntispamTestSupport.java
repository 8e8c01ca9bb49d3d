package com.braverex.antispam;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** Clears the process-wide singletons and caches that outlive one Robolectric test. */
final class AntispamTestSupport {
    static void reset() {
        clear("unnamed.AppPrefs", "instance");
        clear("unnamed.AccessibilityPrefs", "instance");
        clear("com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity", "pendingIntents");
        for (String f : new String[] {"blackList", "whiteList", "timeRules", "contactPhones", "contactNames"}) {
            clear("unnamed.CallFilter", f);
        }
        clear("unnamed.SpamDiaryDbHelper", "database");
        clear("unnamed.PrivateDiaryDatabase", "database");
        clear("unnamed.ContactDatabase", "instance");
        clear("unnamed.ContactDatabase", "database");
        for (String f : new String[] {"lastNotifiedBody", "lastNotifiedAddress", "lastObservedBody", "lastObservedAddress"}) {
            set("unnamed.SafeBoxSmsUtils", f, "");
        }
        set("com.braverex.receiver.SmsReceiver", "lastBody", "");
        set("com.braverex.receiver.SmsReceiver", "lastSender", "");
        set("com.braverex.receiver.CallReceiver", "ringingHandled", true);
        set("unnamed.BlockNotifier", "smsBlockedCount", 0);
        set("unnamed.BlockNotifier", "callBlockedCount", 0);
        set("unnamed.SmsVerifier", "verifying", false);
    }

    /** The private diary's holder keeps the first context it saw: give it this test's. */
    static void resetPrivateDiary(Context context) throws ReflectiveOperationException {
        Class<?> db = Class.forName("unnamed.PrivateDiaryDatabase");
        db.getField("appContext").set(null, context);
        Constructor<?> c = db.getDeclaredConstructor(Context.class);
        c.setAccessible(true);
        set("unnamed.DiaryDatabaseHolder", "INSTANCE", c.newInstance(context));
    }

    private static void clear(String cls, String field) {
        set(cls, field, null);
    }

    static void set(String cls, String field, Object value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            com.braverex.RetiredHelpers.KEPT.add(f.get(null));
            f.set(null, value);
        } catch (ClassNotFoundException e) {
            // not in the build yet
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
