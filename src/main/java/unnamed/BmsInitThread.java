package unnamed;

import com.braverex.ui.activity.BMSActivity;

/**
 * Background thread that logs device info and then runs
 * {@link BMSActivity#copyDatabaseResource()}.
 */
public final class BmsInitThread extends Thread {

    final BMSActivity activity;

    public BmsInitThread(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BmsUtils.logDeviceInfo(activity.getApplicationContext());
        activity.copyDatabaseResource();
    }
}
