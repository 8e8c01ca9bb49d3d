/*
 * Click listener that opens the market page for its LicenseExpiredActivity through
 * BmsUtils.openMarketPage. Any exception from that call is caught and dropped, so the click then
 * has no visible effect.
 */
package unnamed;

import android.view.View;

import com.braverex.license.LicenseExpiredActivity;

public final class ExceptionSafeClickListener implements View.OnClickListener {
  final LicenseExpiredActivity activity;
  
  public ExceptionSafeClickListener(LicenseExpiredActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    try {
      BmsUtils.openMarketPage(this.activity);
    } catch (Exception exception) {}
  }
}
