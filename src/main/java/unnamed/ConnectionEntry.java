package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * One socket read from /proc/net (remote address as the kernel's little-endian word, port, owner
 * uid), or, built with a context, the app that owns a uid.
 */
public final class ConnectionEntry {
	public int ipAddress;
	public int port;
	public int uid;
	private Context context;
	private String packageName = "";

	public ConnectionEntry() {
	}

	public ConnectionEntry(Context context, int uid) {
		this.context = context;
		this.uid = uid;
		String[] packages = context.getPackageManager().getPackagesForUid(uid);
		if (packages != null && packages.length > 0) {
			packageName = packages[0];
		}
	}

	public final String getPackageName() {
		return packageName;
	}

	/** The app's label; the uid when no package owns it. */
	public final String getAppName() {
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			return info.loadLabel(pm).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "uid " + uid;
		}
	}

	public final Drawable getIcon() {
		try {
			return context.getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return context.getPackageManager().getDefaultActivityIcon();
		}
	}

	/** Dotted form of the remote address: the kernel's word keeps the first octet in its low byte. */
	public final String getAddress() {
		return (ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." + ((ipAddress >> 16) & 0xff) + "." + ((ipAddress >>> 24) & 0xff);
	}
}
