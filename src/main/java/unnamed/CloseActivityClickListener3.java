/*
 * Click handler that closes the given installer activity and does nothing else; the clicked view
 * is ignored, so one instance can serve several buttons.
 */
package unnamed;

import android.view.View;

import com.braverex.antivirus.PackageInstallerActivity;

public final class CloseActivityClickListener3
  implements View.OnClickListener
{
  final PackageInstallerActivity activity;
  
  public CloseActivityClickListener3(PackageInstallerActivity installerActivity)
  {
    activity = installerActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
