package com.braverex.setup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppPrefs;
import unnamed.ViewIds4;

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

    /** A logged-in user on the main screen's settings tab. */
    static BMSActivity settingsTab(AppPrefs prefs) {
        prefs.putString("HavePhoneNumber", "84912345678");
        prefs.putString("MD5Pass", "5f4dcc3b5aa765d61d8327deb882cf99");
        return openSettingsTab(prefs);
    }

    /** The main screen's settings tab, for the account the settings hold. */
    static BMSActivity openSettingsTab(AppPrefs prefs) {
        prefs.putBoolean("welcome", true);
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        main.findViewById(R.id.tv_layout_setting_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the main looper until a server's answer has been handled. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the app's latest toast (a toast with its own view). */
    static String latestToast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(ViewIds4.content_textview);
        return text.getText().toString();
    }
}
