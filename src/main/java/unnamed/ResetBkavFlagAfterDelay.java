package unnamed;

import com.braverex.core.BkavApplication;
import com.braverex.ui.activity.BMSActivity;

/**
 * After a 3-minute sleep, sets {@link BkavApplication#debugMode} to true.
 */
public final class ResetBkavFlagAfterDelay implements Runnable {

    final BMSActivity activity;

    public ResetBkavFlagAfterDelay(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // This waits 180000 ms, which is 3 minutes.
            Thread.sleep(180000);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early but the flag is still set.
            e.printStackTrace();
        }
        BkavApplication.debugMode = true;
    }
}
