package com.braverex.setup;

import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppPrefs;

/** The settings singletons outlive one Robolectric test: each test starts from this test's own. */
final class SetupTestSupport {
    static AppPrefs freshPrefs() throws ReflectiveOperationException {
        for (String cls : new String[] {"unnamed.AppPrefs", "unnamed.AccessibilityPrefs"}) {
            Field f = Class.forName(cls).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }
}
