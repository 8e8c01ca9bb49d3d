/*
 * Lets the user install the APK despite a malware report: ScanAnimationListener2 puts it on the
 * skip button. It builds the same installer intent and settings record as ContinueClickListener,
 * then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.antivirus.PackageInstallerActivity;

import java.io.File;

public final class OpenInstallerClickListener
  implements View.OnClickListener
{
  final PackageInstallerActivity activity;
  
  OpenInstallerClickListener(PackageInstallerActivity installerActivity)
  {
    activity = installerActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setDataAndType(Uri.fromFile(new File(activity.apkPath)), "application/vnd.android.package-archive");
    // Naming a known installer package sends the intent straight to it; when neither package is
    // present the system picks the handler.
    if (BmsUtils.isPackageInstalled("com.android.packageinstaller", activity.getApplicationContext())) {
      intent.setPackage("com.android.packageinstaller");
    } else if (BmsUtils.isPackageInstalled("com.google.android.packageinstaller", activity.getApplicationContext())) {
      intent.setPackage("com.google.android.packageinstaller");
    }
    activity.settings.putString("LAST_PACKAGE_INSTALL_APK", activity.packageInfo.packageName);
    activity.settings.putLong("LAST_TIME_INSTALL_APK", System.currentTimeMillis());
    activity.startActivity(intent);
    // Finishing after startActivity leaves the installer on top and removes this activity from the
    // back stack.
    activity.finish();
  }
}
