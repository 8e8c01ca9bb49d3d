package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * Close icon listener that removes all four overlay windows and then stops the service.
 */
public final class ServiceClickListener implements View.OnClickListener {
    final AccessActiveService service;

    public ServiceClickListener(AccessActiveService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // Remove all views

        service.windowManager.removeView(service.topView);
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);
        // Only the context stop is used here, with no direct stopSelf call.
        service.context.stopService(new Intent(service.context, AccessActiveService.class));
    }
}
