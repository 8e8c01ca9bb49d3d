package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Moves the SMS threads and calls of newly added private contacts from the phone into the safe
 * box, once the user has agreed (ContactLoadRunner).
 */
public final class CallLogImportTask2 extends AsyncTask<Object, Void, Integer> {
    final ImportManager manager;
    final Context context;
    final ArrayList<String> numbers;

    public CallLogImportTask2(ImportManager manager, Context context, ArrayList<String> numbers) {
        this.manager = manager;
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    protected Integer doInBackground(Object... params) {
        int moved = 0;
        ContactSettings.getInstance(context);
        for (String number : numbers) {
            moved += CallLogHelper.deleteCallLogs(context, number);
            int threadId = SafeBoxSmsUtils.findThreadId(context, number);
            if (threadId > 0) {
                int privateThread = ContactSettings.getThreadIdForAddress(number);
                if (privateThread <= 0) {
                    privateThread = (int) ContactSettings.insertConversation(context, "", 0);
                }
                int imported = SafeBoxSmsUtils.importThreadMessages(context, threadId, privateThread);
                if (imported > 0) {
                    SafeBoxSmsUtils.deleteThread(context, threadId);
                }
                moved += imported;
            }
        }
        return moved;
    }

    @Override
    protected void onPostExecute(Integer moved) {
        manager.importTask = null;
        Toast.makeText(context, moved + " " + context.getString(R.string.imported), Toast.LENGTH_LONG).show();
        new SmsRefreshTask(context).execute(new Void[] {null, null, null});
    }
}
