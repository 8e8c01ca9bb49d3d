package unnamed;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Reads the owned in-app items from the billing service on a worker thread and hands the
 * inventory to the listener on the handler's thread. A purchase whose signature is not verified
 * (LicenseVerifier) is left out.
 */
final class InventoryQueryTask implements Runnable {
    final BillingHelper helper;
    final InventoryListener listener;
    final Handler handler;

    InventoryQueryTask(BillingHelper helper, InventoryListener listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        final Inventory inventory = new Inventory();
        BillingResult result;
        try {
            Bundle owned = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", null);
            int response = BillingHelper.getResponseCode(owned);
            if (response != 0) {
                result = new BillingResult(response, "Error refreshing inventory (querying owned items).");
            } else {
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                for (int i = 0; data != null && i < data.size(); i++) {
                    if (LicenseVerifier.verifyLicense(helper.publicKey, data.get(i), signatures.get(i))) {
                        Purchase purchase = new Purchase("inapp", data.get(i), signatures.get(i));
                        inventory.purchases.put(purchase.sku, purchase);
                    }
                }
                result = new BillingResult(0, "Inventory refresh successful.");
            }
        } catch (Exception e) {
            result = new BillingResult(-1001, "Remote exception while refreshing inventory.");
        }
        helper.endAsyncOperation();
        final BillingResult finalResult = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInventoryReceived(finalResult, inventory);
            }
        });
    }
}
