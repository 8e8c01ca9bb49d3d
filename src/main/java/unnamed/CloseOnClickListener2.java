/*
 * Click handler that only finishes the installer activity; ScanAnimationListener2 puts it on the
 * uninstall button of the malware report, and the TargetApi annotation affects lint checks only.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;

import com.braverex.antivirus.PackageInstallerActivity;

public final class CloseOnClickListener2
  implements View.OnClickListener
{
  final PackageInstallerActivity activity;
  
  CloseOnClickListener2(PackageInstallerActivity installerActivity)
  {
    activity = installerActivity;
  }
  
  @Override
  @TargetApi(14)
  public final void onClick(View view)
  {
    activity.finish();
  }
}
