/*
 * Ends a CleanService run and shows the auto-scan notification only when delta exceeds 102400 (100
 * × 1024). A delta of exactly 102400 shows nothing, and the service stops regardless.
 */
package unnamed;

import com.braverex.cleaner.CleanService;

public final class CleanThresholdCallback implements CompleteListener
{
    final CleanService service;
    
    public CleanThresholdCallback(final CleanService service) {
        this.service = service;
    }
    
    @Override
    public final void onComplete(final double delta)
    {
        if (delta > 100.0 * 1024)
        {
            CleanService.showAutoScanNotification(service);
        }
        service.stopSelf();
    }
}
