/*
 * Worker-thread task from startScan; passes both static storage volumes set in onCreateView,
 * either of which may be null, to startClean.
 */
package unnamed;

final class StorageScanRunnable implements Runnable
{
    final CleanerFragment fragment;
    
    StorageScanRunnable(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run()
    {
        fragment.storageCleaner.startClean(CleanerFragment.externalStorage, CleanerFragment.internalStorage);
    }
}
