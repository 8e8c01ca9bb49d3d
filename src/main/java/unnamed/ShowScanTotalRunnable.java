/*
 * Splits the formatted total into number and unit: for "12.5 MB", the large text gets "12.5" and
 * the small text gets "MB". The formatted text must be at least three characters long.
 */
package unnamed;

final class ShowScanTotalRunnable implements Runnable
{
    final CleanerFragment fragment;
    
    ShowScanTotalRunnable(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run()
    {
        final String size = DeviceUtils.formatSize(fragment.storageCleaner.getTotalSize());
        fragment.scanTotalText.setText(size.substring(0, size.length() - 3));
        fragment.scanContentText.setText(size.substring(size.length() - 2, size.length()));
    }
}
