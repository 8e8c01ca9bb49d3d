/*
 * Click listener that starts BuyBMSActivity, using the LicenseExpiredActivity it holds both as the
 * Intent's context and as the starter; the clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.LicenseExpiredActivity;

public final class OpenBuyScreenListener implements View.OnClickListener {
  final LicenseExpiredActivity activity;
  
  public OpenBuyScreenListener(LicenseExpiredActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View paramView) {
    Intent intent = new Intent(activity, BuyBMSActivity.class);
    activity.startActivity(intent);
  }
}
