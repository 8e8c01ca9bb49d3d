/*
 * Handler that reloads the current conversation from the start whenever it receives a message,
 * whatever that message contains. A reload resets the paging offset and loaded count, empties the
 * shared message list and starts a new LoadMoreMessagesTask.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.message.BkavMessageActivity;

public final class MessageLoadHandler extends Handler {
    final BkavMessageActivity activity;

    public MessageLoadHandler(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Nothing happens when no load task exists yet or the current one is still running, so a
        // reload never overlaps a running load.
        if ((BkavMessageActivity.getLoadTask(activity) != null) &&
            (BkavMessageActivity.getLoadTask(activity).getStatus() != AsyncTask.Status.RUNNING)) {
            BkavMessageActivity.setOffset(activity, 0);
            BkavMessageActivity.setLoadedTotal(activity, 0);
            BkavMessageActivity.getMessages().clear();

            // A thread id of zero or less is first resolved from the stored thread for the
            // activity's number.
            if (BkavMessageActivity.getThreadId(activity) <= 0) {
                BkavMessageActivity.setThreadId(activity, SafeBoxSmsUtils.getStoredThreadId(
                    BkavMessageActivity.getContext(activity), BkavMessageActivity.getNumber(activity)));
            }
            // reload tin nhan
            BkavMessageActivity.setLoadTask(activity, new LoadMoreMessagesTask(activity, BkavMessageActivity.getContext(activity),
                12, BkavMessageActivity.getThreadId(activity)));
            BkavMessageActivity.getLoadTask(activity).execute(
                new Long[] {
                    null, null, null
                });
        }

    }
}
