/*
 * Handles a finished consume for LicenseFragment. On success it shows the key-valid message and
 * stores the license as active and not "experied". On success or failure it then hides the renew
 * button and the spinner.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

final class ConsumeResultHandler implements ConsumeFinishedListener {
  final LicenseFragment fragment;
  
  ConsumeResultHandler(LicenseFragment fragment) {
    this.fragment = fragment;
  }
  
  public final void onConsumeFinished(BillingResult result) {
    // Does nothing while the fragment has no billing helper, which is the case when onCreateView
    // skipped billing setup.
    if (this.fragment.billingHelper == null)
      return; 
    if (result.isSuccess()) {
        fragment.showToast(fragment.getString(R.string.key_valid));
        fragment.prefs.putBoolean("experied", false);
        fragment.prefs.putBoolean("active", true);
    } 
    this.fragment.hideRenewButton();
    this.fragment.setContentVisible(false);
  }
}
