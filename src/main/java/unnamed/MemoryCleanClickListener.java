/*
 * Handles a tap on the memory banner. It hides the banner, adds the process-scan size to the
 * cleaned totals, calls killProcesses on the scanner, and shows a dialog with that size and the
 * stored running total.
 */
package unnamed;

import android.view.View;

final class MemoryCleanClickListener implements View.OnClickListener
{
    final CleanerFragment fragment;
    
    MemoryCleanClickListener(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View v)
    {
        fragment.memoryLayout.setVisibility(View.INVISIBLE);
        CleanerFragment.saveCleanedAmount(fragment.getActivity(), fragment.memoryCleaned);
        fragment.appScanner.killProcesses();
        final String clean = fragment.getString(StringResourceIds5.cleaned_memory) + ": " + DeviceUtils.formatSize(fragment.memoryCleaned);
        // Read after saveCleanedAmount, so the dialog's total already includes this clean.
        double total = Prefs.getInstance(fragment.getActivity()).getLong("total_cleaned");
        final String totalCleaned = fragment.getString(StringResourceIds5.finish_content) + ": " + DeviceUtils.formatSize(total);
        new AlertDialogBuilder(fragment.getActivity(), clean, totalCleaned).show();
    }
}
