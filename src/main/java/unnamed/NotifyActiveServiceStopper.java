/*
 * Tears down NotifyActiveService's overlay when SystemDialogReceiver2 reports a home or
 * recent-apps press; both callbacks do the same work.
 */
package unnamed;

import android.content.Intent;

import com.braverex.support.tooltip.notifylistener.NotifyActiveService;

public final class NotifyActiveServiceStopper implements HomeKeyCallback {
    final NotifyActiveService service;

    public NotifyActiveServiceStopper(NotifyActiveService instance) {
        this.service = instance;
    }

    @Override
    public final void onHomeKey() {
        // All four views must still be attached, since removeView throws for a view the window
        // manager does not hold.
        service.windowManager.removeView(service.topView);
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);
        service.context.stopService(new Intent(service.context, NotifyActiveService.class));
        // Unlike the click and touch listeners, this path also calls stopSelf after stopService.
        service.stopSelf();
    }

    @Override
    public final void onRecentApps() {
        service.windowManager.removeView(service.topView);
        service.windowManager.removeView(service.midView);
        service.windowManager.removeView(service.botView);
        service.windowManager.removeView(service.blockView);
        service.context.stopService(new Intent(service.context, NotifyActiveService.class));
        service.stopSelf();
    }
}
