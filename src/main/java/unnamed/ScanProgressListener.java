/*
 * Receives scan progress from the storage cleaner on its worker thread. Each step turns a size
 * into a 0–94 value with toPercent, stores it in scanFileCount or scanItemCount, posts the running
 * total and posts a text update. onItemFinished posts the final counts and marks its half of the
 * scan idle.
 */
package unnamed;

final class ScanProgressListener implements ProcessListener
{
    final CleanerFragment fragment;
    
    ScanProgressListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onBegin()
    {
        fragment.postToUi(new HideScanResultsRunnable(this));
    }
    
    @Override
    public final void onItemStart(final int cntFile, final double sizeFile)
    {
        fragment.scanFileCount = fragment.toPercent(sizeFile);
        fragment.updateScanTotal();
        fragment.postToUi(new ShowFileCountRunnable(fragment, cntFile, sizeFile));
    }
    
    @Override
    public final void onStep(final int cntTrash, final double sizeTrash)
    {
        fragment.scanItemCount = fragment.toPercent(sizeTrash);
        fragment.updateScanTotal();
        fragment.postToUi(new ShowItemCountRunnable(fragment, cntTrash, sizeTrash));
    }
    
    @Override
    public final void onFail(final int cntTrash, final double sizeTrash)
    {
        // Failures are reported the same way as onStep, so the item line still shows the count and
        // size passed in.
        fragment.scanItemCount = fragment.toPercent(sizeTrash);
        fragment.updateScanTotal();
        fragment.postToUi(new ShowItemCountRunnable(fragment, cntTrash, sizeTrash));
    }
    
    @Override
    public final void onItemDone(final int cntFile, final double sizeFile)
    {
        fragment.scanFileCount = fragment.toPercent(sizeFile);
        fragment.updateScanTotal();
        fragment.postToUi(new ShowFileCountRunnable(fragment, cntFile, sizeFile));
    }
    
    @Override
    public final void onItemFinished(final int cntFiles, final double sizeFiles, final int cntTrashes, final double sizeTrashes)
    {
        // The posted total reads storageCleaner.getTotalSize, not the fields set below, so posting
        // it first changes nothing.
        fragment.updateScanTotal();
        fragment.scanFileCount = fragment.toPercent(sizeFiles);
        fragment.scanItemCount = fragment.toPercent(sizeTrashes);
        fragment.postToUi(new ShowScanResultsRunnable(this, cntFiles, sizeFiles, cntTrashes, sizeTrashes));
        // Sets appScanIdle; MemoryCleanedRunnable sets the other flag, and stopAnimationIfIdle
        // cancels the spinner only after both are set.
        fragment.appScanIdle = true;
        fragment.stopAnimationIfIdle();
    }
}
