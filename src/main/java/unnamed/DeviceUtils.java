/*
 * Static helpers for device facts: storage and memory sizes from StatFs, /proc/meminfo and
 * ActivityManager, a size formatter, a date string, package signature matching and a check for su
 * binaries. The size helpers return kilobytes rounded to two decimals and return 0.0 on bad input
 * or failure, and formatSize turns such kilobyte values into text. Signature matching hashes each
 * signing certificate with SHA-1 and compares the lowercase hex against the list held in
 * ProtectedAppData.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;

public final class DeviceUtils {
    /**
     * A null or empty path returns 0.0 without touching StatFs.
     */
    public static double getFreeSpaceMb(String path) {
        if (path == null || path.length() <= 0) {
            return 0.0d;
        }
        StatFs statFs;
        // StatFs throws for a path it cannot stat, and that case also yields 0.0.
        try {
            statFs = new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
        // Block size times available blocks gives bytes, dividing by 1024 gives kilobytes, and
        // round(x*100)/100 keeps two decimals. Example: 4096-byte blocks with 1000 available gives
        // 4096000/1024 = 4000.0.
        return ((double) Math.round((((((double) statFs.getBlockSize()) * 1.0d) * ((double) statFs.getAvailableBlocks())) / 1024.0d) * 100.0d)) / 100.0d;
    }

    public static double getTotalSpaceMb(String path) {
        if (path == null || path.length() <= 0) {
            return 0.0d;
        }
        StatFs statFs;
        try {
            statFs = new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
        // Same arithmetic as getFreeSpaceMb but over all blocks, so the result is the volume's
        // total size in kilobytes.
        return ((double) Math.round((((((double) statFs.getBlockSize()) * 1.0d) * ((double) statFs.getBlockCount())) / 1024.0d) * 100.0d)) / 100.0d;
    }

    public static double getTotalMemoryMb() {
        try {
            // The first line of /proc/meminfo is expected to look like "MemTotal: 3849180 kB", and
            // the number between the colon and "kB" is taken.
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String firstLine = bufferedReader.readLine();
            if (firstLine == null) {
                bufferedReader.close();
                return 0.0d;
            }
            // A line without "kB" or with non-numeric text in the middle throws, and the catch
            // turns that into 0.0.
            int totalKb = Integer.valueOf(firstLine.substring(firstLine.indexOf(":") + 1, firstLine.indexOf("kB")).trim()).intValue();
            bufferedReader.close();
            // Dividing by 1.0 and rounding to hundredths leaves the integer unchanged, so the
            // result is the kilobyte count from the file.
            return ((double) Math.round((((double) totalKb) / 1.0d) * 100.0d)) / 100.0d;
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public static double getAvailableMemoryMb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        // availMem is in bytes, so dividing by 1024 gives kilobytes to two decimals: 2147483648
        // bytes gives 2097152.0.
        return ((double) Math.round((((double) memoryInfo.availMem) / 1024.0d) * 100.0d)) / 100.0d;
    }

    /**
     * Thresholds are decimal (1000 and 1000000) while divisors are 1024-based: 1500 gives "1.5 MB"
     * (1500/1024 = 1.46), 2000000 gives "1.9 GB", and 1000 or 900 stay in KB as "1000.0 KB" and
     * "900.0 KB". The default locale picks the decimal separator.
     */
    public static String formatSize(double kilobytes) {
        if (kilobytes > 1000000.0d) {
            return String.format(Locale.getDefault(), "%.1f GB", new Object[]{Double.valueOf(kilobytes / 1048576.0d)});
        } else if (kilobytes > 1000.0d) {
            return String.format(Locale.getDefault(), "%.1f MB", new Object[]{Double.valueOf(kilobytes / 1024.0d)});
        } else {
            return String.format(Locale.getDefault(), "%.1f KB", new Object[]{Double.valueOf(kilobytes)});
        }
    }

    public static String getDateString() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns true as soon as any signature hash of the package equals any entry in
     * ProtectedAppData.trustedSignatureHashes. A package with no signatures or a failed lookup
     * gives false.
     */
    public static boolean hasMatchingSignature(Context context, String packageName) {
        String[] signatureHashes = getSignatureHashes(context, packageName);
        if (signatureHashes == null || signatureHashes.length <= 0) {
            return false;
        }
        for (String hash : signatureHashes) {
            String[] trustedHashes = ProtectedAppData.trustedSignatureHashes;
            int trustedCount = trustedHashes.length;
            for (int i = 0; i < trustedCount; i++) {
                if (hash.equals(trustedHashes[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String[] getSignatureHashes(Context context, String packageName) {
        String[] hashes = null;
        try {
            // Returns null on any lookup failure.
            Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length <= 0) {
                return null;
            }
            // One hash per signing certificate, in the order PackageManager lists them.
            hashes = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                // toChars gives the certificate as hex characters, and that text, not the raw
                // bytes, is what gets hashed.
                hashes[i] = sha1Hex(new String(signatures[i].toChars()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashes;
    }

    private static String sha1Hex(String text) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(text.getBytes("UTF-8"));
            String hex = "";
            for (byte b : sha1.digest()) {
                // Adding 256 forces three hex digits and substring(1) drops the leading 1, so each
                // byte becomes two zero-padded digits: 0x0a gives 266, then "10a", then "0a".
                hex = hex + Integer.toString((b & 255) + 256, 16).substring(1);
            }
            return hex.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Any failure returns the empty string instead of a digest.
        return "";
    }

    /** True when an su binary stands in one of the usual folders. */
    public static boolean isRooted(Context context) {
        // Only the existence of a file named su is tested, and the first of the six folders that
        // has one ends the search with true.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new java.io.File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
