package unnamed;

import com.braverex.ui.activity.BMSActivity;

/**
 * Background thread that runs {@link BMSActivity#copyDatabaseResource()}.
 */
public final class BmsLoadThread extends Thread {

    final BMSActivity activity;

    public BmsLoadThread(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.copyDatabaseResource();
    }
}
