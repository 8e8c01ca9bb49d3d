/*
 * Worker-thread task the clean button starts so that cleanAll runs off the UI thread.
 */
package unnamed;

final class CleanStorageRunnable implements Runnable
{
    final CleanerFragment fragment;
    
    CleanStorageRunnable(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run()
    {
        fragment.storageCleaner.cleanAll();
    }
}
