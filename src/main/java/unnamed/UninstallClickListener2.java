/*
 * Handles the remove button of the malware report: it closes the scan screen, then starts the
 * system uninstaller for the package, or, when the "experied" flag is set and the code is not 11,
 * opens a license-expired or upgrade screen instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.braverex.antivirus.AutoProtectScanActivity;

public final class UninstallClickListener2 implements View.OnClickListener {

	final AutoProtectScanActivity activity;
	final String packageName;
	final int code;

	public UninstallClickListener2(AutoProtectScanActivity activity2,
			String packageName2, int resultCode) {
		this.activity = activity2;
		this.packageName = packageName2;
		this.code = resultCode;
	}

	@Override
	@TargetApi(14)
	public final void onClick(View v) {
		// finish() only requests closing, so the activity can still start the next screen below.
		activity.finish();

		try {
			if (!activity.prefs.getBoolean("experied", false)) {
				Intent intent;
				// Above 14 ACTION_UNINSTALL_PACKAGE is used, otherwise ACTION_DELETE; both get a
				// package: URI built from the package name.
				if (BmsUtils.sessionCount > 14) {
					Uri packageUri = Uri.parse("package:" + packageName);
					intent = new Intent(
							Intent.ACTION_UNINSTALL_PACKAGE,
							packageUri);
					activity.startActivity(intent);
				} else {
					Uri packageUri = Uri.parse("package:" + packageName);
					intent = new Intent(
							Intent.ACTION_DELETE, packageUri);
					activity.startActivity(intent);
				}

				return;
			} else if (code == 11) {
				Intent intent;

				if (BmsUtils.sessionCount > 14) {
					Uri packageUri = Uri.parse("package:" + packageName);
					intent = new Intent(
							Intent.ACTION_UNINSTALL_PACKAGE,
							packageUri);
					activity.startActivity(intent);
				} else {
					Uri packageUri = Uri.parse("package:" + packageName);
					intent = new Intent(
							Intent.ACTION_DELETE, packageUri);
					activity.startActivity(intent);
				}

				return;
			} else if (activity.prefs.getInt("Account's Location", 0) == 3) {
				BmsUtils.batchSize = 5;
				activity.prefs.putString("order_type", "05");
				Intent intent2 = new Intent();
				intent2.setClassName(activity.getApplicationContext(),
						"com.braverex.license.LicenseExpiredActivity");
				activity.startActivity(intent2);

			} else {
				activity.openUpgradeActivity(activity);
			}
		} catch (Exception e) {
			Toast.makeText(
					activity.getApplicationContext(),
					"Can't remove the app", Toast.LENGTH_LONG)
					.show();
		}
	}

}
