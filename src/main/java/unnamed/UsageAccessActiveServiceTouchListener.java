/*
 * Closes UsageAccessActiveService's overlay on touch: after a 200 ms pause it removes the four
 * overlay views and stops the service.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

public final class UsageAccessActiveServiceTouchListener implements View.OnTouchListener {
    final UsageAccessActiveService service;

    public UsageAccessActiveServiceTouchListener(UsageAccessActiveService instance) {
        service = instance;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The sleep blocks the thread that delivers the touch, normally the main thread.
        SystemClock.sleep(200);
        service.windowManager.removeView(this.service.topView);
        service.windowManager.removeView(this.service.midView);
        service.windowManager.removeView(this.service.botView);
        service.windowManager.removeView(this.service.blockView);
        service.context.stopService(new Intent(this.service.context, UsageAccessActiveService.class));
        // Returning false means this listener does not consume the touch.
        return false;
    }
}
