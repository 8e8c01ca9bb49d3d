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
     * Returns 0 for an empty path or a failed StatFs. The bytes are divided by 1024, so the value
     * is in KB despite the name, rounded to two decimals.
     */
    public static double getFreeSpaceMb(String str) {
        if (str == null || str.length() <= 0) {
            return 0.0d;
        }
        StatFs statFs;
        try {
            statFs = new StatFs(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
        return ((double) Math.round((((((double) statFs.getBlockSize()) * 1.0d) * ((double) statFs.getAvailableBlocks())) / 1024.0d) * 100.0d)) / 100.0d;
    }

    public static double getTotalSpaceMb(String str) {
        if (str == null || str.length() <= 0) {
            return 0.0d;
        }
        StatFs statFs;
        try {
            statFs = new StatFs(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
        return ((double) Math.round((((((double) statFs.getBlockSize()) * 1.0d) * ((double) statFs.getBlockCount())) / 1024.0d) * 100.0d)) / 100.0d;
    }

    /**
     * Reads the first line of /proc/meminfo (MemTotal) and returns it in KB; returns 0 on any
     * failure.
     */
    public static double getTotalMemoryMb() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                bufferedReader.close();
                return 0.0d;
            }
            int intValue = Integer.valueOf(readLine.substring(readLine.indexOf(":") + 1, readLine.indexOf("kB")).trim()).intValue();
            bufferedReader.close();
            return ((double) Math.round((((double) intValue) / 1.0d) * 100.0d)) / 100.0d;
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public static double getAvailableMemoryMb(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        // availMem is in bytes, so this returns KB, e.g. 2097152 bytes gives 2048.0.
        return ((double) Math.round((((double) memoryInfo.availMem) / 1024.0d) * 100.0d)) / 100.0d;
    }

    /**
     * The input is in KB; the GB cutoff is 1,000,000 but the divisor is 1,048,576, e.g. 1,500,000
     * gives "1.4 GB".
     */
    public static String formatSize(double d) {
        if (d > 1000000.0d) {
            return String.format(Locale.getDefault(), "%.1f GB", new Object[]{Double.valueOf(d / 1048576.0d)});
        } else if (d > 1000.0d) {
            return String.format(Locale.getDefault(), "%.1f MB", new Object[]{Double.valueOf(d / 1024.0d)});
        } else {
            return String.format(Locale.getDefault(), "%.1f KB", new Object[]{Double.valueOf(d)});
        }
    }

    public static String getDateString() {
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January gives "-0-".
        return instance.get(Calendar.YEAR) + "-" + instance.get(Calendar.MONTH) + "-" + instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns true when any signing certificate hash of the package matches the listed hashes;
     * returns false for unknown packages.
     */
    public static boolean hasMatchingSignature(Context context, String str) {
        String[] signatureHashes = getSignatureHashes(context, str);
        if (signatureHashes == null || signatureHashes.length <= 0) {
            return false;
        }
        for (String str2 : signatureHashes) {
            String[] strArr = ProtectedAppData.trustedSignatureHashes;
            int length2 = strArr.length;
            for (int i = 0; i < length2; i++) {
                if (str2.equals(strArr[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String[] getSignatureHashes(Context context, String str) {
        String[] hashes = null;
        try {
            // Returns null on any lookup failure.
            Signature[] signatureArr = context.getPackageManager().getPackageInfo(str, PackageManager.GET_SIGNATURES).signatures;
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            hashes = new String[signatureArr.length];
            for (int i = 0; i < signatureArr.length; i++) {
                hashes[i] = sha1Hex(new String(signatureArr[i].toChars()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashes;
    }

    private static String sha1Hex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes("UTF-8"));
            String str2 = "";
            for (byte b : instance.digest()) {
                // Adding 256 and dropping the first character zero-pads each byte to two hex
                // digits, e.g. 0x0a gives "10a" and then "0a".
                str2 = str2 + Integer.toString((b & 255) + 256, 16).substring(1);
            }
            return str2.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return "";
    }

    /** True when an su binary stands in one of the usual folders. */
    public static boolean isRooted(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new java.io.File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
