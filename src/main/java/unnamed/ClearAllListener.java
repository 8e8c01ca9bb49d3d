/*
 * Clears every stored notification when the clear-all control is tapped: each listed item's row is
 * deleted from the database, the shared in-memory list is emptied and the adapter refreshed, the
 * ongoing summary notification is cancelled, and the screen switches to its empty view.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

public final class ClearAllListener implements View.OnClickListener {

    /**
     * @param listActivity NotificationsListActivity
     */
    public ClearAllListener(final NotificationsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    /**
     * Instance NotificationsListActivity.
     */
    private final NotificationsListActivity listActivity;

    /**
     * Override onClick view event.
     *
     * @param v instance
     */
    public void onClick(final View v) {
        // Delete notifications in SQlite
        for (final NotificationItem item : NotificationsListActivity
                .getItems(listActivity)) {
            // Rows are deleted one at a time by their database row id, so the list must still hold
            // the items here; it is cleared only after this loop ends.
            NotificationsListActivity.getStore(listActivity)
                    .deleteNotification(item.id);
        }
        NotificationsListActivity.getItems(listActivity).clear();
        NotificationsListActivity.getAdapter(listActivity).notifyDataSetChanged();
        NotificationManager notificationManager =
                (NotificationManager) listActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // 9999 is the id NotificationLayoutUpdater posts the summary under, so this removes that
        // ongoing notification.
        notificationManager.cancel(9999);
        NotificationsListActivity.pendingIntents.clear();
        NotificationsListActivity.getListView(listActivity)
                .setVisibility(View.GONE);
        NotificationsListActivity.getEmptyView(listActivity)
                .setVisibility(View.VISIBLE);
        NotificationsListActivity.getListImage(listActivity)
                .setVisibility(View.GONE);
    }
}
