package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.braverex.antispam.PrivateDiaryActivity;

/**
 * Loads the next page of the private diary when a moving list comes within 10 rows of its end;
 * scrollLocked marks that no page is left.
 */
public final class DiaryScrollListener implements AbsListView.OnScrollListener {
    final PrivateDiaryActivity activity;

    public DiaryScrollListener(PrivateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount != totalItemCount && !activity.scrollLocked) {
            if (!PrivateDiaryActivity.isLoadingMore(activity)
                    && firstVisibleItem + visibleItemCount + 10 >= totalItemCount
                    && PrivateDiaryActivity.getLastVisible(activity) != 0) {
                PrivateDiaryActivity.getLoadMoreProgress(activity).setVisibility(View.VISIBLE);
                activity.loadMore();
            }
        } else {
            PrivateDiaryActivity.getLoadMoreProgress(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        PrivateDiaryActivity.setLastVisible(activity, scrollState);
    }
}
