/*
 * Pull-to-refresh listener for the grid that starts loading more messages of the activity's
 * current thread.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import android.widget.GridView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class GridLoadCallback implements PullToRefreshGridView.OnRefreshListener<GridView> {
    final BkavMessageActivity activity;

    public GridLoadCallback(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void onRefresh() {
        // A new task is built on every refresh because an AsyncTask may be executed only once; the
        // three nulls are the task's Long arguments.
        BkavMessageActivity.setLoadTask(activity, new LoadMoreMessagesTask(activity, BkavMessageActivity.getContext(activity),
            5, BkavMessageActivity.getThreadId(activity)));
        BkavMessageActivity.getLoadTask(activity).execute(
            new Long[] {
                null, null, null
            });
    }
}
