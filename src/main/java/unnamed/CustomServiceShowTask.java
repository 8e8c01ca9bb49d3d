package unnamed;

import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * Runnable that makes the custom close icon visible once it runs.
 */
public final class CustomServiceShowTask implements Runnable {
    final AccessActiveCustomService service;

    public CustomServiceShowTask(AccessActiveCustomService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final void run() {
        // Set visible to close icon
        service.customCloseIcon.setVisibility(View.VISIBLE);
    }
}
