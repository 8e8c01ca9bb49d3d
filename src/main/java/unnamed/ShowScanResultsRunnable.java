/*
 * Writes the final scan results on the UI thread. Each line shows its count with the formatted
 * size, or its empty-state text when the count is not positive. Visibility is left unchanged, so a
 * line hidden by HideScanResultsRunnable stays hidden unless a progress update showed it.
 */
package unnamed;

final class ShowScanResultsRunnable implements Runnable
{
    final ScanProgressListener listener;
    final int fileCount;
    final double fileSize;
    final int itemCount;
    final double itemSize;
    
    ShowScanResultsRunnable(ScanProgressListener listener, int fileCount, double fileSize, int itemCount, double itemSize) {
        this.listener = listener;
        this.fileCount = fileCount;
        this.fileSize = fileSize;
        this.itemCount = itemCount;
        this.itemSize = itemSize;
    }
    
    @Override
    public final void run()
    {
        // For example, a count of 12 with a size formatted as "3.4 MB" produces "12 ", the
        // files_found text, and " (3.4 MB)".
        if (fileCount > 0) {
            listener.fragment.storageText.setText(fileCount + " " + listener.fragment.getSafeString(StringResourceIds5.files_found) + " (" + DeviceUtils.formatSize(fileSize) + ")");
        }
        else {
            listener.fragment.storageText.setText(listener.fragment.getSafeString(StringResourceIds5.no_files_found));
        }
        if (itemCount > 0) {
            listener.fragment.appsText.setText(itemCount + " " + listener.fragment.getSafeString(StringResourceIds5.items) + " (" + DeviceUtils.formatSize(itemSize) + ")");
        }
        else {
            listener.fragment.appsText.setText(listener.fragment.getSafeString(StringResourceIds5.no_trash_found));
        }
    }
}
