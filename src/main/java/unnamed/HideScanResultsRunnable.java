/*
 * Posted to the UI thread when a storage scan begins; hides both result lines until progress
 * updates make them visible again.
 */
package unnamed;

import android.view.View;

final class HideScanResultsRunnable implements Runnable
{
    final ScanProgressListener listener;
    
    HideScanResultsRunnable(ScanProgressListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        listener.fragment.storageText.setVisibility(View.GONE);
        listener.fragment.appsText.setVisibility(View.GONE);
    }
}
