package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The package manager of one context. */
public final class PackageManagerHelper {
    private static PackageManagerHelper instance;
    private final Context context;

    private PackageManagerHelper(Context context) {
        this.context = context;
    }

    public static synchronized PackageManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PackageManagerHelper(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /** Whether the uid runs the given package. */
    public boolean uidHasPackageName(int uid, String packageName) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (packageName.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
