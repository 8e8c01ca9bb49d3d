/*
 * Adds one private contact per selected SMS thread on a background thread, skipping numbers that
 * are already stored, while a non-cancelable horizontal progress dialog shows how many were added.
 * The constructor builds and sizes the dialog, onPreExecute shows it, importContacts inserts the
 * contacts and publishes the running count, and onProgressUpdate moves the bar and the texts.
 * onPostExecute dismisses the dialog and shows a toast chosen by whether anything was added. It
 * then starts SmsRefreshTask, clears the activity's shared flag, returns the numbers and the added
 * count as the activity result, and finishes the activity.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds the numbers of the selected threads as private contacts, with a progress dialog.
 */
public final class ContactImportTask3 extends AsyncTask<ArrayList<SmsThread>, Integer, Void> {

    /**
     * These three views come from the inflated dialog layout and are changed only in
     * onProgressUpdate on the UI thread.
     */
    TextView percentText;
    ProgressBar progressBar;
    TextView numberText;
    /**
     * Set to the number of selected numbers; it is both the bar's maximum and the divisor of the
     * percentage, while contactCount counts only contacts actually inserted, so existing numbers
     * keep the bar below its maximum.
     */
    private int totalCount;
    private int contactCount;
    /**
     * The caller's selected numbers as read from the threads, before formatting is stripped; they
     * go back unchanged as the number_list extra.
     */
    private ArrayList<String> numbers;
    private Dialog dialog;
    private Context context;
    final SmsPrivateThreadImportActivity activity;

    public ContactImportTask3(SmsPrivateThreadImportActivity owner, Context context, ArrayList<String> numbers) {
        super();
        this.activity = owner;
        this.context = context;
        this.numbers = numbers;
        this.contactCount = 0;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_horizen, null);
        this.percentText = (TextView) view.findViewById(R.id.progress_horizen_percent);
        this.numberText = (TextView) view.findViewById(R.id.progress_horizen_percent_number);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_horizen_progressbar);
        ((TextView) view.findViewById(R.id.progress_horizen_percent_total)).setText("/" + Integer.toString(numbers.size()));
        ((TextView) view.findViewById(R.id.progress_horizen_title)).setText(this.context.getString(R.string.box_loading));
        int i = owner.getResources().getDisplayMetrics().widthPixels;
        this.totalCount = numbers.size();
        this.progressBar.setMax(this.totalCount);
        this.dialog = new Dialog(context);
        this.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The width is 13/14 of the screen width in integer arithmetic, e.g. 720 px gives 9360 /
        // 14 = 668 px.
        this.dialog.getWindow().setLayout(13 * i / 14, LayoutParams.WRAP_CONTENT);
        this.dialog.setCancelable(false);
    }

    protected final void onPostExecute(Void result) {

        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // A zero count means every selected number was already stored or failed, and only then is
        // the contact_exist text shown.
        if (contactCount > 0) {
            Toast.makeText(this.context, this.context.getString(R.string.contact_add_success), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, this.context.getString(R.string.contact_exist), Toast.LENGTH_LONG).show();
        }
        new SmsRefreshTask(this.context).execute(new Void[]{null, null, null});
        SmsPrivateThreadImportActivity.sharedFlag = false;
        Intent intent = new Intent();
        // number_list holds every selected number, added or not, while number_count holds only how
        // many were inserted.
        intent.putStringArrayListExtra("number_list", this.numbers);
        intent.putExtra("number_count", contactCount);
        activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
        super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Integer[] values) {
        progressBar.setProgress(values[0].intValue());
        // Integer division truncates, e.g. 3 added of 7 selected shows 42%.
        percentText.setText(100 * contactCount / totalCount + "%");
        numberText.setText(Integer.toString(this.contactCount));
        super.onProgressUpdate(values);
    }

    protected final Void doInBackground(ArrayList<SmsThread>[] threadLists) {
        return importContacts(threadLists);
    }

    private Void importContacts(ArrayList<SmsThread>... threadLists) {
        if (isCancelled()) {
            return null;
        }
        ContactDatabase.getInstance(this.context);
        // Only the first list passed to execute is iterated; the caller puts the selected threads
        // there and nulls after it.
        Iterator<SmsThread> iterator = threadLists[0].iterator();
        while (iterator.hasNext()) {
            // Each thread is handled in its own try, so an exception skips only that thread,
            // leaves it uncounted and lets the loop go on.
            try {
                SmsThread thread = iterator.next();
                String name = thread.name;
                // The stripped number is both the key for the existence check and the number
                // stored in the record.
                String number = BmsUtils.stripPhoneFormatting(thread.number);
                long id;
                // A null or empty name sends the thread to the else branch, where the number
                // doubles as the contact name.
                if (name != null && !name.equals("")) {
                    ContactRecord record = new ContactRecord(name, number);
                    // Only numbers that are not stored yet are inserted
                    id = ContactDatabase.findContact(this.context, number) == null ? ContactDatabase.insertContact(this.context, record) : -1L;
                    new ContentValues();
                    String recordNumber = record.phoneNumber;
                    // Builds the number with its last six digits reversed; the result is not used
                    if (recordNumber.length() > 6) {
                        String suffix = recordNumber.substring(recordNumber.length() - 6);
                        StringBuffer buffer = new StringBuffer(suffix);
                        buffer.reverse();
                        new StringBuilder().append(recordNumber.substring(0, recordNumber.length() - 6)).append(buffer.toString());
                    }
                } else {
                    ContactRecord record = new ContactRecord(number, number);
                    id = ContactDatabase.findContact(this.context, number) == null ? ContactDatabase.insertContact(this.context, record) : -1L;
                }
                // An existing number leaves id at -1, so only an insert that returns a
                // non-negative id registers the number through ContactHelper, raises the count and
                // publishes it.
                if (id > -1L) {
                    ContactHelper.registerContact(this.context, number);
                    this.contactCount = (1 + this.contactCount);
                    publishProgress(new Integer[]{Integer.valueOf(contactCount)});
                }
            } catch (Exception exception) {
            }
        }
        return null;
    }

    protected final void onPreExecute() {
        if ((this.dialog != null) && (!this.dialog.isShowing())) {
            this.dialog.show();
        }
        super.onPreExecute();
    }

    /**
     * Cancelling only dismisses the dialog; the activity is neither finished nor given a result
     * here.
     */
    protected final void onCancelled() {
        if ((this.dialog != null) && (this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        super.onCancelled();
    }
}
