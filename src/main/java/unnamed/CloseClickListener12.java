/*
 * Click listener that closes the LicenseExpiredActivity it was built with by calling finish() on
 * it, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.braverex.license.LicenseExpiredActivity;

public final class CloseClickListener12 implements View.OnClickListener {
  final LicenseExpiredActivity activity;
  
  public CloseClickListener12(LicenseExpiredActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    this.activity.finish();
  }
}
