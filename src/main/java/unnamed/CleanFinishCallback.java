/*
 * Ends a CleanService run. A positive delta is added to the daily and running totals and announced
 * by notification; zero or negative deltas skip both, and the service stops in every case.
 */
package unnamed;

import com.braverex.cleaner.CleanService;

public final class CleanFinishCallback implements ResultListener2
{
    final CleanService service;
    
    public CleanFinishCallback(final CleanService service) {
        this.service = service;
    }
    
    @Override
    public final void onResult(final double delta)
    {
        if (delta > 0.0)
        {
            CleanerFragment.saveCleanedAmount(service.getApplicationContext(), delta);
            CleanService.showAutoCleanNotification(service, delta);
        }
        service.stopSelf();
    }
}
