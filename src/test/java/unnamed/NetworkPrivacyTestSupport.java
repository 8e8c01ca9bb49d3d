package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braverex.mobile.bms.batman.R;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Clears the process-wide singletons of the network-privacy part that outlive one test. */
final class NetworkPrivacyTestSupport {
    static void reset() {
        clear("unnamed.AppPrefs", "instance");
        clear("unnamed.RuleStore", "instance");
        clear("unnamed.NetworkUsageDb", "instance");
        clear("unnamed.NetworkUsageDb", "database");
        // the services the application's own start began are not the tests' to see
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    /** Presses the privacy tab's Scan as the user does and waits for the scan's counts. */
    static void scan(PrivacyFragment fragment) throws InterruptedException {
        fragment.scanFinished = false;
        fragment.getView().findViewById(R.id.button_privacy_scan).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!fragment.scanFinished && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clear(String cls, String field) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            Object value = f.get(null);
            if (value instanceof AutoCloseable) {
                ((AutoCloseable) value).close();
            }
            com.braverex.RetiredHelpers.KEPT.add(value);
            f.set(null, null);
        } catch (ClassNotFoundException e) {
            // not in the build yet
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
