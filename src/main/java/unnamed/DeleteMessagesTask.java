/*
 * Processes a list of message records in the background behind a horizontal progress dialog, then
 * drops them from the message activity's shared list. The constructor sets the
 * "add_delete_sms_from_app" preference flag to true and builds the dialog. onPreExecute shows the
 * dialog, and doInBackground calls SafeBoxSmsUtils.isSmsStored for each record id while publishing
 * a running count. onPostExecute removes the records, clears the flag, starts an SmsRefreshTask
 * and finishes the activity when the adapter is empty. onCancelled only dismisses the dialog and
 * leaves the flag, list and adapter as they are.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

public final class DeleteMessagesTask extends AsyncTask implements DialogInterface.OnCancelListener {
    final BkavMessageActivity activity;
    private Context context;
    private ArrayList<MessageRecord> messages;
    private String loadingText;
    private Resources resources;
    TextView percentText;
    TextView numberText;
    ProgressBar progressBar;
    TextView totalText;
    /**
     * Record count, set from the list size in the constructor. It serves as the progress bar
     * maximum and as the divisor for the percentage.
     */
    int total;
    private Dialog dialog;
    TextView titleText;
    @Override
    protected final Object doInBackground(Object[] params) {
        // One-based count of processed records. It is published after each record so the dialog
        // can read "n/total".
        int count = 0;
        for (MessageRecord message : messages) {
            // Any result of this call is discarded, and the count advances after it regardless.
            SafeBoxSmsUtils.isSmsStored(context, message.id);
            ++count;
            publishProgress(new Integer[]{count});
        }
        return null;
    }


    @Override
    protected final void onPostExecute(Object result) {
        Void unit = (Void) result;
        // Runs on the UI thread after the background loop has ended. Each record is removed from
        // the shared static list by equality.
        for (MessageRecord message : messages) {
            BkavMessageActivity.getMessages().remove(message);
        }
        BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        // The flag set in the constructor is cleared before the refresh task is started, so it is
        // already false when the refresh begins.
        AppPrefs.getInstance(this.context).setFlag("add_delete_sms_from_app", false);
        (new SmsRefreshTask(context)).execute(new Void[]{null, null, null});
        // An empty adapter means no rows are left, so the activity closes.
        if (BkavMessageActivity.getMessageAdapter().isEmpty()) {
            this.activity.finish();
        }

        super.onPostExecute(unit);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        this.progressBar.setProgress(progress[0]);
        // Integer arithmetic: 3 of 8 gives 300 / 8 = 37, shown as "37%". total is non-zero here
        // because progress is published only from inside the loop over the records.
        this.percentText.setText(progress[0] * 100 / this.total + "%");
        this.numberText.setText(Integer.toString(progress[0]));
        super.onProgressUpdate(progress);
    }

    /**
     * Sets the preference flag as soon as the task is constructed, not when it starts. It also
     * builds the whole progress dialog, which onPreExecute later shows.
     */
    public DeleteMessagesTask(BkavMessageActivity activity, Context context, ArrayList messages) {
        super();
        this.activity = activity;
        this.context = context;
        this.resources = context.getResources();
        this.messages = messages;
        AppPrefs.getInstance(context).setFlag("add_delete_sms_from_app", true);
        this.loadingText = resources.getString(R.string.box_loading);
        View view = View.inflate(context, LayoutIds.dialog_progress_horizen, null);
        this.percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        this.numberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
        this.totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        // Shown next to numberText, so 3 processed of 8 reads "3" followed by "/8".
        this.totalText.setText("/" + Integer.toString(messages.size()));
        titleText = (TextView) view.findViewById(R.id.progress_horizen_title);
        titleText.setText(loadingText);
        // The screen width comes from the activity's display metrics, while the strings come from
        // the context's resources.
        Resources resources = activity.getResources();
        android.util.DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        this.total = messages.size();
        this.progressBar.setMax(this.total);
        this.dialog = new Dialog(context);
        this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(view);
        // The back key and outside touches cannot dismiss the dialog while records are processed.
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // Width is 13/14 of the screen: 1080 px gives 14040 / 14 = 1002 px.
        this.dialog.getWindow().setLayout(screenWidth * 13 / 14, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected final void onPreExecute() {
        if (this.dialog != null) {
            this.dialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        // Cancellation closes only the dialog. The shared list, the adapter and the preference
        // flag are not touched.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface di) {
        // Cancels with interruption allowed. AsyncTask then calls onCancelled instead of
        // onPostExecute.
        this.cancel(true);
    }
}
