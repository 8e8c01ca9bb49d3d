package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveCustomService;

/**
 * On any touch, removes the custom overlay and asks the handler to show the next step.
 */
public final class CustomServiceTouchListener implements View.OnTouchListener {
    final AccessActiveCustomService service;

    public CustomServiceTouchListener(AccessActiveCustomService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Delayed 0.2s
        SystemClock.sleep(200);

        // Remove all views
        service.windowManager.removeView(service.customBotView);
        // The same four windows are removed here as in the other close paths of this service.
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.topView2);
        service.windowManager.removeView(service.customBlockView);
        // The switch height is passed as the message's what value.
        service.handler.sendEmptyMessage(service.switchHeight);
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
