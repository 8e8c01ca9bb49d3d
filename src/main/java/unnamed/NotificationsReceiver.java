package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

/**
 * Holds the activity strongly, so it must be unregistered before the activity is destroyed.
 */
public final class NotificationsReceiver extends BroadcastReceiver {

    /**
     * @param notificationsListActivity NotificationsListActivity
     */
    public NotificationsReceiver(final NotificationsListActivity notificationsListActivity) {
        this.listActivity = notificationsListActivity;
    }

    /** Instance A Notifications list activity context. */
    private final NotificationsListActivity listActivity;

    /**
     * On receive.
     *
     * @param context context
     * @param intent  intent.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Each broadcast starts a new reload, so bursts can run several loads at once.
        new LoadNotificationsTask(listActivity, (byte) 0).execute();
    }
}
