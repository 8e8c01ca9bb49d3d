package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * Close icon listener that removes the four callback windows and then stops the custom service.
 */
final class CustomServiceWindowClickListener implements View.OnClickListener {
    final CustomServiceWindowCallback owner;

    CustomServiceWindowClickListener(CustomServiceWindowCallback owner) {
        // Storage reference of owner
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Remove all views
        owner.service.windowManager.removeView(owner.service.topView);
        // Removes the same windows the callback added.
        owner.service.windowManager.removeView(owner.service.midView);
        owner.service.windowManager.removeView(owner.service.botView);
        owner.service.windowManager.removeView(owner.service.blockView);
        owner.service.context.stopService(new Intent(owner.service.context, AccessActiveCustomService.class));
    }
}
