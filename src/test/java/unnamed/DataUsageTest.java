package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.privacy.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.HashMap;
import java.util.Map;

/** Data usage: the privacy tab's scan brings the usage table (network_usage_update.db) up to date, its list and its alert levels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DataUsageTest.UidTraffic.class)
public class DataUsageTest {
    /** Each app's traffic totals (Robolectric's own traffic shadow reports none per uid). */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        static final Map<Integer, long[]> totals = new HashMap<>();

        static void set(int uid, long tx, long rx) {
            totals.put(uid, new long[] {tx, rx});
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return totals.containsKey(uid) ? totals.get(uid)[0] : TrafficStats.UNSUPPORTED;
        }

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return totals.containsKey(uid) ? totals.get(uid)[1] : TrafficStats.UNSUPPORTED;
        }
    }

    private static final long MB = 1024L * 1024L;
    private Application app;

    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        UidTraffic.totals.clear();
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
    public void scanCountsAndListsTheAppsThatUsedMobileData() throws InterruptedException {
        install("com.example.video", 10200);
        install("com.example.idle", 10201);
        UidTraffic.set(10200, MB, MB);
        UidTraffic.set(10201, MB, MB);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyFragment tab = new PrivacyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView count = (TextView) tab.getView().findViewById(R.id.mobile_data_number_textview);
        NetworkPrivacyTestSupport.scan(tab);

        network(ConnectivityManager.TYPE_WIFI);
        UidTraffic.set(10201, 10 * MB, 10 * MB);
        NetworkPrivacyTestSupport.scan(tab);
        assertEquals("00", count.getText().toString());

        network(ConnectivityManager.TYPE_MOBILE);
        UidTraffic.set(10200, 3 * MB, 6 * MB);
        NetworkPrivacyTestSupport.scan(tab);
        assertEquals("01", count.getText().toString());
        tab.getView().findViewById(R.id.mobile_data_layout).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        PrivacyActivity list = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.lv_listview_layout_content);
        assertEquals(1, rows.getAdapter().getCount());
        AppItem2 row = (AppItem2) rows.getAdapter().getItem(0);
        assertEquals("com.example.video", row.packageName);
        assertEquals("Up 2.1 MB - Down 5.2 MB", row.version);
    }

    private void install(String pkg, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = new String[] {"android.permission.INTERNET"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void network(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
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
