/*
 * Runnable that, when run, gets the notification service through the activity's application
 * context and cancels the notification posted under id 1991, on whichever thread runs it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.braverex.safebox.message.BkavMessageActivity;

public final class CancelNotificationTask implements Runnable {
    final BkavMessageActivity activity;

    public CancelNotificationTask(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        final NotificationManager notificationManager = (NotificationManager) BkavMessageActivity.getContext(activity).getApplicationContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1991);
    }
}
