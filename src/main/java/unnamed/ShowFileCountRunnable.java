/*
 * Updates the storage line on the UI thread: makes it visible, then shows the count with its
 * formatted size, or the no-files text when the count is zero or negative.
 */
package unnamed;

import android.view.View;

final class ShowFileCountRunnable implements Runnable
{
    final CleanerFragment fragment;
    final int count;
    final double size;
    
    ShowFileCountRunnable(final CleanerFragment fragment, final int count, final double size) {
        this.fragment = fragment;
        this.count = count;
        this.size = size;
    }
    
    @Override
    public final void run()
    {
        fragment.storageText.setVisibility(View.VISIBLE);
        // CleanProgressListener.onCancelled passes 0, so a cancelled clean shows the no-files
        // text.
        if (count > 0) {
            fragment.storageText.setText(count + " " + fragment.getSafeString(StringResourceIds5.files_found) + " (" + DeviceUtils.formatSize(size) + ")");
        }
        else {
            fragment.storageText.setText(fragment.getSafeString(StringResourceIds5.no_files_found));
        }
    }
}
