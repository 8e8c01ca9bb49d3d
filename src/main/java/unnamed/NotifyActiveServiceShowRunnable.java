/*
 * Makes NotifyActiveService's close button visible when run, so whoever posts this runnable
 * decides when the button appears.
 */
package unnamed;

import android.view.View;

import com.braverex.support.tooltip.notifylistener.NotifyActiveService;

public final class NotifyActiveServiceShowRunnable implements Runnable {
    final NotifyActiveService service;

    public NotifyActiveServiceShowRunnable(NotifyActiveService instance) {
        service = instance;
    }

    @Override
    public final void run() {
        service.closeButton.setVisibility(View.VISIBLE);
    }
}
