/*
 * Handles the continue button on the no-detection screen: it hands the scanned APK to a system
 * package installer, records the package name and the time in the activity settings, then closes
 * the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.antivirus.PackageInstallerActivity;

import java.io.File;

public final class ContinueClickListener
  implements View.OnClickListener
{
  final PackageInstallerActivity activity;
  
  ContinueClickListener(PackageInstallerActivity installerActivity)
  {
    activity = installerActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setDataAndType(Uri.fromFile(new File(activity.apkPath)), "application/vnd.android.package-archive");
    // The AOSP installer is tried first, then the Google one; if neither is installed the intent
    // names no package and the system resolves the viewer itself.
    if (BmsUtils.isPackageInstalled("com.android.packageinstaller", activity.getApplicationContext())) {
      intent.setPackage("com.android.packageinstaller");
    } else if (BmsUtils.isPackageInstalled("com.google.android.packageinstaller", activity.getApplicationContext())) {
      intent.setPackage("com.google.android.packageinstaller");
    }
    // Both values are written before the installer starts, because the activity finishes right
    // after.
    activity.settings.putString("LAST_PACKAGE_INSTALL_APK", activity.packageInfo.packageName);
    activity.settings.putLong("LAST_TIME_INSTALL_APK", System.currentTimeMillis());
    activity.startActivity(intent);
    activity.finish();
  }
}
