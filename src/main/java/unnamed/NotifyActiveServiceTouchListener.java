/*
 * Closes NotifyActiveService's overlay when the view is touched: after a short pause it removes
 * the four overlay views and stops the service.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.notifylistener.NotifyActiveService;

public final class NotifyActiveServiceTouchListener implements View.OnTouchListener {
    final NotifyActiveService service;

    public NotifyActiveServiceTouchListener(NotifyActiveService instance) {
        service = instance;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // SystemClock.sleep blocks the thread delivering the touch, normally the UI thread, for
        // 200 ms before the views are removed.
        SystemClock.sleep(200);
        service.windowManager.removeView(service.topView);
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);
        service.context.stopService(new Intent(service.context, NotifyActiveService.class));
        // Returning false leaves the touch event unconsumed.
        return false;
    }
}
