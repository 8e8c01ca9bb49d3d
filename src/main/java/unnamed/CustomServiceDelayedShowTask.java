package unnamed;

import android.view.View;

/**
 * Posted 2000 ms after layout to make the close icon visible.
 */
final class CustomServiceDelayedShowTask implements Runnable {
    final CustomServiceWindowCallback owner;

    CustomServiceDelayedShowTask(CustomServiceWindowCallback owner) {
        // Storage reference of owner
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Set visible to close icon
        owner.service.closeIcon.setVisibility(View.VISIBLE);
    }
}
