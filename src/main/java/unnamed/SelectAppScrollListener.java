/*
 * Asks LoadAppsTask2 for its next page when the list nears its end, by resetting loadedCount and
 * setting keepLoading, which releases the loader's wait.
 */
package unnamed;

import android.widget.AbsListView;

import com.braverex.safebox.applock.SelectAppActivity;

public final class SelectAppScrollListener implements AbsListView.OnScrollListener {
    final SelectAppActivity activity;

    public SelectAppScrollListener(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleIndex,
                               int visibleCount, int totalCount) {
        int threshold = 5;
        // Example: first index 8 with 6 visible plus threshold 5 gives 19, so a total of 19
        // triggers loading and a total of 20 does not. While a page is already loading,
        // keepLoading is true and nothing changes.
        if ((firstVisibleIndex + visibleCount + threshold) >= totalCount
                && !activity.keepLoading) {
            activity.loadedCount = 0;
            activity.keepLoading = true;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
