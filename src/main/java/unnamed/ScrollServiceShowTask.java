package unnamed;

import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

/**
 * Runnable that makes the scroll close icon visible once it runs.
 */
public final class ScrollServiceShowTask implements Runnable {
    final AccessActiveScrollService service;

    public ScrollServiceShowTask(AccessActiveScrollService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final void run() {
        // Set visible to close icon
        service.scrollCloseIcon.setVisibility(View.VISIBLE);
    }
}
