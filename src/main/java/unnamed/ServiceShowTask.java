package unnamed;

import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * Runnable that makes the bottom close icon visible once it runs.
 */
public final class ServiceShowTask implements Runnable {
    final AccessActiveService service;

    public ServiceShowTask(AccessActiveService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final void run() {
        // Set visible to close icon
        service.botCloseIcon.setVisibility(View.VISIBLE);
    }
}
