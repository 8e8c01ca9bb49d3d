package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.networkmoniter.Networkmoniter;
import com.braverex.stubs.IpLocationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Connection monitor: sockets read from /proc/net files, stored per untrusted uid, listed per app. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitorTest {
    private static final String HEADER = "  sl  local_address rem_address   st tx_queue rx_queue tr tm->when retrnsmt   uid  timeout inode\n";
    @Rule public TemporaryFolder proc = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws IOException {
        NetworkPrivacyTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        install("com.example.tracker", 10123, 0);
        install("com.android.systemthing", 10050, ApplicationInfo.FLAG_SYSTEM);
        IptablesManager.procNetDir = proc.getRoot().getPath() + "/";
        // remote 192.168.2.2:443 by the tracker, one socket of a system app and one of root
        write("tcp", HEADER
                + "   0: 0100007F:1F90 0202A8C0:01BB 01 00000000:00000000 00:00000000 00000000 10123        0 1 1 0 100 0 0 10 0\n"
                + "   1: 0100007F:1F91 0303A8C0:01BB 01 00000000:00000000 00:00000000 00000000 10050        0 2 1 0 100 0 0 10 0\n"
                + "   2: 0100007F:1F92 0505A8C0:01BB 01 00000000:00000000 00:00000000 00000000     0        0 3 1 0 100 0 0 10 0\n");
        // an IPv4-mapped IPv6 socket of the tracker: ::ffff:192.168.4.4 port 80
        write("tcp6", HEADER
                + "   0: 0000000000000000FFFF00000100007F:1F90 0000000000000000FFFF00000404A8C0:0050 01 00000000:00000000 00:00000000 00000000 10123        0 4 1 0 100 0 0 10 0\n");
    }

    @After
    public void tearDown() {
        IptablesManager.procNetDir = "/proc/net/";
        ServerConfig.ipLookupUrl = null;
    }

    private void install(String pkg, int uid, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, pkg);
    }

    private void write(String name, String text) throws IOException {
        FileWriter out = new FileWriter(new File(proc.getRoot(), name));
        out.write(text);
        out.close();
    }

    @Test
    public void monitorListsTheConnectionsOfUntrustedApps() {
        new IptablesManager(app).scanConnections();
        Networkmoniter monitor = Robolectric.buildActivity(Networkmoniter.class).setup().get();
        ExpandableListView list = (ExpandableListView) monitor.findViewById(R.id.exp_list);
        ConnectionListAdapter adapter = (ConnectionListAdapter) list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        AppConnectionGroup group = (AppConnectionGroup) adapter.getGroup(0);
        assertEquals("com.example.tracker", group.packageName);
        assertEquals(3, adapter.getChildrenCount(0));
        assertEquals("192.168.4.4", adapter.getConnection(0, 1).ipAddress);
        assertEquals("192.168.2.2", adapter.getConnection(0, 2).ipAddress);
    }

    @Test
    public void aRescanKeepsEachConnectionOnce() {
        new IptablesManager(app).scanConnections();
        new IptablesManager(app).scanConnections();
        assertEquals(2, RuleStore.getInstance(app).getAddresses(10123).size());
    }

    @Test
    public void uninstallAsksToRemoveTheCheckedApp() {
        new IptablesManager(app).scanConnections();
        Networkmoniter monitor = Robolectric.buildActivity(Networkmoniter.class).setup().get();
        Networkmoniter.getGroupList(monitor).get(0).checked = true;
        monitor.findViewById(R.id.btn_uninstall).performClick();
        Intent uninstall = shadowOf(monitor).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.tracker", uninstall.getDataString());
    }

    @Test
    public void tappingAnAddressShowsWhereItIs() throws Exception {
        ServerConfig.ipLookupUrl = IpLocationServer.start();
        new IptablesManager(app).scanConnections();
        Networkmoniter monitor = Robolectric.buildActivity(Networkmoniter.class).setup().get();
        ExpandableListView list = (ExpandableListView) monitor.findViewById(R.id.exp_list);
        // group 0 sits at 0, its header row at 1, then 192.168.4.4
        list.performItemClick(null, 2, 0);
        long end = System.currentTimeMillis() + 20000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedCustomToast("Location of IP 192.168.4.4:\nPrivate network",
                R.id.content_textview));
    }
}
