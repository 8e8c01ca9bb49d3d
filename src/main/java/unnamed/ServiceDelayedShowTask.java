package unnamed;

import android.view.View;

/**
 * Posted 2000 ms after layout to make the bottom close icon visible.
 */
final class ServiceDelayedShowTask implements Runnable {
    final ServiceWindowCallback owner;

    ServiceDelayedShowTask(ServiceWindowCallback owner) {
        // Storage reference of owner
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Set visible to close icon
        owner.service.botCloseIcon.setVisibility(View.VISIBLE);
    }
}
