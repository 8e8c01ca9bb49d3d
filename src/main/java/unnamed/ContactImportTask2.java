/*
 * Imports chosen call-log records into the app's contact database behind a non-cancelable
 * horizontal progress dialog. The constructor builds and sizes the dialog from the list length,
 * and onPreExecute shows it. The background step inserts each record whose stripped number is not
 * stored yet and publishes the running count, and onProgressUpdate moves the bar and the texts.
 * onPostExecute closes the dialog, hands the owner's selected numbers and the imported count to
 * ContactPrivateActivity, then finishes the owner.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactFromCallLog;
import com.braverex.safebox.contact.ContactPrivateActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactImportTask2 extends AsyncTask {
    private Resources resources;
    private String loadingText;
    /**
     * Counts only records actually inserted. It is also read on the UI thread for the percent and
     * count texts.
     */
    private int importedCount;
    /**
     * Size of the list at construction; it is both the bar's maximum and the percent divisor.
     */
    private int totalCount;

    ProgressBar progressBar;
    TextView percentView;
    TextView totalView;
    TextView countView;
    TextView titleView;

    private Dialog dialog;

    final ContactFromCallLog owner;

    public ContactImportTask2(ContactFromCallLog owner, Context context, ArrayList list) {
        this.owner = owner;
        resources = context.getResources();
        loadingText = resources.getString(R.string.box_loading);
        importedCount = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(LayoutIds.dialog_progress_horizen, null);
        percentView = (TextView) dialogLayout.findViewById(R.id.progress_horizen_percent);
        countView = (TextView) dialogLayout.findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar) dialogLayout.findViewById(R.id.progress_horizen_progressbar);
        totalView = (TextView) dialogLayout.findViewById(R.id.progress_horizen_percent_total);
        // With 12 records this reads "/12", shown beside the running count in countView.
        totalView.setText("/" + Integer.toString(list.size()));
        titleView = (TextView) dialogLayout.findViewById(R.id.progress_horizen_title);
        titleView.setText(loadingText);
        DisplayMetrics metrics = owner.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        totalCount = list.size();
        progressBar.setMax(totalCount);
        dialog = new Dialog(context);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(dialogLayout);
        // A non-cancelable dialog cannot be closed by the back key while the import runs.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog width is 13/14 of the screen width in integer math: 1080 px gives 14040 / 14
        // = 1002 px.
        dialog.getWindow().setLayout(13 * screenWidth / 14, LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The first params entry must be the list of CallLogRecord to import; any further entries
        // are ignored.
        return importContacts((ArrayList[]) params);
    }

    private Void importContacts(ArrayList<CallLogRecord>... lists) {
        // Cancellation is checked only here, before the loop starts.
        if (isCancelled()) {
            return null;
        }
        Iterator<CallLogRecord> iterator = lists[0].iterator();
        for (; iterator.hasNext(); ) {
            try {
                CallLogRecord call = iterator.next();

                String name = call.name;
                String number = call.number;

                long rowId = -1;
                // A record without a name is stored with its stripped number as the name as well.
                if (name == null || name.equals("")) {
                    number = BmsUtils.stripPhoneFormatting(number);

                    ContactRecord contactInfo = new ContactRecord(number, number);
                    ContactFromCallLog.getDbHelper(owner);
                    // A number already in the database is not inserted again. rowId then stays -1,
                    // so the record is not counted.
                    if (ContactDatabase.findContact(ContactFromCallLog.getContext(owner), number)
                            == null) {
                        ContactFromCallLog.getDbHelper(owner);
                        rowId = ContactDatabase.insertContact(ContactFromCallLog.getContext(owner), contactInfo);
                    }

                    ContentValues data = new ContentValues();
                    String phone = contactInfo.phoneNumber;
                    if (phone.length() > 6) {
                        String lastSix = phone.substring(phone.length() - 6);
                        StringBuffer sb = new StringBuffer(lastSix);
                        sb.reverse();
                        String croppedNumber = phone.substring(0, phone.length() - 6) + sb.toString();
                    }

                } else {
                    number = BmsUtils.stripPhoneFormatting(number);

                    ContactRecord contactInfo = new ContactRecord(name, number);
                    ContactFromCallLog.getDbHelper(owner);
                    if (ContactDatabase.findContact(ContactFromCallLog.getContext(owner), number)
                            == null) {
                        ContactFromCallLog.getDbHelper(owner);
                        rowId = ContactDatabase.insertContact(ContactFromCallLog.getContext(owner), contactInfo);
                    }

                    ContentValues data = new ContentValues();
                    String phone = contactInfo.phoneNumber;
                    if (phone.length() > 6) {
                        String lastSix = phone.substring(phone.length() - 6);
                        StringBuffer sb = new StringBuffer(lastSix);
                        sb.reverse();
                        String croppedNumber = phone.substring(0, phone.length() - 6) + sb.toString();
                    }

                }
                // Only inserted rows count: 10 records with 3 numbers already stored end at 7, and
                // the bar stops at 7 of 10.
                if (rowId > -1)
				{

                    importedCount++;

                    Integer[] importedCountWrapped = new Integer[]{Integer.valueOf(importedCount)};
                    publishProgress(importedCountWrapped);
                }
            } catch (Exception e) {
                Log.w("ContactImportTask2", "Skipping call log record that could not be imported", e);
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        if (dialog != null && dialog.isShowing())
		{
            dialog.dismiss();
        }
        Intent data = new Intent();
        ArrayList temp = ContactFromCallLog.getSelected(owner);
        data.putStringArrayListExtra("number", temp);
        data.putExtra("count", importedCount);
        ContactPrivateActivity.addContactsFromIntent(ContactFromCallLog.getContext(owner), data);

        // The owner finishes right after the result is handed over, so the import screen closes
        // whether or not anything was inserted.
        owner.finish();
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        if (dialog != null && !dialog.isShowing())
		{
            dialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] castValues = (Integer[]) values;
        progressBar.setProgress(castValues[0].intValue());
        // Integer percent from the inserted count: 3 of 8 gives 300 / 8 = 37. totalCount is at
        // least 1 here, because progress is only published after an insert from a non-empty list.
        int percent = (importedCount * 100 / totalCount);
        String percentText = percent + "%";
        percentView.setText(percentText);
        countView.setText(Integer.toString(importedCount));
        super.onProgressUpdate(values);
    }

    @Override
    protected final void onCancelled() {
        // On cancel the dialog is dismissed, but the owner is not finished and no result is handed
        // over.
        if (dialog != null && dialog.isShowing())
		{
            dialog.dismiss();
        }
        super.onCancelled();
    }
}
