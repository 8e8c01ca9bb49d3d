/*
 * Handles the inventory query that starts after billing setup. If the annual-purchase SKU is owned
 * and its payload matches the stored phone number, it is consumed with the fragment's consume
 * listener. Otherwise the renew button and the spinner are hidden.
 */
package unnamed;

final class InventoryResultHandler implements InventoryListener {
  final LicenseFragment fragment;
  
  InventoryResultHandler(LicenseFragment fragment) {
    this.fragment = fragment;
  }
  
  public final void onInventoryReceived(BillingResult result, Inventory inventory) {
    if (fragment.billingHelper == null)
      return; 
    // A failed query returns here and leaves the UI, including any spinner, as it is.
    if (result.isFailure())
      return; 
    Purchase purchase = inventory.getPurchase("bms.main.annual_purchase");
    if (purchase != null && fragment.matchesPhonePayload(purchase)) {
      fragment.billingHelper.consume(inventory.getPurchase("bms.main.annual_purchase"), fragment.consumeListener);
    } else {
      fragment.hideRenewButton();
      fragment.setContentVisible(false);
    } 
  }
}
