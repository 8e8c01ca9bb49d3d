/*
 * Builds the thread list for the import screen in two passes on a background thread. The first
 * pass reads thread ids from the SMS conversations provider, newest first, and drops repeats. The
 * second pass queries the newest message of each thread, resolves a contact name for its address,
 * and publishes one SmsThread per address not yet in the activity's number list. onProgressUpdate
 * appends each thread to the activity's list on the UI thread. onPostExecute clears the loading
 * flag and, if nothing was added, shows a no-SMS dialog that closes the screen.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;

/**
 * Loads the SMS conversations, one entry per number, into the thread import screen.
 */
public final class ThreadLoadTask extends AsyncTask<Void, SmsThread, Void> {

    final SmsPrivateThreadImportActivity activity;
    /**
     * Held as a field so the catch of the second pass can close whichever cursor was open when an
     * exception hit.
     */
    Cursor cursor;

    ThreadLoadTask(SmsPrivateThreadImportActivity owner) {

        cursor = null;
        activity = owner;
    }

    public ThreadLoadTask(SmsPrivateThreadImportActivity owner, byte ignored) {
        this(owner);
    }

    protected final void onPostExecute(Void result) {
        SmsPrivateThreadImportActivity.setLoading(activity, false);
        if (SmsPrivateThreadImportActivity.getAdapter(activity).isEmpty()) {
            Dialog dialog = new Dialog(activity);
            BmsUtils.showNoCancelDialog(activity, dialog, activity
                    .getString(R.string.message_no_sms),
                    new ThreadLoadDismissListener(this, dialog));
        }
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(SmsThread threads[]) {
        SmsPrivateThreadImportActivity.getThreads(activity).add(threads[0]);
        SmsPrivateThreadImportActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(threads);
    }

    protected final Void doInBackground(Void params[]) {
        return loadThreads();
    }

    private Void loadThreads() {
        SmsPrivateThreadImportActivity.setLoading(activity, true);
        ArrayList<Integer> threadIds = new ArrayList<Integer>();

        try {
            // Exceptions in this pass are only printed; the second pass still runs on the ids
            // gathered so far.
            Uri uri = Uri.parse("content://sms/conversations");
            Cursor conversations = activity.getContentResolver().query(uri,
                    (new String[] { "thread_id" }), null, null, "date desc");
            if (conversations != null) {
                do {
                    if (!conversations.moveToNext()) {
                        conversations.close();
                        break;
                    }
                    // Closes the conversation cursor and returns when cancelled or stopped.
                    if (isCancelled() || activity.isStopped) {
                        conversations.close();
                        return null;
                    }
                    // The contains check keeps each id at its first, newest position in date
                    // order.
                    if (!threadIds.contains(conversations.getInt(0))) {
                        threadIds.add(conversations.getInt(0));
                    }

                } while (true);

            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            for (int j = 0; j < threadIds.size(); j++) {
                if (isCancelled() || activity.isStopped) {
                    return null;
                }
                // Newest message of the thread
                cursor = activity.getContentResolver().query(
                        SmsPrivateThreadImportActivity.getSmsUri(activity), null, "thread_id = ?",
                        new String[] { threadIds.get(j) + "" },
                        "date desc limit 1 ");
                // The limit travels inside the sort-order string of the query above, so at most
                // one row, the newest, comes back.
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        // The second column is read by position and passed to SmsThread as its
                        // second argument.
                        int k = cursor.getInt(1);
                        int i = cursor.getInt(cursor
                                .getColumnIndex("thread_id"));
                        String address = cursor.getString(cursor
                                .getColumnIndex("address"));
                        String body = cursor.getString(
                                cursor.getColumnIndex("body"));
                        // A null body becomes empty, and line breaks become spaces, which keeps
                        // the body on one line.
                        body = body == null ? "" : body.replace("\n", " ").replace("\r", " ");
                        String name;
                        try {
                            name = BmsUtils.getContactNameByNumber(
                                    activity.getApplicationContext(), address);
                        } catch (Exception exception) {
                            // Falls back to the raw address only when the name lookup throws.
                            name = address;

                        }
                        SmsThread thread = new SmsThread(i, k, body, address, name);
                        // Several threads can share a number; only the first in date order is
                        // published, and the activity's number list records it so later ones are
                        // skipped.
                        if (!SmsPrivateThreadImportActivity.getNumbers(activity).contains(thread.number)) {
                            SmsPrivateThreadImportActivity.getNumbers(activity).add(thread.number);
                            publishProgress(new SmsThread[] { thread });
                        }

                    }
                    cursor.close();
                }

            }

        } catch (Exception exception) {
            // An exception ends the whole second pass, while threads already published stay in the
            // list.
            exception.printStackTrace();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

}
