package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * In-app billing helper over the store's billing service (API version 3): set-up through
 * BillingServiceConnection, inventory through InventoryQueryTask, and consumption of a purchase.
 * One asynchronous operation runs at a time.
 */
public final class BillingHelper {
    final Context context;
    final String publicKey;
    boolean debugLogging = false;
    boolean setupDone = false;
    boolean disposed = false;
    boolean subscriptionsSupported = false;
    boolean asyncInProgress = false;
    String asyncOperation = "";
    BillingServiceConnection serviceConnection;
    IInAppBillingService service;
    int requestCode;
    PurchaseFinishedListener purchaseListener;
    String pendingItemType;

    public BillingHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    void checkState() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    void startAsyncOperation(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation(" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    void endAsyncOperation() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    void logDebug(String message) {
        if (debugLogging) {
            BmsUtils.appendBmsLog("IabHelper: " + message);
        }
    }

    static int getResponseCode(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    static String getResponseDescription(int code) {
        String[] store = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            return index < helper.length ? helper[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < store.length ? store[code] : code + ":Unknown";
    }

    /** Consumes an owned purchase on a worker thread; the listener hears the result there. */
    void consume(final Purchase purchase, final ConsumeFinishedListener listener) {
        checkState();
        checkSetupDone("consume");
        startAsyncOperation("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                BillingResult result;
                try {
                    int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
                    result = new BillingResult(response, response == 0 ? "Successful consume of sku " + purchase.sku
                            : "Error consuming sku " + purchase.sku);
                } catch (RemoteException e) {
                    result = new BillingResult(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase);
                }
                endAsyncOperation();
                if (listener != null) {
                    listener.onConsumeFinished(result);
                }
            }
        }).start();
    }
}
