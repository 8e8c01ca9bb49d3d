/*
 * Handles a finished purchase for LicenseFragment. It does nothing while the fragment has no
 * billing helper. On a failed result it shows the error in a dialog and brings back the content
 * view in place of the spinner.
 */
package unnamed;

final class PurchaseFinishedHandler implements PurchaseFinishedListener {
  final LicenseFragment fragment;
  
  PurchaseFinishedHandler(LicenseFragment fragment) {
    this.fragment = fragment;
  }
  
  public final void onPurchaseFinished(BillingResult result) {
    if (this.fragment.billingHelper == null)
      return; 
    if (result.isFailure()) {
      // The result's toString prefixes "IabResult: " and already carries the response description,
      // so the dialog shows both the message and the code's meaning.
      this.fragment.showToast("Error purchasing: " + result);
      this.fragment.setContentVisible(false);
      return;
    } 
    if (!this.fragment.matchesPhonePayload((Purchase) null)) {
      this.fragment.showToast("Error purchasing. Authenticity verification failed.");
      this.fragment.setContentVisible(false);
      return;
    } 
    Purchase purchase = null;
    if (purchase.sku.equals("bms.main.annual_purchase"))
      this.fragment.billingHelper.consume((Purchase) null, this.fragment.consumeListener); 
  }
}
