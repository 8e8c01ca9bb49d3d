/*
 * Runs a background pass over a list of SmsEntry objects behind a progress dialog, then refreshes
 * the private message screen. The constructor builds the dialog, stores it in the activity and
 * sets "add_delete_sms_from_app" to true, so it must run on the UI thread before execute.
 * onPreExecute shows the dialog, and doInBackground walks the entries, publishing progress as it
 * goes. onPostExecute dismisses the dialog, sets the list and bars for the edit mode, and signals
 * the handler. It then shows a count toast, resets the flag, and starts a reload and a refresh.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

public final class DeleteLocalMessagesTask extends AsyncTask {
    final SmsPrivateActivity activity;
    /**
     * Entries to process. This list's size fixes totalCount and the "/N" label at construction, so
     * it must not change size afterwards.
     */
    ArrayList<SmsEntry> messages;
    private Resources resources;
    private String loadingText;
    private Context context;
    /**
     * Counts entries whose thread reported messages. It is shown live in the progress count and
     * again in the final toast.
     */
    private int deletedCount;
    private int totalCount;
    ProgressBar progressBar;
    TextView percentText;
    TextView countText;
    TextView totalText;
    TextView titleText;
    /**
     * Handler supplied by the caller; it receives one empty message when the pass finishes.
     */
    private Handler handler;

    protected final Object doInBackground(Object[] params) {
        return deleteMessages();
    }

    /**
     * Runs on the UI thread after doInBackground returns. The screen is rebuilt from stored data
     * rather than from the list the caller already trimmed.
     */
    protected final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        // The dialog is dismissed only when it exists and is showing, so a missing or closed
        // dialog is skipped.
        if (SmsPrivateActivity.getProgressDialog(this.activity) != null && SmsPrivateActivity.getProgressDialog(this.activity).isShowing()) {
            SmsPrivateActivity.getProgressDialog(this.activity).dismiss();
        }
        if (SmsPrivateActivity.getAdapter(this.activity).isEmpty()) {
            // An empty list shows the description and leaves edit mode.
            SmsPrivateActivity.getDescriptionLayout(this.activity).setVisibility(View.VISIBLE);
            SmsPrivateActivity.getListView(this.activity).setVisibility(View.GONE);
            if (SmsPrivateActivity.getEditMode(this.activity) == 1) {
                SmsPrivateActivity.setEditMode(this.activity, 0);
                SmsPrivateActivity.getAddEditBar(this.activity).setVisibility(View.VISIBLE);
                SmsPrivateActivity.getRestoreBar(this.activity).setVisibility(View.GONE);
            }
        } else {
            // With items left, edit mode 1 shows the restore bar and hides the add/edit bar. Any
            // other mode shows the reverse.
            if (SmsPrivateActivity.getEditMode(this.activity) == 1) {
                SmsPrivateActivity.getRestoreBar(this.activity).setVisibility(View.VISIBLE);
                SmsPrivateActivity.getAddEditBar(this.activity).setVisibility(View.GONE);
            } else {
                SmsPrivateActivity.getRestoreBar(this.activity).setVisibility(View.GONE);
                SmsPrivateActivity.getAddEditBar(this.activity).setVisibility(View.VISIBLE);
            }
            SmsPrivateActivity.getDescriptionLayout(this.activity).setVisibility(View.GONE);
            SmsPrivateActivity.getListView(this.activity).setVisibility(View.VISIBLE);
        }
        SmsPrivateActivity.getAdapter(this.activity).notifyDataSetChanged();
        // Sends one empty message so the handler's owner learns the pass is over.
        this.handler.sendMessage(this.handler.obtainMessage());
        Toast.makeText(this.context, new StringBuilder(String.valueOf(this.deletedCount)).append(" ").append(this.context.getResources().getString(ResourceIds8.message_count_deleted)).toString(), Toast.LENGTH_SHORT).show();
        // Clears the flag that the constructor set to true, bracketing the task's run.
        AppPrefs.getInstance(this.context).putBoolean2("add_delete_sms_from_app", false);
        // The list is emptied here and refilled by SmsPrivateLoadTask.
        SmsPrivateActivity.getItems(this.activity).clear();
        new SmsPrivateLoadTask(this.activity, this.activity).execute(new Void[]{null, null, null});
        new SmsRefreshTask(this.context).execute(new Void[]{null, null, null});
        super.onPostExecute(result);
    }

    /**
     * Called on the UI thread for each publishProgress. progress[0] is the index of the last entry
     * handled plus one; it sets the bar position, whose maximum is totalCount, and the percent
     * text.
     */
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        this.progressBar.setProgress(progress[0].intValue());
        // totalCount is the entry count, so progress is 0 to 100; with 2 of 4 processed it shows
        // 50%. totalCount must not be 0 here.
        this.percentText.setText(new StringBuilder(String.valueOf((progress[0].intValue() * 100) / this.totalCount)).append("%").toString());
        this.countText.setText(Integer.toString(this.deletedCount));
        super.onProgressUpdate(progress);
    }

    /**
     * Builds the progress UI on the caller's thread: a "/N" total, the loading title, a bar
     * maximum of N, and a non-cancelable, vertically centred dialog stored in the activity for
     * onPreExecute to show. With an empty list N is 0, but no progress is ever published, so the
     * percent division is never reached.
     */
    public DeleteLocalMessagesTask(SmsPrivateActivity smsPrivateActivity, Context context, ArrayList arrayList, Handler handler) {
        this.activity = smsPrivateActivity;
        this.messages = arrayList;
        this.resources = context.getResources();
        this.loadingText = this.resources.getString(ResourceIds8.box_loading);
        this.context = context;
        this.handler = handler;
        AppPrefs.getInstance(context).putBoolean2("add_delete_sms_from_app", true);
        this.deletedCount = 0;
        View inflate = View.inflate(context, R.layout.dialog_progress_horizen, null);
        this.percentText = (TextView) inflate.findViewById(ViewIds5.progress_horizen_percent);
        this.countText = (TextView) inflate.findViewById(ViewIds5.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) inflate.findViewById(ViewIds5.progress_horizen_progressbar);
        this.totalText = (TextView) inflate.findViewById(ViewIds5.progress_horizen_percent_total);
        this.totalText.setText("/" + Integer.toString(arrayList.size()));
        this.titleText = (TextView) inflate.findViewById(ViewIds5.progress_horizen_title);
        this.titleText.setText(this.loadingText);
        int widthPixels = smsPrivateActivity.getResources().getDisplayMetrics().widthPixels;
        this.totalCount = arrayList.size();
        this.progressBar.setMax(this.totalCount);
        SmsPrivateActivity.setProgressDialog(smsPrivateActivity, new Dialog(context));
        SmsPrivateActivity.getProgressDialog(smsPrivateActivity).getWindow().getDecorView().setBackgroundResource(17170445);
        SmsPrivateActivity.getProgressDialog(smsPrivateActivity).setContentView(inflate);
        SmsPrivateActivity.getProgressDialog(smsPrivateActivity).setCancelable(false);
        SmsPrivateActivity.getProgressDialog(smsPrivateActivity).getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The width is 13/14 of the screen; for example 1080 px gives 1002 px, with wrap-content
        // height.
        SmsPrivateActivity.getProgressDialog(smsPrivateActivity).getWindow().setLayout((widthPixels * 13) / 14, LayoutParams.WRAP_CONTENT);
        SmsPrivateActivity.getProgressDialog(smsPrivateActivity).setCancelable(false);
    }

    /**
     * Walks every entry in order. Cancellation is checked only once, before the loop. An exception
     * from one entry is swallowed, so that entry neither counts nor publishes progress. Because
     * the published value is i + 1, the next step then jumps: with 3 entries and the second
     * failing, the bar shows 1 and then 3.
     */
    private Void deleteMessages() {
        if (isCancelled()) {
            return null;
        }
        ArrayList arrayList = this.messages;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            try {
                SmsEntry smsEntry = (SmsEntry) arrayList.get(i);
                Context context = this.context;
                int threadId = smsEntry.threadId;
                // An entry counts only when its thread reports a message total above zero. A
                // thread with no messages still advances the progress.
                if (SafeBoxSmsUtils.getThreadMessageTotal(context, threadId) > 0) {
                    SafeBoxSmsUtils.getThreadRowCount(context, threadId);
                    this.deletedCount++;
                }
                publishProgress(new Integer[]{Integer.valueOf(i + 1)});
            } catch (Exception e) {
            }
            i++;
        }
        return null;
    }

    /**
     * Shows the dialog built in the constructor unless it is missing or already showing.
     */
    protected final void onPreExecute() {
        if (!(SmsPrivateActivity.getProgressDialog(this.activity) == null || SmsPrivateActivity.getProgressDialog(this.activity).isShowing())) {
            SmsPrivateActivity.getProgressDialog(this.activity).show();
        }
        super.onPreExecute();
    }

    /**
     * On cancellation only the dialog closes. The list, the handler and the
     * "add_delete_sms_from_app" flag are not touched here.
     */
    protected final void onCancelled() {
        if (SmsPrivateActivity.getProgressDialog(this.activity) != null && SmsPrivateActivity.getProgressDialog(this.activity).isShowing()) {
            SmsPrivateActivity.getProgressDialog(this.activity).dismiss();
        }
        super.onCancelled();
    }
}
