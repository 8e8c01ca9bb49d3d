/*
 * Runs on the UI thread. It shows the memory banner with the size when that size is positive and
 * hides it otherwise, then records that this half of the scan has finished.
 */
package unnamed;

import android.view.View;

final class MemoryCleanedRunnable implements Runnable
{
    final MemoryCleanListener listener;
    final double cleanedSize;
    
    MemoryCleanedRunnable(MemoryCleanListener listener, double cleanedSize) {
        this.listener = listener;
        this.cleanedSize = cleanedSize;
    }
    
    @Override
    public final void run()
    {
        if (cleanedSize > 0.0) {
            listener.fragment.memoryCleaned = cleanedSize;
            listener.fragment.memoryLayout.setVisibility(View.VISIBLE);
            listener.fragment.memoryText.setText(listener.fragment.getSafeString(StringResourceIds5.clean_memory) + " " + DeviceUtils.formatSize(cleanedSize));
        }
        else {
            listener.fragment.memoryLayout.setVisibility(View.INVISIBLE);
        }
        // This sets storageScanIdle; ScanProgressListener sets the other flag, and the spinner
        // stops only once both are set.
        listener.fragment.storageScanIdle = true;
        listener.fragment.stopAnimationIfIdle();
    }
}
