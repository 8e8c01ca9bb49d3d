/*
 * Callback receiving the BillingResult when BillingHelper setup finishes, including the
 * unavailable-service result sent from onCreateView.
 */
package unnamed;

public interface SetupFinishedListener {
  public abstract void onSetupFinished(BillingResult result);
}
