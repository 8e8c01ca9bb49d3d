/*
 * Forwards the process scanner's total size from its worker thread to the UI thread as a
 * MemoryCleanedRunnable.
 */
package unnamed;

final class MemoryCleanListener implements TotalListener
{
    final CleanerFragment fragment;
    
    MemoryCleanListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onTotal(final double size)
    {
        fragment.postToUi(new MemoryCleanedRunnable(this, size));
    }
}
