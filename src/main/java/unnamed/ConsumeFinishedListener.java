/*
 * Callback passed to BillingHelper.consume that receives the outcome as a BillingResult.
 */
package unnamed;

public interface ConsumeFinishedListener {
  public abstract void onConsumeFinished(BillingResult result);
}
