/*
 * Listens for app install, removal and update events from LauncherApps and forwards each one as an
 * explicit broadcast to PackageReceiver, with the package name in the extra_package_name extra.
 * Each kind of event gets its own action string, and events with a null or empty package name are
 * dropped. Availability changes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.text.TextUtils;

import com.braverex.core.AutoProtect;
import com.braverex.receiver.PackageReceiver;

public final class PackageCallback extends LauncherApps.Callback {
    final AutoProtect autoProtect;

    public PackageCallback(AutoProtect autoProtect) {
        this.autoProtect = autoProtect;
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        // app uninstalled
        if (!TextUtils.isEmpty(packageName)) {
            // Naming PackageReceiver makes this an explicit intent, so only that receiver gets it
            // even though the action is custom.
            Intent intent = new Intent(autoProtect.getApplicationContext(), PackageReceiver.class);
            intent.setAction("bms.intent.action.PACKAGE_REMOVED");
            intent.putExtra("extra_package_name", packageName);
            autoProtect.sendBroadcast(intent);
        }
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        // app installed
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(autoProtect.getApplicationContext(), PackageReceiver.class);
            // Same shape as removal, using the added action.
            intent.setAction("bms.intent.action.PACKAGE_ADDED");
            intent.putExtra("extra_package_name", packageName);
            autoProtect.sendBroadcast(intent);
        }
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        // app updated
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(autoProtect.getApplicationContext(), PackageReceiver.class);
            // Changes are reported under the PACKAGE_REPLACED action rather than an action of
            // their own.
            intent.setAction("bms.intent.action.PACKAGE_REPLACED");
            intent.putExtra("extra_package_name", packageName);
            autoProtect.sendBroadcast(intent);
        }
    }
}
