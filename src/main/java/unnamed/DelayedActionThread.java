package unnamed;

import com.braverex.ui.activity.BMSActivity;

/**
 * After a 20-second delay, calls {@link BMSActivity#copyDatabaseResource()}.
 */
public final class DelayedActionThread extends Thread {

    final BMSActivity activity;

    public DelayedActionThread(BMSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // This waits 20 seconds.
            Thread.sleep(20000);
        } catch (InterruptedException e) {
            // An interrupt cuts the wait short but the copy still runs.
            e.printStackTrace();
        }
        activity.copyDatabaseResource();
    }
}
