/*
 * Posted when a clean finishes; sets both result lines to their empty-state texts and leaves their
 * visibility as it was.
 */
package unnamed;

final class ShowNoResultsRunnable implements Runnable
{
    final CleanProgressListener listener;
    
    ShowNoResultsRunnable(CleanProgressListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        listener.fragment.storageText.setText(listener.fragment.getSafeString(StringResourceIds5.no_files_found));
        listener.fragment.appsText.setText(listener.fragment.getSafeString(StringResourceIds5.no_trash_found));
    }
}
