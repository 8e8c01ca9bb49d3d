package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.privacy.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Data usage: the usage table (network_usage_update.db), its list in the privacy screen and its alert levels. */
@RunWith(RobolectricTestRunner.class)
public class DataUsageTest {
    private static final long MB = 1024L * 1024L;
    private Application app;

    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        for (String pkg : new String[] {"com.example.video", "com.example.idle"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        NetworkUsageDb.getInstance(app);
    }

    @Test
    public void listShowsTheAppsThatUsedMobileData() {
        NetworkUsageDb.insertEntry(new DataUsageEntry(10200, 0, 0, 2 * MB, 5 * MB, 0, 0, "com.example.video", 0));
        NetworkUsageDb.insertEntry(new DataUsageEntry(10201, 0, 0, 0, 0, 9 * MB, 9 * MB, "com.example.idle", 0));
        AppPrefs.getInstance(app).putInt("type_show", 7);
        PrivacyActivity list = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_listview_layout_content);
        assertEquals(1, rows.getAdapter().getCount());
        AppItem2 row = (AppItem2) rows.getAdapter().getItem(0);
        assertEquals("com.example.video", row.packageName);
        assertEquals("Up 2.1 MB - Down 5.2 MB", row.version);
        assertEquals(1, NetworkUsageDb.countTrafficRows());
    }

    @Test
    public void eachThresholdAlertsOnceAndRaisesTheLevel() {
        NetworkUsageDb.insertEntry(new DataUsageEntry(10200, 0, 0, 15 * MB, 0, 0, 0, "com.example.video", 0));
        assertEquals("com.example.video", NetworkUsageDb.findAlertEntry().packageName);
        assertEquals(1, NetworkUsageDb.queryAll().get(0).level);
        assertNull(NetworkUsageDb.findAlertEntry());
        DataUsageEntry more = NetworkUsageDb.queryAll().get(0);
        more.now3GRx = 200 * MB;
        NetworkUsageDb.updateEntry(more);
        assertEquals("com.example.video", NetworkUsageDb.findAlertEntry().packageName);
        assertEquals(2, NetworkUsageDb.queryAll().get(0).level);
    }

    @Test
    public void removingAPackageDropsItsRow() {
        NetworkUsageDb.insertEntry(new DataUsageEntry(10200, 0, 0, 1, 1, 0, 0, "com.example.video", 0));
        assertEquals(1, NetworkUsageDb.countForPackage("com.example.video"));
        NetworkUsageDb.deleteByPackage("com.example.video");
        assertEquals(0, NetworkUsageDb.countForPackage("com.example.video"));
    }
}
