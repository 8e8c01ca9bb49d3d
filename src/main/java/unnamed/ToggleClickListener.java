/*
 * Toggles the "check_state" preference on each tap, swapping the toggle image and either
 * re-posting the summary notification from the current store or cancelling it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

public final class ToggleClickListener implements View.OnClickListener {

    /**
     * @param notificationsListActivity NotificationsListActivity
     */
    public ToggleClickListener(final NotificationsListActivity notificationsListActivity) {
        this.listActivity = notificationsListActivity;
    }

    /**
     * Notifications list activity context.
     */
    private final NotificationsListActivity listActivity;

    /**
     * Override on Click view.
     *
     * @param v view.
     */
    public void onClick(final View v) {

        AppPrefs prefs = AppPrefs.getInstance(listActivity.getApplicationContext());
        // A missing preference reads as true, so the first tap on a fresh install switches the
        // summary off.
        if(!prefs.getBoolean("check_state", true)) {
            NotificationsListActivity.getToggleImage(listActivity).setImageResource(ResourceIds3.setting_on);
            prefs.putBoolean("check_state", true);
            Context applicationContext = listActivity.getApplicationContext();
            // Re-posting reads the store at this moment, so the count and icons match what is
            // stored now.
            NotificationLayoutUpdater.updateNotificationLayout(applicationContext,
                    NotificationsListActivity.getStore(listActivity));
        } else {
            NotificationsListActivity.getToggleImage(listActivity).setImageResource(ResourceIds3.setting_off);
            prefs.putBoolean("check_state", false);
            final NotificationManager notificationManager =
                    (NotificationManager) listActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the id-9999 summary posted by NotificationLayoutUpdater; the stored
            // notifications themselves are kept.
            notificationManager.cancel(9999);
        }
    }
}
