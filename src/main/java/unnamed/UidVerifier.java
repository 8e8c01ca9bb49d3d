package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class UidVerifier extends Object
{

	/**
	 * True only when the uid maps to the com.google.android.gms package and that package carries
	 * an accepted signature.
	 */
	public static boolean isGooglePackageUid(final int uid)
	{
		final PackageManagerHelper packageManagerHelper;
		PackageInfo packageInfo;
		Context context;
		PackageManager packageManager;

		packageManagerHelper = PackageManagerHelper.getInstance(null);
		if (packageManagerHelper.uidHasPackageName(uid, "com.google.android.gms"))
		{
			context = null;
			packageManager = context.getPackageManager();
			try
			{
				// The signatures are needed for the checks below.
				packageInfo = packageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
			}
			catch (PackageManager.NameNotFoundException nameNotFoundException)
			{
				Log.isLoggable("UidVerifier", Log.DEBUG);
				return false;
			}
			SignatureChecker signatureChecker = SignatureChecker.getInstance(null);
			context = null;
			packageManager = context.getPackageManager();

			if (null != packageInfo)
			{
				// A release signature is accepted outright.
				if (SignatureChecker.hasTrustedSignature(packageInfo, false))
				{
					return true;
				}

				// A debug signature is accepted only when debug signatures are allowed.
				if (SignatureChecker.hasTrustedSignature(packageInfo, true) && GmsStatusUtils.allowsDebugSignatures(signatureChecker.context))
				{
					return true;
				}
			}
		}
		else
		{
			return false;
		}
		return false;
	}
}
