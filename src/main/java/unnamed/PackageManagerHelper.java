package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

<<<<<<< HEAD
/** The package manager of the application, made once and shared. */
=======
/** The package manager of one context. */
>>>>>>> main
public final class PackageManagerHelper {
    private static PackageManagerHelper instance;
    private final Context context;

    private PackageManagerHelper(Context context) {
        this.context = context;
    }

    public static synchronized PackageManagerHelper getInstance(Context context) {
<<<<<<< HEAD
        if (instance == null && context != null) {
            Context app = context.getApplicationContext();
            instance = new PackageManagerHelper(app != null ? app : context);
=======
        if (instance == null) {
            instance = new PackageManagerHelper(context == null ? null : context.getApplicationContext());
>>>>>>> main
        }
        return instance;
    }

<<<<<<< HEAD
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

=======
>>>>>>> main
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

<<<<<<< HEAD
=======
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /** Whether the uid runs the given package. */
>>>>>>> main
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
