/*
 * Holds the state SystemDialogReceiver2 reads: the callback for home and recent-apps presses and a
 * filter for the close-system-dialogs broadcast. homeKeyListener and receiver start out null.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class HomeKeyWatcher {
    public Context context;
    public HomeKeyCallback homeKeyListener;
    public IntentFilter filter;
    public SystemDialogReceiver2 receiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }
}
