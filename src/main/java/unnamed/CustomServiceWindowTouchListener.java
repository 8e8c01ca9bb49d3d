package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * Touch listener on the mid window that tears down the four overlay windows and stops the service.
 */
final class CustomServiceWindowTouchListener implements View.OnTouchListener {
    final CustomServiceWindowCallback owner;

    CustomServiceWindowTouchListener(CustomServiceWindowCallback owner) {
        // Storage reference of owner
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Delay 0.2s
        SystemClock.sleep(200);

        // Remove all views
        owner.service.windowManager.removeView(owner.service.topView);
        // Removes top, mid, bot and block, the four windows added by the callback.
        owner.service.windowManager.removeView(owner.service.midView);
        owner.service.windowManager.removeView(owner.service.botView);
        owner.service.windowManager.removeView(owner.service.blockView);
        owner.service.context.stopService(new Intent(owner.service.context, AccessActiveCustomService.class));
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
