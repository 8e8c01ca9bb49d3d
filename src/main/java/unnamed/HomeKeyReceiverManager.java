package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Wraps registration of a close-system-dialogs receiver that forwards events to a HomeKeyListener.
 */
public final class HomeKeyReceiverManager {
    private SystemDialogReceiver receiver;
    private IntentFilter filter;
    private Context context;
    HomeKeyListener listener;

    public HomeKeyReceiverManager(Context context) {
        // Setup Intent for Broadcast
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    // Set the listener to manager
    public final void setListener(HomeKeyListener listener) {
        this.listener = listener;
        // The receiver is created only here, so register and unregister do nothing before a
        // listener is set.
        receiver = new SystemDialogReceiver(this);
    }

    // Register Receiver
    public final void register() {
        if (receiver != null) {
            // Registers with the filter for close-system-dialogs broadcasts.
            context.registerReceiver(receiver, filter);
        }
    }

    // Unregister Receiver
    public final void unregister() {
        if (receiver != null) {
            // Unregisters the same receiver that register used.
            context.unregisterReceiver(receiver);
        }
    }
}
