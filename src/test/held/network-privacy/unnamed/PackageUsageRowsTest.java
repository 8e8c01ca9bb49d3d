package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.braverex.receiver.PackageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Uri pkg = Uri.parse("package:com.example.new");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, pkg).putExtra(Intent.EXTRA_UID, 10300));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NetworkUsageDb.countForPackage("com.example.new"));
        assertEquals(10300, NetworkUsageDb.queryAll().get(0).uid);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, pkg).putExtra(Intent.EXTRA_UID, 10300));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, NetworkUsageDb.countForPackage("com.example.new"));
    }
}
