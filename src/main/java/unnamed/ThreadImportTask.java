/*
 * Moves the messages of each selected thread into private storage on a background thread, while a
 * non-cancelable progress dialog counts the threads done. For each thread it looks up the system
 * thread id from the number and a stored value for that number. If none is stored, it creates one
 * from the thread's conversation row. It then imports the messages under that value and deletes
 * the system thread if anything was imported. The constructor raises the add_delete_sms_from_app
 * preference and onPreExecute sets the activity's shared flag. onPostExecute clears both, reports
 * thread and message totals in a toast, starts SmsRefreshTask and finishes the activity with the
 * numbers as its result.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Moves the messages of the selected threads into the private box, with a progress dialog.
 */
public final class ThreadImportTask extends AsyncTask<ArrayList<SmsThread>, Integer, Void> {

    /**
     * Counts threads that completed a branch and drives the bar and percentage;
     * importedMessageCount sums what each import call returns.
     */
    private int importedThreadCount;
    private Context context;
    ProgressBar progressBar;
    TextView numberText;
    TextView percentText;
    TextView totalText;
    private Dialog dialog;
    /**
     * Number of selected numbers, used as the bar's maximum and as the percent divisor.
     */
    private int totalCount;
    private int importedMessageCount;
    private ArrayList<String> numbers;
    final SmsPrivateThreadImportActivity activity;

    protected final Void doInBackground(ArrayList<SmsThread>... args) {
        if (!isCancelled()) {
            // Only the first list passed to execute is read.
            Iterator<SmsThread> iterator = args[0].iterator();
            while (iterator.hasNext()) {
                SmsThread thread = iterator.next();
                String number = thread.number;
                int threadId = SafeBoxSmsUtils.findThreadId(this.context, number);
                SmsPrivateThreadImportActivity.getSqlManager(this.activity);
                // A positive stored value is passed straight to the import as its target; zero or
                // less sends the thread through the branch that creates one from the conversation
                // row.
                int storedCount = ContactSettings.getThreadIdForAddress(number);
                if (storedCount > 0) {
                    int imported = SafeBoxSmsUtils.importThreadMessages(this.context, threadId, storedCount);
                    this.importedMessageCount = (this.importedMessageCount + imported);
                    // Deletes the thread only when its own import added messages.
                    if (imported > 0) {
                        SafeBoxSmsUtils.deleteThread(this.context, threadId);
                    }
                    this.importedThreadCount = this.importedThreadCount + 1;
                } else {
                    Cursor cursor = SafeBoxSmsUtils.getThreadConversation(this.context, threadId);
                    // A null or empty conversation cursor leaves the thread uncounted, though
                    // progress is still published for it below.
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            SmsPrivateThreadImportActivity.getSqlManager(this.activity);
                            // The insert's long result is narrowed to int and used as the import
                            // target; the message count comes from the cursor's msg_count column.
                            int i = (int) ContactSettings.insertConversation(this.context, thread.body, cursor.getInt(cursor.getColumnIndex("msg_count")));
                            int imported = SafeBoxSmsUtils.importThreadMessages(this.context, threadId, i);
                            this.importedMessageCount = (this.importedMessageCount + imported);
                            if (imported > 0) {
                                SafeBoxSmsUtils.deleteThread(this.context, threadId);
                            }
                            // The thread count grows in both branches.
                            this.importedThreadCount = this.importedThreadCount + 1;
                        }
                        cursor.close();
                    }
                }
                // Progress is published once per thread and carries the number of threads counted
                // so far.
                publishProgress(new Integer[]{Integer.valueOf(this.importedThreadCount)});
            }
        }
        return null;
    }

    protected final void onPostExecute(Void result) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // With 2 threads and 15 messages this reads 2, the conversation word, a comma, 15, the
        // message word and the imported word, all localized.
        Toast.makeText(this.context, this.importedThreadCount + " " + this.context.getString(R.string.message_conversation) + ", " + this.importedMessageCount + " " + this.activity.getString(R.string.message_message) + " " + this.context.getString(R.string.imported), Toast.LENGTH_LONG).show();
        // Clears the preference raised in the constructor once all imports and deletions are done.
        AppPrefs.getInstance(this.context).setFlag("add_delete_sms_from_app", false);
        new SmsRefreshTask(this.context).execute(new Void[]{null, null, null});
        SmsPrivateThreadImportActivity.sharedFlag = false;
        Intent intent = new Intent();
        intent.putStringArrayListExtra("number_list", this.numbers);
        // The caller gets the numbers of the selected threads.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Integer[] values) {
        this.progressBar.setProgress(values[0].intValue());
        // Integer division truncates, e.g. 2 of 3 threads shows 66%.
        this.percentText.setText(100 * this.importedThreadCount / this.totalCount + "%");
        this.numberText.setText(Integer.toString(this.importedThreadCount));
        super.onProgressUpdate(values);
    }

    public ThreadImportTask(SmsPrivateThreadImportActivity owner, Context context, ArrayList<String> numbers) {
        this.activity = owner;
        this.numbers = numbers;
        this.context = context;
        this.importedMessageCount = 0;
        this.importedThreadCount = 0;
        // Raised at construction, before execute, and in the shown code cleared only in
        // onPostExecute.
        AppPrefs.getInstance(context).setFlag("add_delete_sms_from_app", true);
        View view = View.inflate(context, R.layout.dialog_progress_horizen, null);
        this.percentText = ((TextView) view.findViewById(R.id.progress_horizen_percent));
        this.numberText = ((TextView) view.findViewById(R.id.progress_horizen_percent_number));
        this.progressBar = ((ProgressBar) view.findViewById(R.id.progress_horizen_progressbar));
        this.totalText = ((TextView) view.findViewById(R.id.progress_horizen_percent_total));
        this.totalText.setText("/" + Integer.toString(numbers.size()));
        ((TextView) view.findViewById(R.id.progress_horizen_title)).setText(context.getString(R.string.box_loading));
        int i = owner.getResources().getDisplayMetrics().widthPixels;
        this.totalCount = numbers.size();
        this.progressBar.setMax(this.totalCount);
        this.dialog = new Dialog(context);
        this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog takes 13/14 of the screen width, e.g. 1080 px gives 1002 px.
        this.dialog.getWindow().setLayout(13 * i / 14, LayoutParams.WRAP_CONTENT);
        this.dialog.setCancelable(false);
    }

    protected final void onPreExecute() {
        // The shared flag stays true for the whole run and is reset in onPostExecute.
        SmsPrivateThreadImportActivity.sharedFlag = true;
        if ((this.dialog != null) && (!this.dialog.isShowing())) {
            this.dialog.show();
        }
        super.onPreExecute();
    }

    /**
     * Only the dialog is dismissed here; the activity stays open and no result is set.
     */
    protected final void onCancelled() {
        if ((this.dialog != null) && (this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        super.onCancelled();
    }
}
