package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.braverex.stubs.LicenseBackupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Licence status sync against the licence stand-in, which always
 * refuses: nothing is granted, the end date stays the local one.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LicenseBackupServer server;
    private AppPrefs prefs;
    private long dateEnd;

    @Before
    public void setUp() throws Exception {
        server = LicenseBackupServer.start();
        BmsUtils.lastSyncTime = 0; // an SMS activation in an earlier test pauses the sync five minutes
        prefs = AppPrefs.getInstance(app);
        prefs.putString("HavePhoneNumber", "0912345678");
        dateEnd = System.currentTimeMillis() + 10L * 86400000L;
        prefs.putLong("date_end", dateEnd);
        prefs.putBoolean("active", false);
        prefs.putBoolean("experied", false);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void assertNothingGranted() {
        assertEquals(dateEnd, prefs.getLong("date_end", 0));
        assertFalse(prefs.getBoolean("active", false));
        assertFalse(prefs.getBoolean("experied", false));
    }

    @Test
    public void refusedCheckAndRenewLeaveTheLocalLicence() {
        ServerConfig.licenseCheckUrl = server.url("/license/check");
        ServerConfig.licenseRenewUrl = server.url("/license/renew");
        new LicenseCheckThread(prefs, app).run();
        assertNotNull(server.lastLicenseRequest);
        assertEquals("0912345678", server.lastLicenseRequest.get("username"));
        assertNotNull(server.lastLicenseRequest.get("imei"));
        assertNothingGranted();

        server.lastLicenseRequest = null;
        new LicenseRenewThread(app).run();
        assertEquals("0912345678", server.lastLicenseRequest.get("username"));
        assertNothingGranted();
    }

    @Test
    public void unreachableLicenceServerChangesNothing() {
        server.stop();
        ServerConfig.licenseCheckUrl = server.url("/license/check");
        new LicenseCheckThread(prefs, app).run();
        assertNothingGranted();
        server = null;
    }
}
