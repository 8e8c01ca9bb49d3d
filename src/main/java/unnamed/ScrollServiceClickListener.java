package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

/**
 * Close button listener that removes both scroll overlay windows and then stops the service.
 */
public final class ScrollServiceClickListener implements View.OnClickListener {
    final AccessActiveScrollService service;

    public ScrollServiceClickListener(AccessActiveScrollService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // Remove all views
        service.windowManager.removeView(service.scrollBlockView);
        // Removes the scroll view after the block view.
        service.windowManager.removeView(service.scrollView);

        // Stop Service
        service.context.stopService(new Intent(service.context, AccessActiveScrollService.class));
    }
}
