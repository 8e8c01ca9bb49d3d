package com.braverex.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braverex.mobile.bms.batman.R;
import com.braverex.stubs.UpdateServer;
import com.braverex.ui.activity.BMSActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppPrefs;

/** The self-update check from the settings tab, against the update server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /** The update server publishes nothing newer: the check says so and records its time. */
    @Test
    public void versionCheckFindsNoNewerVersion() throws Exception {
        AppPrefs prefs = SetupTestSupport.freshPrefs();
        BMSActivity main = SetupTestSupport.settingsTab(prefs);
        UpdateServer.start();
        prefs.putString("Last time update", "");
        int toasts = ShadowToast.shownToastCount();
        main.settingsFragment.getView().findViewById(R.id.update).performClick();
        SetupTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(main.getString(R.string.dialog_have_version_update), SetupTestSupport.latestToast());
        assertTrue(prefs.getString("Last time update", "").length() > 0);
    }
}
