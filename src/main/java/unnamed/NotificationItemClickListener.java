/*
 * Handles a tap on a listed notification: it replays the saved PendingIntent for the item's row id
 * if one exists, otherwise launches the posting app, then removes the item.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

public final class NotificationItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * @param listActivity NotificationsListActivity
     */
    public NotificationItemClickListener(final NotificationsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    private final NotificationsListActivity listActivity;

    /**
     * OnItemClick Listener
     *
     * @param parent   Parent.
     * @param view     View
     * @param position Position.
     * @param id       ID
     */
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final NotificationItem item = NotificationsListActivity.getItems(listActivity).get(position);
        long idd = item.id;
        // The static pendingIntents map is keyed by the item's database row id, not by its list
        // position.
        final PendingIntent pendingIntent = NotificationsListActivity.pendingIntents.get(idd);
        if (pendingIntent != null) {
            try {
                // An empty fill-in Intent and request code 0 are passed; if the intent was
                // cancelled the error is only printed.
                pendingIntent.send(listActivity, 0, new Intent());
            } catch (final PendingIntent.CanceledException exc) {
                exc.printStackTrace();
            }
        } else {
            // Start launch activity of package name.
            final Intent launchIntent = NotificationsListActivity.getPackageManagerOf(listActivity)
                    .getLaunchIntentForPackage(item.packageName);
            // getLaunchIntentForPackage gives null when the package has no launcher activity, and
            // then nothing is started.
            if (launchIntent != null) {
                listActivity.startActivity(launchIntent);
            }
        }

        // Delete item.
        listActivity.removeNotification(item);
    }
}
