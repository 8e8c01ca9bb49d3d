/*
 * Ends UsageAccessActiveService's overlay when a home or recent-apps press is reported through
 * HomeKeyCallback; both callbacks run the same steps.
 */
package unnamed;

import android.content.Intent;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

public final class UsageAccessServiceStopper implements HomeKeyCallback {
    final UsageAccessActiveService service;

    public UsageAccessServiceStopper(UsageAccessActiveService service) {
        this.service = service;
    }

    @Override
    public final void onHomeKey() {
        // All four views must still be attached, as removeView throws otherwise, and such an
        // exception skips the stop calls below.
        service.windowManager.removeView(this.service.topView);
        service.windowManager.removeView(this.service.midView);
        service.windowManager.removeView(this.service.botView);
        service.windowManager.removeView(this.service.blockView);
        service.context.stopService(new Intent(this.service.context, UsageAccessActiveService.class));
        // stopSelf follows stopService here, a step the click and touch listeners do not take.
        service.stopSelf();
    }

    @Override
    public final void onRecentApps() {
        service.windowManager.removeView(this.service.topView);
        service.windowManager.removeView(this.service.midView);
        service.windowManager.removeView(this.service.botView);
        service.windowManager.removeView(this.service.blockView);
        service.context.stopService(new Intent(service.context, UsageAccessActiveService.class));
        service.stopSelf();
    }
}
