/*
 * Callback receiving the BillingResult when a purchase flow finishes.
 */
package unnamed;

public interface PurchaseFinishedListener {
  public abstract void onPurchaseFinished(BillingResult result);
}
