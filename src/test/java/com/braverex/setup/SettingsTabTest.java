package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import com.braverex.mobile.bms.batman.R;
import com.braverex.ui.activity.BMSActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppPrefs;

/** The settings tab of the main screen writes the language the user picks. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /** A language picked by the user is stored and the main screen starts again in it. */
    @Test
    public void chosenLanguageIsStored() throws Exception {
        AppPrefs prefs = SetupTestSupport.freshPrefs();
        BMSActivity main = SetupTestSupport.settingsTab(prefs);
        Spinner languages = main.settingsFragment.getView().findViewById(R.id.language_spinner);
        long now = SystemClock.uptimeMillis();
        languages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        languages.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("language", 0));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(BMSActivity.class.getName(), restart.getComponent().getClassName());
    }
}
