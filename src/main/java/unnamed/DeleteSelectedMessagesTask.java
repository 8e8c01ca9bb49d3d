/*
 * Walks a selection of records on a background thread behind a non-cancelable horizontal progress
 * dialog, then updates the message activity's shared list and adapter. The constructor stores the
 * context's resources on the activity, sets the "add_delete_sms_from_app" preference and
 * GlobalFlags.enabled to true, and builds the dialog. onPreExecute shows the dialog, and
 * deleteMessages publishes a count after each record. onPostExecute clears both flags, removes the
 * records, starts an SmsRefreshTask and finishes the activity when the adapter is empty.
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
import java.util.Iterator;

/**
 * Removes the given records from the shared list and calls restoreSmsById for those with dataType
 * 0. GlobalFlags.enabled is true while this runs.
 */
public final class DeleteSelectedMessagesTask extends AsyncTask implements DialogInterface.OnCancelListener {
    final BkavMessageActivity activity;
    private Context context;
    private ArrayList<MessageRecord> messages;
    TextView percentText;
    TextView numberText;
    ProgressBar progressBar;
    TextView totalText;
    /**
     * Number of selected records. It is the progress maximum and the divisor for the percentage.
     */
    int total;
    private Dialog dialog;
    @Override
    protected final Object doInBackground(Object[] params) {
        return deleteMessages();
    }


    @Override
    protected final void onPostExecute(Object result) {
        Void unit = (Void) result;
        // deleteMessages' finally block has already cleared this flag. On a cancelled run
        // onPostExecute is skipped, so that finally block is the only reset.
        GlobalFlags.enabled = false;
        // removeAll drops every list element equal to any record in the selection, in a single
        // call.
        BkavMessageActivity.getMessages().removeAll(this.messages);
        BkavMessageActivity.getMessageAdapter().notifyDataSetChanged();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        // Cleared before the refresh task is created, so the refresh starts with the flag false.
        AppPrefs.getInstance(this.context).setFlag("add_delete_sms_from_app", false);
        (new SmsRefreshTask(context)).execute(new Void[]{null, null, null});
        if (BkavMessageActivity.getMessageAdapter().isEmpty()) {
            this.activity.finish();
        }

        super.onPostExecute(unit);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        this.progressBar.setProgress(progress[0]);
        // Integer arithmetic: 5 of 20 gives 500 / 20 = 25, shown as "25%".
        this.percentText.setText(progress[0] * 100 / this.total + "%");
        this.numberText.setText(Integer.toString(progress[0]));
        super.onProgressUpdate(progress);
    }

    public DeleteSelectedMessagesTask(BkavMessageActivity activity, Context context, ArrayList messages) {
        super();
        this.activity = activity;
        this.context = context;
        // Stores the context's resources on the activity before any view is built.
        BkavMessageActivity.setResources(activity, context.getResources());
        this.messages = messages;
        AppPrefs.getInstance(context).setFlag("add_delete_sms_from_app", true);
        View view = View.inflate(context, LayoutIds.dialog_progress_horizen, null);
        this.percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        this.numberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
        this.totalText = (TextView) view.findViewById(R.id.progress_horizen_percent_total);
        this.totalText.setText("/" + Integer.toString(messages.size()));
        Resources resources = activity.getResources();
        android.util.DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        this.total = messages.size();
        this.progressBar.setMax(messages.size());
        this.dialog = new Dialog(context);
        this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        this.dialog.getWindow().setLayout(screenWidth * 13 / 14, LayoutParams.WRAP_CONTENT);
        this.dialog.setCancelable(false);
        // The flag turns true at construction, not in onPreExecute. It stays true until
        // deleteMessages finishes.
        GlobalFlags.enabled = true;
    }

    /**
     * Processes records in list order. A failure on one record is caught and logged inside the
     * loop, so the remaining records are still handled and the count still advances.
     */
    private Void deleteMessages() {
        try {
            Iterator<MessageRecord> iterator = messages.iterator();
            MessageRecord message;
            int count = 0;
            while (iterator.hasNext()) {
                message = iterator.next();
                // Records with a non-zero dataType are only removed from the list.
                try {
                    if (message.dataType == 0) {
                        // Records with dataType 0 get restoreSmsById with their id.
                        SafeBoxSmsUtils.restoreSmsById(context, message.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ++count;
                publishProgress(new Integer[]{count});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether the loop completes or throws, so the flag is cleared on the background
            // thread as soon as the work stops.
            GlobalFlags.enabled = false;
        }
        return null;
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
        // Cancellation only closes the dialog. The shared list and the preference flag stay as
        // they were.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancels with interruption allowed, so onCancelled replaces onPostExecute.
        cancel(true);
    }
}
