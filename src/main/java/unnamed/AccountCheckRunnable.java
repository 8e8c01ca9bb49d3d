package unnamed;

import com.braverex.ui.activity.BMSActivity;

/**
 * Starts an update check when the account location is not 3 and a password
 * hash is saved.
 */
public final class AccountCheckRunnable implements Runnable {

    final BMSActivity activity;

    public AccountCheckRunnable(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.prefs.getInt("Account's Location", 0) != 3
                && activity.prefs.getString("MD5Pass", "").length() > 0) {
            BmsUtils.startUpdateCheck(activity.getApplicationContext());
        }
    }
}
