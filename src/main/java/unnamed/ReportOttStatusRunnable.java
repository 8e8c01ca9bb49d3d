package unnamed;

import com.braverex.core.BkavApplication;
import com.braverex.ui.activity.BMSActivity;

import java.util.Date;

/**
 * After a 5-minute sleep, checks whether the notification listener and the
 * accessibility service are running; reports OK or cancel via
 * {@link DatabaseAdapter#addReport}. Then sets {@link BkavApplication#debugMode}.
 */
public final class ReportOttStatusRunnable implements Runnable {

    final BMSActivity activity;

    public ReportOttStatusRunnable(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // This waits 300000 ms, which is 5 minutes.
            Thread.sleep(300000);
            DatabaseAdapter db = new DatabaseAdapter(activity.getApplicationContext());
            db.open2();
            // The notification listener counts as running if either the stored flag or the system
            // check says so. The accessibility flag is required as well.
            if ((activity.prefs.getBoolean("NOTIFICATION_LISTENER_STARTED", false)
                    || BmsUtils.isNotificationListenerEnabled(activity.getApplicationContext()))
                    && activity.prefs.getBoolean("BMS_ACCESSIBILITY_STARTED", false)) {
                // Report type 7 is written with status 1 for OK, and status 0 in the other branch.
                db.addReport(7, 1,
                        new Date().getTime(),
                        activity.prefs.getString("HavePhoneNumber", ""));
                BmsUtils.appendBmsLog("report OTT ok");
            } else {
                db.addReport(7, 0,
                        new Date().getTime(),
                        activity.prefs.getString("HavePhoneNumber", ""));
                BmsUtils.appendBmsLog("report OTT cancel");
            }
            db.close();
        } catch (Exception e) {
            // Any failure skips the rest of the report but not the flag below.
            e.printStackTrace();
        }
        // The flag is set on every path, including a failed report.
        BkavApplication.debugMode = true;
    }
}
