package com.braverex.antispam;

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
    }

    private static void clear(String cls, String field) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ClassNotFoundException e) {
            // not in the build yet
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
