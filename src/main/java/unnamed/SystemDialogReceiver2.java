/*
 * Turns close-system-dialogs broadcasts into calls on HomeKeyWatcher's callback, choosing the call
 * by the broadcast's reason extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SystemDialogReceiver2 extends BroadcastReceiver {
    final HomeKeyWatcher owner;
    final String reasonKey;
    final String recentAppsValue;
    final String homeKeyValue;

    public SystemDialogReceiver2(HomeKeyWatcher owner) {
        this.owner = owner;
        this.reasonKey = "reason";
        this.recentAppsValue = "recentapps";
        this.homeKeyValue = "homekey";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A null action throws inside the try and is caught and printed, like any other exception
        // here.
        try {
            String stringExtra;
            // The reason extra is read only for this action; a missing reason ends the method
            // without a call.
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS") && (stringExtra = intent.getStringExtra(reasonKey)) != null) {
                // homeKeyListener is read on every broadcast, so it may be assigned after the
                // receiver exists; while it is null, presses are ignored.
                if (owner.homeKeyListener == null) {
                    return;
                }

                if (stringExtra.equals(homeKeyValue)) {
                    owner.homeKeyListener.onHomeKey();
                    return;
                }

                // Any other reason value falls through and is ignored.
                if (stringExtra.equals(recentAppsValue)) {
                    owner.homeKeyListener.onRecentApps();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
