/*
 * Runnable that keeps a CallbackHolder and a result list but does nothing when run.
 */
package unnamed;

import java.util.List;

final class EmptyResultTask implements Runnable {
  final CallbackHolder holder;
  
  final List res;
  
  EmptyResultTask(CallbackHolder callbackHolder, List paramList) {
    this.holder = callbackHolder;
    this.res = paramList;
  }
  
  @Override
  public final void run() {
  }
}
