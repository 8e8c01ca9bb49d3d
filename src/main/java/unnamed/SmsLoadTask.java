/*
 * Fetches the next batch of one thread's messages on a background thread and appends them one by
 * one to the activity's item list on the UI thread. The activity's page index serves as the total
 * to reach. It is filled from the message count on the first run, and the loaded count grows by
 * each batch until it reaches that total. At that point onPostExecute removes the scroll listener.
 * When nothing at all was loaded, a non-cancelable dialog offers to close the screen.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.os.AsyncTask;

import com.braverex.safebox.message.SmsPrivateImportActivity;

import java.util.ArrayList;

/**
 * Loads the messages of one SMS thread page by page into the import screen.
 */
public final class SmsLoadTask extends AsyncTask<Void, MessageRecord, Void> {

    final SmsPrivateImportActivity activity;

    SmsLoadTask(SmsPrivateImportActivity owner) {
        activity = owner;
    }

    public SmsLoadTask(SmsPrivateImportActivity owner, byte ignored) {
        this(owner);
    }

    protected final void onPostExecute(Void result) {
        SmsPrivateImportActivity.setLoading(activity, false);
        // Everything has been loaded, so stop paging on scroll
        if (SmsPrivateImportActivity.getLoadedCount(activity) >= SmsPrivateImportActivity.getPageIndex(activity)) {
            SmsPrivateImportActivity.getListView(activity).setOnScrollListener(null);
        }

        // The dismiss listener finishes the activity and then dismisses this dialog.
        if (SmsPrivateImportActivity.getAdapter(activity).isEmpty()) {
            Dialog dialog = new Dialog(activity);
            BmsUtils.showNoCancelDialog(activity, dialog, activity
                    .getString(R.string.message_no_sms),
                    new LoadDismissListener(this, dialog));
        }
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(MessageRecord records[]) {
        SmsPrivateImportActivity.getItems(activity).add(records[0]);
        SmsPrivateImportActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(records);
    }

    protected final Void doInBackground(Void params[]) {
        return loadMessages();
    }

    private Void loadMessages() {
        SmsPrivateImportActivity.setLoading(activity, true);
        // A page index of 0 means no total is known yet; if reading the message count throws, it
        // stays 0 and no batch is fetched, since 0 is not above the loaded count.
        if (SmsPrivateImportActivity.getPageIndex(activity) == 0) {
            try {
                SmsPrivateImportActivity.setPageIndex(activity, SmsPrivateImportActivity.getMessageCount(activity));
            } catch (Exception e) {

            }
        }
        // The batch starts at the loaded count as its offset; e.g. with a total of 45 and a first
        // batch of 20, the loaded count becomes 20 and the scroll listener stays for the next
        // page.
        if (SmsPrivateImportActivity.getPageIndex(activity) > SmsPrivateImportActivity.getLoadedCount(activity)) {
            try {
                ArrayList<MessageRecord> messages = SafeBoxSmsUtils
                        .getThreadMessages(activity,
                                SmsPrivateImportActivity.getThreadId(activity),
                                SmsPrivateImportActivity.getLoadedCount(activity));
                // Returning here skips both publishing and the loaded-count update, so the same
                // batch is fetched again on a later run.
                if (isCancelled() || activity.isStopped) {
                    return null;
                }
                if (messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        publishProgress(new MessageRecord[] { messages.get(i) });
                    }

                }
                SmsPrivateImportActivity.setLoadedCount(activity,
                        SmsPrivateImportActivity.getLoadedCount(activity) + messages.size());
            } catch (Exception exception) {
            }
        }

        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
