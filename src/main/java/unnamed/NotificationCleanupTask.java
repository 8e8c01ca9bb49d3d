package unnamed;

import android.app.NotificationManager;

/**
 * Cancels the given notification after 5 minutes, logging before and after when logging is on.
 */
public final class NotificationCleanupTask implements Runnable {
	
	final AppPrefs settings;
    final NotificationManager notificationManager;
    final int notificationId;

    public NotificationCleanupTask(AppPrefs prefs,
            NotificationManager nm, int notify_id) {
        settings = prefs;
        notificationManager = nm;
        notificationId = notify_id;

    }

    @Override
    public final void run() {
        try {
            if (settings.isLogEnabled(false)) {
                BmsUtils.appendBmsLog(
                        "ScanUpdateBackgound::showScanNotify()::"
                                + "startThread");
            }
            // Blocks this thread for 300000 ms (5 minutes), so it must not run on the UI thread.
            Thread.sleep(300000);
            notificationManager.cancel(notificationId);
            if (settings.isLogEnabled(false)) {
                BmsUtils.appendBmsLog(
                        "ScanUpdateBackgound::showScanNotify()::" + "cancel ID = "
                                + notificationId);
            }
        } catch (InterruptedException e) {
            // If interrupted, the notification is left showing.
            e.printStackTrace();
        }
    }

}
