/*
 * Loads the next page of a thread's messages in the background and puts it at the front of the
 * message activity's shared list. loadMessages fetches the thread's total count when it is still
 * 0, then requests pageSize records starting at the activity's offset and advances that offset.
 * onPostExecute merges the page and clears the grid's scroll listener once the offset reaches the
 * total. It then resets the pull-to-refresh view. The offset and total are stored on the activity,
 * so each new task continues where the previous one stopped.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class LoadMoreMessagesTask extends AsyncTask implements DialogInterface.OnCancelListener {
    final BkavMessageActivity activity;
    private Context context;
    private int threadId;
    private int pageSize;
    /**
     * Stays null when no page was fetched or the fetch threw, and onPostExecute then skips the
     * merge.
     */
    private ArrayList<MessageRecord> loadedPage;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadMessages();
    }


    @Override
    protected final void onPostExecute(Object result) {
        Void unit = (Void) result;
        if (this.loadedPage != null) {
            // Older messages go to the front: reverse, append, reverse back
            Collections.reverse(BkavMessageActivity.getMessages());
            // With list [c, d] and page [a, b]: the list is reversed to [d, c], appended to [d, c,
            // a, b], then reversed back to [b, a, c, d].
            ArrayList<MessageRecord> currentMessages = BkavMessageActivity.getMessages();
            currentMessages.addAll(this.loadedPage);
            Collections.reverse(BkavMessageActivity.getMessages());
        }
        BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
        // Once the offset reaches the total, no page remains, so the grid's scroll listener is
        // cleared.
        if (BkavMessageActivity.getOffset(this.activity) >= BkavMessageActivity.getLoadedTotal(this.activity)) {
            BkavMessageActivity.getMessageGrid(this.activity).setOnScrollListener(null);
        }

        PullToRefreshGridView listController = BkavMessageActivity.getPullToRefreshGridView(this.activity);
        // Returns the pull-to-refresh view from its refreshing state, if it was refreshing.
        if (listController.isRefreshing()) {
            listController.setState(PullToRefreshGridView.State.RESET, new boolean[0]);
        }
        super.onPostExecute(unit);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Void[]) values);
    }

    public LoadMoreMessagesTask(BkavMessageActivity activity, Context context, int pageSize, int threadId) {
        super();
        this.activity = activity;
        this.context = context;
        BkavMessageActivity.setResources(activity, context.getResources());
        this.threadId = threadId;
        this.pageSize = pageSize;
    }

    private Void loadMessages() {
        // A total of 0 counts as not yet fetched, so a thread with no messages is recounted on
        // every run. A failed count leaves the total at 0, and then no page is fetched.
        if (BkavMessageActivity.getLoadedTotal(this.activity) == 0) {
            try {
                BkavMessageActivity.setLoadedTotal(this.activity, SafeBoxSmsUtils.getSmsCount(this.context, this.threadId));
            } catch (Exception e) {
                ;
            }
        }

        ArrayList<MessageRecord> newMessages;
        // Nothing is fetched once the offset has reached the total, for example with a total of 45
        // and an offset of 45.
        if (BkavMessageActivity.getLoadedTotal(this.activity) > BkavMessageActivity.getOffset(this.activity)) {
            try {
                // Checked before the query so that a cancelled task does no fetch and leaves
                // loadedPage null.
                if (this.isCancelled()) {
                    return null;
                }

                BkavMessageActivity.getMessages();
                newMessages = ContactSettings.getMessagesPage(this.context, this.threadId, this.pageSize, BkavMessageActivity.getOffset(this.activity));
                this.loadedPage = newMessages;
                // Advances by the number of records actually returned, not by pageSize. With
                // pageSize 20 and offset 40, a 5-record page moves the offset to 45.
                BkavMessageActivity.setOffset(this.activity, BkavMessageActivity.getOffset(this.activity) + newMessages.size());
            } catch (Exception e) {
                ;
            }
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface di) {
        cancel(true);
    }
}
