package unnamed;

import com.braverex.core.AutoProtect;
import com.braverex.ui.activity.BMSActivity;

/**
 * Sleeps for {@code interval_invite} minutes then sets {@code show_notify = true}
 * and posts the invitation notification.
 */
public final class InviteNotificationRunnable implements Runnable {

    final BMSActivity activity;

    public InviteNotificationRunnable(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The interval is in minutes. For example, 5 gives 300000 ms, and an absent key gives
            // no wait.
            long delay = activity.prefs.getInt("interval_invite", 0) * 60 * 1000;
            Thread.sleep(delay);
            // The flag is set just before the notification is posted. An interrupt skips both.
            activity.prefs.putBoolean("show_notify", true);
            AutoProtect.showLicenseNotification(
                    activity.getApplicationContext(),
                    "",
                    activity.prefs.getString("contentOfInvitation", ""));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
