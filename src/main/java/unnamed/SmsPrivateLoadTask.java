/*
 * Rebuilds the private conversation list of SmsPrivateActivity. doInBackground walks the
 * conversation cursor, reads the first message of each thread, decrypts or updates its body, and
 * publishes one SmsEntry per thread. onProgressUpdate appends each entry to the activity's list on
 * the UI thread. onPostExecute then sorts the list newest first, sets whether the add action is
 * clickable, and switches between the empty description and the list and between the edit and
 * normal bars. The cursor and the running message total are stored on the activity, not in this
 * task.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.Collections;
import java.util.Date;

public final class SmsPrivateLoadTask extends AsyncTask<Void, SmsEntry, Void> {

    final SmsPrivateActivity activity;
    private Context context;

    @Override
    protected final Void doInBackground(Void... params) {
        return loadMessages();
    }

    @Override
    protected final void onPostExecute(Void result) {
        // Sorting runs once, after loading, so while loading is in progress entries appear in
        // cursor order.
        Collections.sort(SmsPrivateActivity.getItems(activity), new SmsDateComparator(this));
        SmsPrivateActivity.getAdapter(activity).notifyDataSetChanged();

        // With a lastStatus of 0 or below, the add action stops being clickable once the private
        // store holds 150 or more messages; 149 keeps it clickable and 150 blocks it. A positive
        // lastStatus always leaves it clickable.
        if (activity.lastStatus <= 0) {
            if (SmsPrivateActivity.getSqlManager(activity).getMessageCount() >= 150) {
                activity.findViewById(ViewIds5.ll_add_edit_help_add)
                        .setClickable(false);
            } else {
                activity.findViewById(ViewIds5.ll_add_edit_help_add)
                        .setClickable(true);
            }

        } else {
            activity.findViewById(ViewIds5.ll_add_edit_help_add).setClickable(
                    true);
        }

        // An empty result shows the description instead of the list and also turns edit mode off,
        // hiding the restore bar.
        if (SmsPrivateActivity.getAdapter(activity).isEmpty()) {
            SmsPrivateActivity.getDescriptionLayout(activity).setVisibility(
                    View.VISIBLE);
            SmsPrivateActivity.getListView(activity).setVisibility(View.GONE);
            if (SmsPrivateActivity.getEditMode(activity) == 1) {
                SmsPrivateActivity.setEditMode(activity, 0);
                SmsPrivateActivity.getRestoreBar(activity).setVisibility(View.GONE);
            }
            SmsPrivateActivity.getAddEditBar(activity).setVisibility(View.VISIBLE);
        } else {
            if (SmsPrivateActivity.getEditMode(activity) == 1) {
                SmsPrivateActivity.getRestoreBar(activity).setVisibility(View.VISIBLE);
                SmsPrivateActivity.getAddEditBar(activity).setVisibility(View.GONE);
            } else {
                SmsPrivateActivity.getRestoreBar(activity).setVisibility(View.GONE);
                SmsPrivateActivity.getAddEditBar(activity).setVisibility(View.VISIBLE);
            }

            SmsPrivateActivity.getDescriptionLayout(activity).setVisibility(View.GONE);
            SmsPrivateActivity.getListView(activity).setVisibility(View.VISIBLE);
        }

        SmsPrivateActivity.getAdapter(activity).notifyDataSetChanged();
        // A non-negative selected position on the activity scrolls the list to that row.
        if (SmsPrivateActivity.getSelectedPosition(activity) >= 0) {
            SmsPrivateActivity.getListView(activity).setSelection(SmsPrivateActivity.getSelectedPosition(activity));
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(SmsEntry... values) {
        // Runs on the UI thread, so the activity's list is changed only here and never from the
        // background loop. Each entry also sends one empty message to the activity's worker
        // handler.
        SmsPrivateActivity.getItems(activity).add(values[0]);
        SmsPrivateActivity.getWorkerHandler(activity).sendMessage(SmsPrivateActivity.getWorkerHandler(activity).obtainMessage());
        SmsPrivateActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    public SmsPrivateLoadTask(SmsPrivateActivity smsPrivateActivity,
                              Context context) {
        super();
        this.activity = smsPrivateActivity;
        SmsPrivateActivity.setResources(activity, context.getResources());
        this.context = context;
    }

    private Void loadMessages() {
        // The activity's selected count is reset and then used as a running total of messages
        // across all threads.
        SmsPrivateActivity.setSelectedCount(this.activity, 0);
        SmsPrivateActivity.setCursor(this.activity, SafeBoxSmsUtils
                .getConversationsCursor(context));
        while (SmsPrivateActivity.getCursor(this.activity).moveToNext()) {

            // Checked before each conversation, so cancelling the task or stopping the activity
            // ends the loading early.
            if (isCancelled() || activity.isStopped) {
                return null;
            }
            // Any exception while reading one thread is logged, and the loop moves on to the next
            // thread.
            try {
                // Column 0 of the conversation cursor holds the thread id.
                int threadId = SmsPrivateActivity.getCursor(this.activity).getInt(0);
                int count = SafeBoxSmsUtils.getUserSmsCount(context, threadId);
                SmsPrivateActivity.setSelectedCount(this.activity, (SmsPrivateActivity.getSelectedCount(this.activity) + count));
                Cursor cur = SafeBoxSmsUtils.getThreadSmsCursor(context, threadId);

                // A thread whose message cursor is null is skipped. A thread whose cursor is empty
                // publishes nothing.
                if (cur == null) {
                    continue;
                }
                if (cur.moveToFirst()) {

                    // Columns read from the message cursor: 0 id, 2 number, 3 timestamp, 4 status,
                    // 5 type, 6 body, 8 encryption flag, 9 priority.
                    long id = cur.getLong(0);

                    long timestamp = cur.getLong(3);
                    String dateText = BmsUtils.formatDateTime(new Date(timestamp));

                    String number = cur.getString(2);
                    String name = ContactHelper.getContactName(context, number);

                    // A missing or empty contact name falls back to the raw number.
                    if (name == null || name.equals("")) {
                        name = number;
                    }

                    int type = cur.getInt(5);
                    String body = cur.getString(6);
                    int priority = cur.getInt(9);

                    int isEncrypted = cur.getInt(8);

                    byte[] appId = AppIdStore.loadAppId(context);
                    // A flag of 0 sends the body and its id to updateBody, and the body is shown
                    // as read. Any other flag decrypts the body with the bytes from
                    // AppIdStore.loadAppId; if decryption fails, the error is logged and the
                    // stored body is kept.
                    if (isEncrypted == 0) {
                        ContactSettings sqlMgr = SmsPrivateActivity.getSqlManager(activity);
                        sqlMgr.updateBody(context, id, body);
                    } else {
                        try {
                            body = CipherUtil.decrypt(appId, body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Line breaks become spaces so the preview fits on one row.
                    body = body.replace("\n", " ").replace("\r", " ");
                    int status = cur.getInt(4);

                    publishProgress(new SmsEntry(number, name, body, count,
                            dateText, status, type, threadId, timestamp,
                            priority));
                }
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SmsPrivateActivity.getCursor(this.activity).close();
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
}
