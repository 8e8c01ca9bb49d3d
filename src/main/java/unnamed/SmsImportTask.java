/*
 * Copies the selected messages into the app's own message store under the import activity's phone
 * number, then deletes each original through SafeBoxSmsUtils.deleteSmsById. The constructor builds
 * a non-cancelable progress dialog sized to the records list, and onPreExecute shows it.
 * doInBackground writes one record at a time and publishes the running count. onPostExecute
 * dismisses the dialog, toasts the total, starts an SmsRefreshTask and finishes the activity. The
 * "add_delete_sms_from_app" preference is set true in the constructor and set false again in
 * onPostExecute.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateImportActivity;

import java.util.ArrayList;

public final class SmsImportTask extends AsyncTask<ArrayList<MessageRecord>, Integer, Void> {
    final SmsPrivateImportActivity activity;
    TextView percentText;
    TextView countText;
    ProgressBar progressBar;
    TextView totalText;
    TextView titleText;
    /**
     * Replaced in doInBackground by the first list passed to execute; the constructor's list only
     * sets the total and the "/n" label.
     */
    private ArrayList<MessageRecord> items;
    private Resources resources;
    private String loadingText;
    private Context appContext;
    /**
     * Number of records written so far; it is published as progress and shown in the final toast.
     */
    private int importedCount;
    /**
     * Size of the constructor's list, used both as the progress bar maximum and as the divisor for
     * the percentage.
     */
    private int total;
    /**
     * Owned by this task: shown in onPreExecute and dismissed in onPostExecute or onCancelled.
     */
    private Dialog restoreDialog;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SmsImportTask(SmsPrivateImportActivity activity, Context context, ArrayList records) {
        super();
        this.activity = activity;
        items = records;
        this.resources = context.getResources();
        this.loadingText = this.resources.getString(ResourceIds8.box_loading);
        this.appContext = context;
        importedCount = 0;
        AppPrefs prefsManager = AppPrefs.getInstance(context);
        prefsManager.putBoolean2("add_delete_sms_from_app", true);

        // The dialog content is inflated and its views are looked up once here, so the progress
        // callbacks can update them directly.
        View importDialog = View.inflate(context,
                R.layout.dialog_progress_horizen, null);
        percentText = (TextView) importDialog
                .findViewById(ViewIds5.progress_horizen_percent);
        countText = (TextView) importDialog
                .findViewById(ViewIds5.progress_horizen_percent_number);
        progressBar = (ProgressBar) importDialog
                .findViewById(ViewIds5.progress_horizen_progressbar);
        totalText = (TextView) importDialog
                .findViewById(ViewIds5.progress_horizen_percent_total);
        // Shows the denominator of the "count/total" readout, for example "/12" for twelve
        // records.
        totalText.setText("/" + Integer.toString(records.size()));
        titleText = (TextView) importDialog
                .findViewById(ViewIds5.progress_horizen_title);
        titleText.setText(loadingText);

        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        total = records.size();
        progressBar.setMax(total);
        restoreDialog = new Dialog(context);
        restoreDialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        restoreDialog.setContentView(importDialog);
        restoreDialog.setCancelable(false);
        restoreDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog width is 13/14 of the screen width in integer math; a 1080-pixel-wide screen
        // gives 1080*13/14 = 1002 pixels.
        restoreDialog.getWindow().setLayout(width * 13 / 14,
                WindowManager.LayoutParams.WRAP_CONTENT);
        restoreDialog.setCancelable(false);
    }

    @Override
    protected final Void doInBackground(ArrayList<MessageRecord>... records) {
        // Cancellation is checked once, before the loop starts; the loop itself does not check it
        // again.
        if (!isCancelled()) {
            items = records[0];
            for (MessageRecord record : items) {
                // The stored number is passed through BmsUtils.stripPhoneFormatting on each pass
                // and written back to the activity, so the thread lookup and every insert use that
                // form.
                SmsPrivateImportActivity.setPhoneNumber(activity,
                        BmsUtils.stripPhoneFormatting(SmsPrivateImportActivity.getPhoneNumber(activity)));
                int threadId = SmsPrivateImportActivity.getSqlManager(activity)
                        .getThreadIdForAddress(SmsPrivateImportActivity.getPhoneNumber(activity));
                String body = record.body;
                int read = record.read;
                // A positive thread id means a conversation for this number already exists, so the
                // message is appended and the conversation's snippet and count are refreshed.
                // Otherwise a new conversation is created first and the message is inserted under
                // its returned id.
                if (threadId > 0) {
                    SmsPrivateImportActivity.getSqlManager(activity).insertMessage(appContext, threadId,
                            SmsPrivateImportActivity.getPhoneNumber(activity),
                            record.timestamp, record.read, record.messageType, body,
                            activity.importMode, 0, 4);
                    // The count stored on the conversation is getMsgCount after this insert plus
                    // one; a thread that reports 4 messages is saved with 5.
                    int count = SmsPrivateImportActivity.getSqlManager(activity).getMsgCount(threadId);
                    // Snippets longer than 55 characters are cut to their first 55 characters plus
                    // "...", so a 60-character body becomes 58 characters.
                    if (body.length() > 55) {
                        SmsPrivateImportActivity.getSqlManager(activity).updateConversation(appContext,
                                body.substring(0, 55) + "...", count + 1,
                                threadId);
                    } else {
                        SmsPrivateImportActivity.getSqlManager(activity).updateConversation(appContext, body,
                                count + 1, threadId);
                    }

                } else {

                    int id;
                    if (body.length() > 55) {

                        // The returned row id is narrowed to int and used as the thread id for the
                        // insert below.
                        id = (int) SmsPrivateImportActivity.getSqlManager(activity).insertConversationForUser(appContext,
                                body.substring(0, 55) + "...", read);
                    } else {
                        id = (int) SmsPrivateImportActivity.getSqlManager(activity).insertConversationForUser(appContext, body,
                                read);
                    }

                    SmsPrivateImportActivity.getSqlManager(activity).insertMessage(appContext, id,
                            SmsPrivateImportActivity.getPhoneNumber(activity),
                            record.timestamp, record.read, record.messageType, body,
                            activity.importMode, 0, 4);
                }

                // The original is deleted by its id only after its copy has been written to the
                // app's store.
                SafeBoxSmsUtils.deleteSmsById(appContext, record.id);
                importedCount++;
                // Progress carries the running count, for example 3 after the third record.
                publishProgress(importedCount);
            }
        }

        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPostExecute(Void result) {
        // The guard keeps a dialog that is absent or already closed from being dismissed again.
        if (restoreDialog != null && restoreDialog.isShowing()) {
            restoreDialog.dismiss();
        }
        Toast.makeText(
                appContext,
                importedCount
                        + " "
                        + appContext.getResources().getString(
                        ResourceIds8.message_message)
                        + " "
                        + appContext.getResources().getString(
                        ResourceIds8.imported), Toast.LENGTH_SHORT).show();
        AppPrefs prefsManager = AppPrefs.getInstance(appContext);
        prefsManager.putBoolean2("add_delete_sms_from_app", false);
        // After the refresh task is started, the activity is finished, which returns the result
        // set by the confirm click.
        new SmsRefreshTask(appContext).execute(new Void[] { null, null, null });
        activity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
        // The percentage uses integer math on the published count: 2 of 3 records gives 2*100/3 =
        // 66%.
        percentText.setText(values[0] * 100 / total + "%");
        countText.setText(Integer.toString(values[0]));
        super.onProgressUpdate(values);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPreExecute() {
        if (restoreDialog != null && !restoreDialog.isShowing()) {
            restoreDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        // On cancellation only the dialog is closed; the preference and the activity are left as
        // they are.
        if (restoreDialog != null && restoreDialog.isShowing()) {
            restoreDialog.dismiss();
        }
        super.onCancelled();
    }
}
