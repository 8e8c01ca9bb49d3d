/*
 * Updates the items line on the UI thread: makes it visible, then shows the count with its
 * formatted size, or the no-trash text when the count is not positive.
 */
package unnamed;

import android.view.View;

final class ShowItemCountRunnable implements Runnable
{
    final CleanerFragment fragment;
    final int count;
    final double size;
    
    ShowItemCountRunnable(final CleanerFragment fragment, final int count, final double size) {
        this.fragment = fragment;
        this.count = count;
        this.size = size;
    }
    
    @Override
    public final void run()
    {
        fragment.appsText.setVisibility(View.VISIBLE);
        // CleanProgressListener.onError passes 0, so an error shows the no-trash text.
        if (count > 0) {
            fragment.appsText.setText(count + " " + fragment.getSafeString(StringResourceIds5.items) + " (" + DeviceUtils.formatSize(size) + ")");
        }
        else {
            fragment.appsText.setText(fragment.getSafeString(StringResourceIds5.no_trash_found));
        }
    }
}
