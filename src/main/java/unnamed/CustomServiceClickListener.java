package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * Close button listener that removes all four custom overlay windows and then stops the service.
 */
public final class CustomServiceClickListener implements View.OnClickListener {
    final AccessActiveCustomService service;

    public CustomServiceClickListener(AccessActiveCustomService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // Remove all views
        service.windowManager.removeView(service.customBotView);
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.topView2);
        service.windowManager.removeView(service.customBlockView);
        // Only the context stop is used here, with no direct stopSelf call.
        service.context.stopService(new Intent(service.context, AccessActiveCustomService.class));
    }
}
