package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Moves the existing history of newly private numbers into the safe box: each number's calls into
 * the private call log and its SMS thread into the private messages.
 */
public final class CallLogImportTask2 extends AsyncTask<Void, Void, Void> {
    final ImportManager manager;
    private final Context context;
    private final ArrayList<String> numbers;

    public CallLogImportTask2(ImportManager manager, Context context, ArrayList numbers) {
        this.manager = manager;
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    protected Void doInBackground(Void... params) {
        AppPrefs prefs = AppPrefs.getInstance(context);
        prefs.setFlag("add_delete_sms_from_app", true);
        ContactSettings.getInstance(context);
        for (String number : numbers) {
            CallLogHelper.deleteCallLogs(context, number);
            int systemThreadId = SafeBoxSmsUtils.findThreadId(context, number);
            if (systemThreadId <= 0) {
                continue;
            }
            int privateThreadId = ContactSettings.getThreadIdForAddress(number);
            if (privateThreadId <= 0) {
                Cursor cursor = SafeBoxSmsUtils.getThreadConversation(context, systemThreadId);
                String snippet = "";
                int count = 0;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        snippet = cursor.getString(cursor.getColumnIndex("snippet"));
                        count = cursor.getInt(cursor.getColumnIndex("msg_count"));
                    }
                    cursor.close();
                }
                privateThreadId = (int) ContactSettings.insertConversation(context, snippet, count);
            }
            if (SafeBoxSmsUtils.importThreadMessages(context, systemThreadId, privateThreadId) > 0) {
                SafeBoxSmsUtils.deleteThread(context, systemThreadId);
            }
        }
        prefs.setFlag("add_delete_sms_from_app", false);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        manager.importTask = null;
        new SmsRefreshTask(context).execute(new Void[]{null, null, null});
    }
}
