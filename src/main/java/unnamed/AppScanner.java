package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Arrays;

/**
 * Scans an installed app: the ignore list, the signature white/black lists, the signature and file
 * hashes of bmbsvrdb, then (when online) the online verdict.
 */
public final class AppScanner {

    public static ScanResult2 scanPackage(Context context, PackageInfo pi, boolean isDebug) {
        String pkg = pi.packageName;
        IgnoreListDb.getInstance(context);
        String[] hashes = AntivirusScanner.getSignatureHashes(pi, isDebug);
        if (IgnoreListDb.isIgnored(pkg, pkg, 2) || hashes == null)
            return new ScanResult2(0, pkg);
        int flag = AntivirusScanner.classifyBySignature(context, pi, hashes, isDebug);
        if (flag != -1)
            return new ScanResult2(flag == 0 ? 11 : 0, pkg);
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.openInFilesDir(context);
        int code = VirusFileScanner.checkVirusDatabase(db, pi.applicationInfo.sourceDir, hashes, pkg);
        db.close();
        if (code != 0)
            return new ScanResult2(code, pkg);
        return checkInstallSource(context, pi, true, AntivirusScanner.readFileContents(pi.applicationInfo.sourceDir),
                hashes, AntivirusScanner.getPermissionBits(pi));
    }

    public static ScanResult2 scanPackageAutoProtect2(Context context, PackageInfo pi) {
        return scanPackage(context, pi, AppPrefs.getInstance(context).isDebugLogEnabled(false));
    }

    /** The maker's own apps are not scanned on install. */
    public static boolean isSubsidyInstalled(Context context, String packageName) {
        return Arrays.asList(ProtectedAppData.protectedPackageNames).contains(packageName);
    }

    public static boolean isInstalledBefore(PackageInfo pi, long time) {
        return pi.firstInstallTime <= time;
    }

    /** Asks the online verdict when allowed and the device is online; clean otherwise. */
    public static ScanResult2 checkInstallSource(Context context, PackageInfo pi, boolean online, String md5,
                                                 String[] hashes, char[] permissionBits) {
        if (online && AntivirusScanner.isOnline(context)) {
            ScanResult2 result = AntivirusScanner.scanPackageAsync(context, pi.packageName, md5, hashes, permissionBits);
            if (result.resultCode > 0)
                return result;
        }
        return new ScanResult2(0, pi.packageName);
    }
}
