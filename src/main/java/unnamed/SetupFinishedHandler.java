/*
 * After billing setup succeeds, and while the fragment still has a helper, this starts an
 * inventory query on a new thread. Results go to the fragment's InventoryResultHandler.
 */
package unnamed;

import android.os.Handler;

final class SetupFinishedHandler implements SetupFinishedListener {
  final LicenseFragment fragment;
  
  SetupFinishedHandler(LicenseFragment fragment) {
    this.fragment = fragment;
  }

  public final void onSetupFinished(BillingResult result) {
    if (result.isSuccess() && fragment.billingHelper != null) {
      BillingHelper iabHelper = fragment.billingHelper;
      InventoryListener listener = fragment.inventoryListener;
      // new Handler() binds to the looper of the thread running this callback and is passed to the
      // query task.
      Handler handler = new Handler();

      iabHelper.checkState();
      // The operation is registered with the helper before the worker thread starts.
      iabHelper.startAsyncOperation("queryInventory");
      iabHelper.logDebug("refresh inventory");

      (new Thread(new InventoryQueryTask(iabHelper, listener, handler)))
              .start();
    }
  }
}
