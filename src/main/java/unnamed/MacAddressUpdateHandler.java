/*
 * Handler, bound to the looper of the thread that constructs it, that records the outcome of the
 * MAC-address update task in the service's prefs. The service is held weakly, so messages arriving
 * after it is collected are dropped. The message's "data" string picks the outcome, and only while
 * the service's taskName is "UPDATE_MAC_ADRRESS": "1" marks completion at once, while "-1" and "0"
 * count down a counter that defaults to 3 and mark completion only when it is already 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braverex.core.CustomTaskService;

import java.lang.ref.WeakReference;

public final class MacAddressUpdateHandler extends Handler {
    /**
     * Weak so that a queued message does not keep the service alive.
     */
    private final WeakReference<CustomTaskService> service;

    public MacAddressUpdateHandler(CustomTaskService instance) {
        this.service = new WeakReference<CustomTaskService>(instance);
    }

    @Override
    public final void handleMessage(Message msg) {
        CustomTaskService service = this.service.get();
        if (service != null) {
            Bundle b = msg.getData();
            String data = b.getString("data");

            int counter = 0;
            // The literal is the receiver of equals, so a missing "data" value (null) matches no
            // branch and nothing is written.
            if ("-1".equals(data) && service.taskName.equals("UPDATE_MAC_ADRRESS")) {

                // From the default 3, failures store 2, 1, 0, and the fourth failure finds 0 and
                // sets the completed flag instead of decrementing.
                counter = service.prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3);
                if (counter == 0) {
                    service.prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
                } else {
                    service.prefs.putInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", counter - 1);
                }
            }
            if ("0".equals(data) && service.taskName.equals("UPDATE_MAC_ADRRESS")) {

                counter = service.prefs.getInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", 3);
                if (counter == 0) {
                    service.prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
                    service.prefsEditor.commit();
                } else {
                    service.prefs.putInt("UPDATE_MAC_ADDRESS_COMPLETED_COUNTER", counter - 1);
                }
            }

            if ("1".equals(data) && service.taskName.equals("UPDATE_MAC_ADRRESS")) {

                // A "1" result marks completion regardless of the counter's value.
                service.prefs.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
            }

        }
    }
}
