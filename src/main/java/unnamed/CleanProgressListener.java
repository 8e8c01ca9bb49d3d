/*
 * Receives the storage cleaner's cleaning progress on a worker thread and mirrors it into
 * CleanerFragment. Field writes happen on the calling thread, and every view change is posted
 * through postToUi. onProgress keeps the latest cleaned size for the animation-end handler.
 * onFinished resets the progress values, marks cleaning idle, and posts the empty-state texts and
 * the finish sound.
 */
package unnamed;

final class CleanProgressListener implements CleanListener
{
    final CleanerFragment fragment;
    
    CleanProgressListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onProgress(final double cleanedSize)
    {
        fragment.pendingCleanSize = cleanedSize;
    }
    
    @Override
    public final void onFinished()
    {
        fragment.updateScanTotal();
        fragment.scanItemCount = 0;
        fragment.scanFileCount = 0;
        fragment.postToUi(new ShowNoResultsRunnable(this));
        fragment.cleanIdle = true;
        fragment.postToUi(new PlayEmptyTrashSoundRunnable(fragment));
    }
    
    @Override
    public final void onCancelled()
    {
        fragment.scanFileCount = 0;
        fragment.updateScanTotal();
        fragment.postToUi(new ShowFileCountRunnable(fragment, 0, 0.0));
    }
    
    @Override
    public final void onItemStart(final int cnt, final double size)
    {
        // scanFileCount and scanItemCount take toPercent values from 0 to 94, not counts; the
        // count itself only goes into the posted text.
        fragment.scanFileCount = fragment.toPercent(size);
        fragment.updateScanTotal();
        fragment.postToUi(new ShowFileCountRunnable(fragment, cnt, size));
    }
    
    @Override
    public final void onItemDone(final int cnt, final double size)
    {
        fragment.scanItemCount = fragment.toPercent(size);
        fragment.updateScanTotal();
        fragment.postToUi(new ShowItemCountRunnable(fragment, cnt, size));
    }
    
    @Override
    public final void onError()
    {
        fragment.scanItemCount = 0;
        fragment.updateScanTotal();
        fragment.postToUi(new ShowItemCountRunnable(fragment, 0, 0.0));
    }
}
