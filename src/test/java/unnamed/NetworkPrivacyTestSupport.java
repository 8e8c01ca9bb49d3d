package unnamed;

import java.lang.reflect.Field;

/** Clears the process-wide singletons of the network-privacy part that outlive one test, and the services the application started. */
final class NetworkPrivacyTestSupport {
    static void reset() {
        clear("unnamed.AppPrefs", "instance");
        clear("unnamed.RuleStore", "instance");
        clear("unnamed.NetworkUsageDb", "instance");
        clear("unnamed.NetworkUsageDb", "database");
        // the application starts its own services (NetworkTimerProcesser) on connectivity
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    private static void clear(String cls, String field) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            Object value = f.get(null);
            if (value instanceof AutoCloseable) {
                ((AutoCloseable) value).close();
            }
            f.set(null, null);
        } catch (ClassNotFoundException e) {
            // not in the build yet
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
