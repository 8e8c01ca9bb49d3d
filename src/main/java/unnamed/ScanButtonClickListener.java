/*
 * Routes taps on the scan button by what scanText shows. The scan text with the total layout
 * hidden starts a scan. The clean_junk text while visible starts a clean on a new thread with the
 * spinner running. Any other state, such as a running scan or clean, is ignored.
 */
package unnamed;

import android.view.View;

final class ScanButtonClickListener implements View.OnClickListener
{
    final CleanerFragment cleaner;
    
    ScanButtonClickListener(CleanerFragment cleaner) {
        this.cleaner = cleaner;
    }
    
    @Override
    public final void onClick(final View v)
    {
        if (cleaner.scanText.getText().toString().equals(cleaner.getSafeString(StringResourceIds5.scan)) && cleaner.scanTotalLayout.getVisibility() == View.GONE)
        {
            cleaner.startScan();
        }
        else if (cleaner.scanText.getText().toString().equals(cleaner.getSafeString(StringResourceIds5.clean_junk)) && cleaner.scanText.getVisibility() == View.VISIBLE)
        {
            // Set back to true by CleanProgressListener.onFinished; startScan will not run while
            // it is false.
            cleaner.cleanIdle = false;
            cleaner.pendingCleanSize = 0.0;
            cleaner.scanText.setVisibility(View.GONE);
            cleaner.scanIcon.setAnimation(cleaner.rotateAnimation);
            cleaner.scanIcon.startAnimation(cleaner.rotateAnimation);
            new Thread(new CleanStorageRunnable(cleaner)).start();
        }
    }
}
