package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

/** Whether Google Play services stand on this device, and the names of its status codes. */
public final class GmsStatusUtils {
    /** The Play services client library version the app was built with; none is here. */
    public static final int CLIENT_VERSION = 0;

    /** 0 when the Play services package is installed and enabled, 1 when missing, 3 when disabled. */
    public static int getAvailabilityStatus(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.google.android.gms", 0).enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** Whether the package installer is installing Play services now. */
    public static boolean isUpdating(Context context, int status) {
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if ("com.google.android.gms".equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The codes that PlayServicesAvailability has a resolution intent for. */
    public static boolean isUserRecoverableError(int code) {
        return code >= 1 && code <= 3;
    }

    public static String getErrorString(int code) {
        switch (code) {
        case 0: return "SUCCESS";
        case 1: return "SERVICE_MISSING";
        case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
        case 3: return "SERVICE_DISABLED";
        case 18: return "SERVICE_UPDATING";
        default: return "UNKNOWN_ERROR_CODE(" + code + ")";
        }
    }

    /** Debug-signed Play services count only for a debuggable app. */
    public static boolean allowsDebugSignatures(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
