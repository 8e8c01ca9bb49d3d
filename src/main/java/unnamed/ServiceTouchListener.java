package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveService;

/**
 * On any touch, removes the overlay and asks the handler to rebuild the next step.
 */
public final class ServiceTouchListener implements View.OnTouchListener {
    final AccessActiveService service;

    public ServiceTouchListener(AccessActiveService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Delayed 0.2s
        SystemClock.sleep(200);

        // Remove all views
        service.windowManager.removeView(service.topView);
        // Removes all four windows before sending the message.
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);
        // The switch height is sent as the message's what value.
        service.handler.sendEmptyMessage(service.switchHeight);
        return false;
    }
}
