/*
 * Closes UsageAccessActiveService's overlay on click: the four views are removed from the window
 * manager, then the service is stopped through its context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.support.tooltip.usageaccess.UsageAccessActiveService;

public final class UsageAccessActiveServiceClickListener implements View.OnClickListener {
    final UsageAccessActiveService service;

    public UsageAccessActiveServiceClickListener(UsageAccessActiveService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // removeView throws for a view that is not attached, so this click must come while all
        // four views are shown.
        service.windowManager.removeView(this.service.topView);
        service.windowManager.removeView(this.service.midView);
        service.windowManager.removeView(this.service.botView);
        service.windowManager.removeView(this.service.blockView);
        service.context.stopService(new Intent(this.service.context, UsageAccessActiveService.class));
    }
}
