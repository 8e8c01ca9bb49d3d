package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * Close icon listener that removes the four windows and then stops the service.
 */
final class ServiceWindowClickListener implements View.OnClickListener {
    final ServiceWindowCallback owner;

    ServiceWindowClickListener(ServiceWindowCallback owner) {
        // Storage reference of owner
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Remove all views
        owner.service.windowManager.removeView(owner.service.topView);
        // The removal order matches the order in the touch path.
        owner.service.windowManager.removeView(owner.service.midView);
        owner.service.windowManager.removeView(owner.service.botView);
        owner.service.windowManager.removeView(owner.service.blockView);
        owner.service.context.stopService(new Intent(owner.service.context, AccessActiveService.class));
    }
}
