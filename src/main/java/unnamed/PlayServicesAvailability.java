package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class PlayServicesAvailability {

	public static final int version;
	private static final PlayServicesAvailability INSTANCE;
	static {
		version = GmsStatusUtils.CLIENT_VERSION;
		INSTANCE = new PlayServicesAvailability();
	}

	PlayServicesAvailability() {
	}

	/**
	 * Builds "gcore_<version>-<tag>-<package>-<versionCode>", always with all three dashes. For
	 * version 123, tag "x", package "p" and versionCode 7 this gives "gcore_123-x-p-7"; a null
	 * context and an empty tag give "gcore_123---".
	 */
	private static String buildClientId(@Nullable Context context,
			@Nullable String tag) {
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append("gcore_");
		stringbuilder.append(version);
		stringbuilder.append("-");
		if (!TextUtils.isEmpty(tag)) {
			stringbuilder.append(tag);
		}
		stringbuilder.append("-");
		if (context != null) {
			stringbuilder.append(context.getPackageName());
		}
		stringbuilder.append("-");
		if (context != null) {
			try {
				PackageInfo packageinfo = PackageManagerHelper.getInstance(context)
						.getPackageInfo(context.getPackageName(), 0);
				// An unknown package leaves the last part empty.
				stringbuilder.append(packageinfo.versionCode);
			} catch (PackageManager.NameNotFoundException namenotfoundexception) {
			}
		}
		return stringbuilder.toString();
	}

	public int isGooglePlayServicesAvailable(Context context) {
		int status = GmsStatusUtils.getAvailabilityStatus(context);
		// While an update is in progress, the status is reported as 18 whatever the original
		// value.
		if (GmsStatusUtils.isUpdating(context, status)) {
			status = 18;
		}
		return status;
	}

	@Nullable
	public PendingIntent getErrorResolutionPendingIntent(Context context,
			int errorCode, int requestCode) {
		return getErrorPendingIntent(context, errorCode, requestCode, null);
	}

	@Nullable
	public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode,
			@Nullable String tag) {
		Intent intent = getErrorResolutionIntent(context, errorCode, tag);
		// Returns null for error codes that have no resolution intent.
		if (intent == null) {
			return null;
		} else {
			return PendingIntent.getActivity(context, requestCode, intent, 0x10000000);
		}
	}

	@Nullable
	public Intent getErrorResolutionIntent(Context context, int errorCode,
			@Nullable String tag) {
		// Codes 1 and 2 lead to an update intent, and code 3 to the package settings; every other
		// code gives null.
		switch (errorCode) {
		default:
			return null;

		case 1:
		case 2:
			// A null context skips the watch check and uses the regular update intent.
			if (context != null && WatchDetector.isWatch(context)) {
				return IntentFactory.createWatchUpdateIntent();
			}
			return IntentFactory.createUpdateIntent("com.google.android.gms",
					buildClientId(context, tag));

		case 3:
			return IntentFactory.createSettingsIntent("com.google.android.gms");
		}
	}

	public boolean isUserRecoverableError(int errorCode) {
		return GmsStatusUtils.isUserRecoverableError(errorCode);
	}

	public String getErrorString(int errorCode) {
		return GmsStatusUtils.getErrorString(errorCode);
	}
}
