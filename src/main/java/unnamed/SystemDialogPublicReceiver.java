package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Public receiver that forwards close-system-dialogs reasons to the registry's callback.
 */
public final class SystemDialogPublicReceiver extends BroadcastReceiver {
    final String reasonExtra;
    final String recentAppsReason;
    final String homeKeyReason;
    final ReceiverRegistry registry;

    public SystemDialogPublicReceiver(ReceiverRegistry registry) {
        // Storage reference of registry
        this.registry = registry;

        // Setup constants
        reasonExtra = "reason";
        recentAppsReason = "recentapps";
        homeKeyReason = "homekey";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // Any exception thrown here, including one from the callback, is caught and printed.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonExtra);
                // Calls the callback only when a reason is present and a callback is set.
                if (reason != null && registry.listener != null) {
                    if (reason.equals(homeKeyReason)) {
                        registry.listener.onHomeKey();
                    } else if (reason.equals(recentAppsReason)) {
                        // Any other reason is ignored.
                        registry.listener.onRecentApps();
                    }
                }
            }
        } catch (Exception ef) {
            ef.printStackTrace();
        }
    }
}
