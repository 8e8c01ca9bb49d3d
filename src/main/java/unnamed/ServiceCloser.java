package unnamed;

import android.content.Intent;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * Closes the main overlay when the system reports the Home key or the recent apps screen.
 */
public final class ServiceCloser implements HomeKeyListener {
    final AccessActiveService service;

    public ServiceCloser(AccessActiveService service) {
        // Storage reference of service
        this.service = service;
    }

    // Do the task when HOMEKEY crossed
    @Override
    public final void onHomeKey() {
        // Remove all views
        service.windowManager.removeView(service.topView);
        // Removes top, mid, bot and block, in that order.
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveService.class));
        // The service is stopped both through the context by intent and directly on the instance.
        service.stopSelf();
    }

    // Do the task when RECENT crossed
    @Override
    public final void onRecentApps() {
        // Remove all views
        service.windowManager.removeView(service.topView);
        // Recent apps is handled exactly like the Home key.
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveService.class));
        service.stopSelf();
    }
}
