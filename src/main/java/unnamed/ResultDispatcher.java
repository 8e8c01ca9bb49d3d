/*
 * Runnable that passes the first BillingResult in its list to the consume listener of its
 * CallbackHolder. Both the holder's items and the result list need at least one element, or get(0)
 * throws.
 */
package unnamed;

import java.util.List;

final class ResultDispatcher implements Runnable {
  final CallbackHolder holder;
  
  final List res;
  
  ResultDispatcher(CallbackHolder callbackHolder, List paramList) {
    this.holder = callbackHolder;
    this.res = paramList;
  }
  
  public final void run() {
    ConsumeFinishedListener consumeFinishedListener = holder.listener;
    holder.items.get(0);
    consumeFinishedListener.onConsumeFinished((BillingResult) res.get(0));
  }
}
