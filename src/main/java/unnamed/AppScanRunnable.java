/*
 * Worker-thread task that startScan launches so the process scanner's loadCache runs off the UI
 * thread.
 */
package unnamed;

final class AppScanRunnable implements Runnable
{
    final CleanerFragment fragment;
    
    AppScanRunnable(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run()
    {
        fragment.appScanner.loadCache();
    }
}
