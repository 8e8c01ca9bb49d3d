package unnamed;

import android.content.Intent;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

/**
 * Closes the scroll tooltip when the system reports the Home key or the recent apps screen.
 */
public final class ScrollServiceCloser implements HomeKeyListener {
    final AccessActiveScrollService service;

    public ScrollServiceCloser(AccessActiveScrollService service) {
        // Storage reference of service
        this.service = service;
    }

    // Do the task when HOMEKEY crossed
    @Override
    public final void onHomeKey() {
        // Remove all views
        service.windowManager.removeView(service.scrollBlockView);
        // The block view is removed before the scroll view.
        service.windowManager.removeView(service.scrollView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveScrollService.class));
        // The service is stopped both through the context by intent and directly on the instance.
        service.stopSelf();
    }

    // Do the task when RECENT crossed
    @Override
    public final void onRecentApps() {
        // Remove all views
        service.windowManager.removeView(service.scrollBlockView);
        // Recent apps is handled exactly like the Home key.
        service.windowManager.removeView(service.scrollView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveScrollService.class));
        service.stopSelf();
    }
}
