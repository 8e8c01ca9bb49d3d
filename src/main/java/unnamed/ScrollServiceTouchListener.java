package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

/**
 * Closes the scroll tooltip only when a touch lands outside the window.
 */
public final class ScrollServiceTouchListener implements View.OnTouchListener {
    final AccessActiveScrollService service;

    public ScrollServiceTouchListener(AccessActiveScrollService service) {
        // Storage reference of service
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_OUTSIDE is delivered only to windows that set FLAG_WATCH_OUTSIDE_TOUCH.
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // Delay 0.5s
            SystemClock.sleep(500);

            // Remove all views
            service.windowManager.removeView(service.scrollBlockView);
            service.windowManager.removeView(service.scrollView);
            service.context.stopService(new Intent(service.context, AccessActiveScrollService.class));
        }
        // Returning false leaves every touch, inside or outside, unconsumed.
        return false;
    }
}
