/*
 * Callback receiving the BillingResult and the Inventory produced by an inventory query.
 */
package unnamed;

public interface InventoryListener {
  public abstract void onInventoryReceived(BillingResult result, Inventory inventory);
}
