package unnamed;

import android.content.Intent;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * Closes the custom overlay when the system reports the Home key or the recent apps screen.
 */
public final class CustomServiceCloser implements HomeKeyListener {
    final AccessActiveCustomService service;

    public CustomServiceCloser(AccessActiveCustomService service) {
        // Storage reference of service
        this.service = service;
    }

    // Do the task when HOMEKEY crossed
    @Override
    public final void onHomeKey() {
        // Remove all views
        service.windowManager.removeView(service.customBotView);
        // Removes the four overlay windows of the custom service, in the order bottom, middle, top
        // and block.
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.topView2);
        service.windowManager.removeView(service.customBlockView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveCustomService.class));
        // Stops the service through the context by intent and again directly on the instance, so
        // both paths end it.
        service.stopSelf();
    }

    // Do the task when RECENT crossed
    @Override
    public final void onRecentApps() {
        // Remove all views
        service.windowManager.removeView(service.customBotView);
        // Recent apps is handled exactly like the Home key.
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.topView2);
        service.windowManager.removeView(service.customBlockView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveCustomService.class));
        service.stopSelf();
    }
}
