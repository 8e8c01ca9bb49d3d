package unnamed;

import android.widget.AbsListView;

import com.braverex.antispam.CallLogSmsActivity;

/**
 * Lets the paused loader publish the next 20 rows when the list is scrolled near its end.
 */
public final class CallLogScrollListener implements AbsListView.OnScrollListener {
    final CallLogSmsActivity activity;

    public CallLogScrollListener(CallLogSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + visibleItemCount + 10 >= totalItemCount && !activity.loading) {
            activity.pendingCount = 0;
            activity.loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
