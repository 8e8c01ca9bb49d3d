package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braverex.antivirus.AvTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: the memory boost kills the apps the process scan found and counts their memory. */
@RunWith(RobolectricTestRunner.class)
public class MemoryBoostTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void boostKillsTheFoundAppAndCountsItsMemory() throws Exception {
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class, new Intent().putExtra("cleaner", true)).setup().get();
        CleanerFragment cleaner = (CleanerFragment) host.getSupportFragmentManager().getFragments().get(0);
        // On a device the scan reads the running apps from ps; here the test stands in for what it found.
        ProcessInfo game = ProcessInfo.obtain();
        game.packageName = "com.example.game";
        game.memoryMb = 2048;
        cleaner.appScanner.processes.add(game);
        cleaner.appScanner.totalListener.onTotal(2048);
        AvTestSupport.waitFor(() -> cleaner.memoryLayout.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(StringResourceIds5.clean_memory) + " 2.0 MB", cleaner.memoryText.getText().toString());

        cleaner.memoryLayout.performClick();
        assertEquals("com.example.game", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertEquals(2048, Prefs.getInstance(app).getLong("total_cleaned"));
        assertTrue(Prefs.getInstance(app).getString("pre_lib_package_name_cache", "").contains(";com.example.game|"));
    }

    @Test
    public void anAppKilledMoreThanSevenHoursAgoIsNoLongerSkipped() throws Exception {
        Prefs.getInstance(app).putString("pre_lib_package_name_cache",
                ";com.example.game||" + (System.currentTimeMillis() - 8 * 3600000L));
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class, new Intent().putExtra("cleaner", true)).setup().get();
        CleanerFragment cleaner = (CleanerFragment) host.getSupportFragmentManager().getFragments().get(0);
        cleaner.appScanner.loadCache();
        assertFalse(Prefs.getInstance(app).getString("pre_lib_package_name_cache", "").contains(";com.example.game|"));
    }
}
