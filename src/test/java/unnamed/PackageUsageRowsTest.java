package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.LauncherApps;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.braverex.core.AutoProtect;
import com.braverex.receiver.PackageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLauncherApps;

import java.lang.reflect.Field;

/** Data usage: the package receiver adds a usage row for an installed app and drops it on removal. */
@RunWith(RobolectricTestRunner.class)
public class PackageUsageRowsTest {
    private Application app;

    @Before
    public void setUp() {
        NetworkPrivacyTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        NetworkUsageDb.getInstance(app);
    }

    @Test
    public void installingAndRemovingAnAppAddsAndDropsItsRow() throws Exception {
        Field last = PackageReceiver.class.getDeclaredField("lastPackageName");
        last.setAccessible(true);
        last.set(null, null);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.new";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.new";
        info.applicationInfo.uid = 10300;
        shadowOf(app.getPackageManager()).installPackage(info);
        // the protection service hears installs through LauncherApps and hands them to PackageReceiver
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);
        ShadowLauncherApps launcher = shadowOf(app.getSystemService(LauncherApps.class));
        launcher.notifyPackageAdded("com.example.new");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NetworkUsageDb.countForPackage("com.example.new"));
        assertEquals(10300, NetworkUsageDb.queryAll().get(0).uid);

        launcher.notifyPackageRemoved("com.example.new");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, NetworkUsageDb.countForPackage("com.example.new"));
    }
}
