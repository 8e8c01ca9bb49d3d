/*
 * Opens the malware details screen for the scanned package when the app name in the malware report
 * is tapped.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braverex.antivirus.MoreInfomationAboutMalware;
import com.braverex.antivirus.PackageInstallerActivity;

public final class MoreInfoClickListener
  implements View.OnClickListener
{
  final PackageInstallerActivity activity;
  final String packageName;
  final ScanResult2 result;
  
  MoreInfoClickListener(PackageInstallerActivity installerActivity, String packageName, ScanResult2 scanResult)
  {
    activity = installerActivity;
    this.packageName = packageName;
    result = scanResult;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(activity.getApplicationContext(), MoreInfomationAboutMalware.class);
    Bundle bundle = new Bundle();
    bundle.putString("package", packageName);
    bundle.putString("malware_name", activity.statusText);
    bundle.putInt("is_file_app", 2);
    // statusText is read at click time, and ScanAnimationListener2 sets it to the malware name
    // before it attaches this listener; is_file_app is always 2 here.
    bundle.putInt("malware_type", result.resultCode);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
