/*
 * Pull-to-refresh listener for the grid that loads messages of the activity's current thread in
 * the same way as GridLoadCallback.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import android.widget.GridView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class GridReloadCallback implements PullToRefreshGridView.OnRefreshListener<GridView> {
    final BkavMessageActivity activity;

    public GridReloadCallback(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void onRefresh() {
        // A new task replaces the activity's load task each time because an AsyncTask can run only
        // once; the three nulls fill its Long arguments.
        BkavMessageActivity.setLoadTask(activity, new LoadMoreMessagesTask(activity, BkavMessageActivity.getContext(activity),
            5, BkavMessageActivity.getThreadId(activity)));
        BkavMessageActivity.getLoadTask(activity).execute(
            new Long[] {
                null, null, null
            });
    }
}
