/*
 * Click listener holding a LicenseExpiredActivity and a canceled flag that starts false. Clicks do
 * nothing, and the public constructor ignores its byte argument.
 */
package unnamed;

import android.view.View;

import com.braverex.license.LicenseExpiredActivity;

public final class NoOpClickListener implements View.OnClickListener {
  final LicenseExpiredActivity activity;
  
  boolean canceled;
  
  NoOpClickListener(LicenseExpiredActivity activity) {
    this.activity = activity;
    this.canceled = false;
  }

  public NoOpClickListener(LicenseExpiredActivity activity, byte b) {
    this(activity);
  }
  
  public final void onClick(View view) {}
}
