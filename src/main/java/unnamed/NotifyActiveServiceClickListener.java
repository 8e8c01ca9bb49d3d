/*
 * Closes NotifyActiveService's overlay on click by removing its four window views and stopping the
 * service through its context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.notifylistener.NotifyActiveService;

public final class NotifyActiveServiceClickListener implements View.OnClickListener {
    final NotifyActiveService service;

    public NotifyActiveServiceClickListener(NotifyActiveService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // WindowManager.removeView throws for a view it does not hold, so all four views must
        // still be attached when this runs.
        service.windowManager.removeView(service.topView);
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);
        service.context.stopService(new Intent(service.context, NotifyActiveService.class));
    }
}
