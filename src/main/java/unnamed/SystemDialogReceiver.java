package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the reason extra of close-system-dialogs broadcasts into Home key or recent apps calls.
 */
final class SystemDialogReceiver extends BroadcastReceiver {
    final String reasonExtra;
    final String recentAppsReason;
    final String homeKeyReason;
    final HomeKeyReceiverManager manager;

    SystemDialogReceiver(HomeKeyReceiverManager manager) {
        // Storage reference of manager
        this.manager = manager;

        // Setup constants
        reasonExtra = "reason";
        recentAppsReason = "recentapps";
        homeKeyReason = "homekey";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // Any exception thrown here, including one from a listener, is caught and printed.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonExtra);
                // Broadcasts with no reason, or arriving while no listener is set, are ignored.
                if (reason != null && manager.listener != null) {
                    if (reason.equals(homeKeyReason)) {
                        manager.listener.onHomeKey();
                    } else if (reason.equals(recentAppsReason)) {
                        // Reasons other than the two known values fall through with no call.
                        manager.listener.onRecentApps();
                    }
                }
            }
        } catch (Exception ef) {
            ef.printStackTrace();
        }
    }
}
