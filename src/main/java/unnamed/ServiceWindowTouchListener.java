package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * Touch listener on the mid window that removes all four windows and stops the service.
 */
final class ServiceWindowTouchListener implements View.OnTouchListener {
    final ServiceWindowCallback owner;

    ServiceWindowTouchListener(ServiceWindowCallback owner) {
        // Storage reference of owner
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Delay 0.2s
        SystemClock.sleep(200);

        // Remove all views
        owner.service.windowManager.removeView(owner.service.topView);
        // Removes the same four windows the callback added.
        owner.service.windowManager.removeView(owner.service.midView);
        owner.service.windowManager.removeView(owner.service.botView);
        owner.service.windowManager.removeView(owner.service.blockView);
        owner.service.context.stopService(new Intent(owner.service.context, AccessActiveService.class));
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
