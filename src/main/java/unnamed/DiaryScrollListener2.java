/*
 * Drives paged loading of the diary list through a scroll state shared with the activity.
 * onScrollStateChanged stores the latest state, and onScroll reads it, so a load starts only while
 * the list is moving. The footer is hidden when every row fits on screen or isLoadingMore is set.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.braverex.antispam.SpamDiaryActivity;

public final class DiaryScrollListener2 implements AbsListView.OnScrollListener {
    final SpamDiaryActivity activity;

    public DiaryScrollListener2(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (visibleItemCount != totalItemCount && !activity.isLoadingMore) {
            // A load needs no task running and the view within ten rows of the end. With 50 rows
            // and 8 visible from row 32, 32+8+10=50 meets the total, so it qualifies; from row 31
            // it does not.
            if (!SpamDiaryActivity.isLoadTaskRunning(activity)
                    && (firstVisibleItem + visibleItemCount + 10 >= totalItemCount)) {
                // This holds the last scroll state, so no load starts unless the list is moving.
                if (SpamDiaryActivity.getScrollPosition(activity) != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    SpamDiaryActivity.getLoadMoreProgress(activity).setVisibility(View.VISIBLE);
                    activity.startLoading();
                }
            }
        } else {
            SpamDiaryActivity.getLoadMoreProgress(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        SpamDiaryActivity.setScrollPosition(activity, scrollState);
    }
}
