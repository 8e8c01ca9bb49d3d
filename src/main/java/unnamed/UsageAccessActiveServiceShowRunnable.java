/*
 * Reveals UsageAccessActiveService's close button when run, so the timing belongs to whoever posts
 * this runnable.
 */
package unnamed;

import android.view.View;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

public final class UsageAccessActiveServiceShowRunnable implements Runnable {
    final UsageAccessActiveService service;

    public UsageAccessActiveServiceShowRunnable(UsageAccessActiveService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.closeButton.setVisibility(View.VISIBLE);
    }
}
