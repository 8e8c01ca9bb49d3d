/*
 * Static helpers that turn hex text into an int, test whether a uid belongs to root, this app, a
 * fixed set of packages or a system app, and format byte counts with decimal units.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class NetworkUtils {
	/**
	 * Builds the value digit by digit in base 16 with int wraparound, so "0100007F" gives
	 * 16777343; a non-hex character adds -1 as its digit.
	 */
	public static int parseHex(String s) {
		int i, j = 0, r = 0;
		for (i = 0; i < s.length(); i++) {
			j = Character.digit(s.charAt(i), 16);
			r = r * 16 + j;
		}
		return r;
	}

	public static boolean isTrustedUid(Context context, int uid) {
		boolean isTrusted = false;		
		if(uid == 0) 
			return true;
		
		PackageManager packageManager = context.getPackageManager();
		String packageName = "";
		// A uid can map to several packages; each one is tested against the fixed names.
		String[] packages = packageManager.getPackagesForUid(uid);
		if (packages != null) {
			for (int i = 0; i < packages.length; i++) {
				packageName = packages[i];
				if(packageName.equals(context.getApplicationInfo().packageName)
						|| packageName.equals("com.braverex.android.bms.vt")
						|| packageName.equals("bkav.android.inputmethod.gtv")
						|| packageName.equals("bkav.android.btalk")
						|| packageName.equals("com.braverex.bpb.main")
						|| packageName.equals("bkav.android.vnreview")
						|| packageName.equals("com.braverex.android.antispam")
						|| packageName.equals("com.smarthome.main")
						){
					return true;
				}
			}
		}
		// Only the uid's last package is checked for system flags, and a NameNotFoundException
		// makes the uid count as trusted.
		ApplicationInfo appInfo;
		try {
			appInfo = packageManager.getApplicationInfo(packageName,0);
			// Both built-in system apps and updated system apps count.
			isTrusted = (appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP))
					!= 0;
			return isTrusted;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return true; 
	}
	
	@SuppressLint("DefaultLocale")
	public static String formatFileSize(long value) {
	    long divider = 1000;
	    String purePrefix = "";
	    String prefix = "KMGTPE";
	    String formattedBytes;

	    if (value < 0) {
	        value = 0;
	    }

	    if (value < divider) {
	        return value + " B";
	    } else {
	        // exp picks the unit. For example, 1500 gives exp 1, which means 'K' and the text "1.5
	        // KB"; the largest long gives exp 6, which means 'E'.
	        int exp = (int) (Math.log(value) / Math.log(divider));

	        purePrefix += prefix.charAt(exp - 1);

	        // The decimal separator follows the default locale.
	        formattedBytes = String.format("%.1f %sB", value / Math.pow(divider, exp), purePrefix);
	    }

	    return formattedBytes;
	}
}
