package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Public holder of a receiver, its filter, a context and a callback. It registers nothing itself.
 */
public final class ReceiverRegistry {
    public SystemDialogPublicReceiver receiver;
    public IntentFilter filter;
    public Context context;
    public HomeKeyCallback listener;

    public ReceiverRegistry(Context context) {
        // Setup Intent for Broadcast
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }
}
