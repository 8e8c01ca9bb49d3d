/*
 * Runs on its own thread: waits five minutes (300,000 ms), then cancels the alert posted under id
 * 1991.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

final class NotificationDismisser implements Runnable {
    private final NotificationManager manager;
    private final Context context;
    private final String message;

    NotificationDismisser(NotificationManager manager, Context context, String message) {
        this.manager = manager;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300000L);
            if (manager != null) {
                manager.cancel(1991);
            }
            // Counters are read after the wait. If blocks are still counted, the cancelled alert
            // is replaced by the quiet ongoing one; an interrupt during the sleep skips both the
            // cancel and this step.
            if (BlockNotifier.callBlockedCount > 0 || BlockNotifier.smsBlockedCount > 0) {
                BlockNotifier.updateBlockNotification(context, "", message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
