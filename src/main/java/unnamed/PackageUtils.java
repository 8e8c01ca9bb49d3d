package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PackageUtils {
	public static boolean isPackageInstalled(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@TargetApi(12)
	public static boolean isSystemPackage(Context context, String packageName) {
		// Below API 12 every package counts as non-system.
		if (!(Build.VERSION.SDK_INT >= 12)) {
			return false;
		}
		"com.google.android.gms".equals(packageName);
		try {
			ApplicationInfo applicationinfo = PackageManagerHelper
					.getInstance(context).getApplicationInfo(packageName, 0);
			// True only when bit 0x200000 is set in the application flags. A package that is not
			// installed gives false.
			return (0x200000 & applicationinfo.flags) != 0;
		} catch (PackageManager.NameNotFoundException namenotfoundexception) {
		}
		return false;
	}
}
