/*
 * Adds the selected call records to the app's contact database in the background while a
 * non-cancelable progress dialog shows how many were added. For each record, the number is
 * stripped of formatting. If no contact with that number exists, a contact is inserted under the
 * record's name, or under the number itself when the name is empty. Each insert is then registered
 * through ContactHelper and published as progress. On completion a toast reports success or that
 * the contacts already exist, an SmsRefreshTask starts, and the import activity finishes with the
 * selected numbers and the added count.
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

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactImportTask
    extends AsyncTask
{
    TextView countText;
    final CallLogPrivateImportActivity activity;
    /**
     * Contacts newly inserted in this run; the value drives progress, the choice of toast and the
     * number_count result.
     */
    private int importedCount;
    private Context context;
    /**
     * The caller's selection list itself, returned unchanged in the result.
     */
    private ArrayList<String> numbers;
    TextView percentText;
    ProgressBar progressBar;
    private Dialog progressDialog;
    /**
     * The selected count and the percentage denominator; it is nonzero when the task is started
     * from ImportSelectedClickListener.
     */
    private int total;

    private Void importContacts(ArrayList<CallLogRecord> params[])
    {
        // A task cancelled before it starts adds nothing; the loop itself does not check for
        // cancellation.
        if(isCancelled())
        {
            return null;
        }
        else
        {
            ContactDatabase.getInstance(context);
            ArrayList<CallLogRecord> records = params[0];
            for (Iterator<CallLogRecord> iterator = records.iterator(); iterator.hasNext(); )
            {
                // Each record has its own try, so a failure on one record skips only that record
                // and the loop continues.
                try
                {
                    CallLogRecord record = iterator.next();
                    String name = record.name;
                    String number = record.number;
                    String strippedNumber = BmsUtils.stripPhoneFormatting(number);
                    long contactId;
                    
                    if(name == null || name.equals(""))
                    {
                        // A nameless record becomes a contact named by its stripped number.
                        ContactRecord contact = new ContactRecord(strippedNumber, strippedNumber);
                        // An existing contact for the number yields -1, so that record is neither
                        // registered nor counted.
                        contactId = ContactDatabase.findContact(context, strippedNumber) == null ? ContactDatabase.insertContact(context, contact) : -1L;
                    } else
                    {
                        ContactRecord namedContact = new ContactRecord(name, strippedNumber);
                        contactId = ContactDatabase.findContact(context, strippedNumber) == null ? ContactDatabase.insertContact(context, namedContact) : -1L;
                        ContentValues contentvalues = new ContentValues();
                        String phoneNumber = namedContact.phoneNumber;
                        if(phoneNumber.length() > 6)
                        {
                            String lastSixDigits = phoneNumber.substring(phoneNumber.length() - 6);
                            StringBuffer stringbuffer = new StringBuffer(lastSixDigits);
                            stringbuffer.reverse();
                            phoneNumber.substring(0, phoneNumber.length() - 6);
                            stringbuffer.toString();
                        }
                    }
                    // Only newly inserted contacts, with an id of zero or more, are registered and
                    // counted.
                    if(contactId > -1L)
                    {
                    	ContactHelper.registerContact(context, strippedNumber);
                        importedCount++;
                        publishProgress(new Integer[] {
                            Integer.valueOf(importedCount)
                        });
                    }
                }
                catch(Exception ignored)
                {
                }
            }

        }
        return null;
    }

   
    @Override
	protected final void onCancelled()
    {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onCancelled();
    }

    @Override
	protected final void onPostExecute(Object result)
    {
        super.onPostExecute((Void)result);
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The toast reports success if at least one contact was added; otherwise it reports that
        // the contacts already exist.
        if(importedCount > 0)
            Toast.makeText(context, context.getString(R.string.contact_add_success), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, context.getString(R.string.contact_exist), Toast.LENGTH_LONG).show();
        (new SmsRefreshTask(context)).execute(new Void[]{null, null, null});
        Intent intent = new Intent();
        // number_list holds every selected number, including ones that already existed, while
        // number_count gives how many were added.
        intent.putStringArrayListExtra("number_list", numbers);
        intent.putExtra("number_count", importedCount);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
	protected final void onPreExecute()
    {
        if(progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        super.onPreExecute();
    }

    @Override
	protected final void onProgressUpdate(Object values[])
    {
        Integer progress[] = (Integer[])values;
        progressBar.setProgress(progress[0]);
        // Integer percentage with truncation: 2 added of 3 gives 200 / 3 = 66%.
        percentText.setText((100 * importedCount) / total + "%");
        countText.setText(Integer.toString(importedCount));
        super.onProgressUpdate(progress);
    }

	@Override
	protected Object doInBackground(Object[] params) {
		return importContacts((ArrayList[])params);
	}

    public ContactImportTask(CallLogPrivateImportActivity importActivity, Context context1, ArrayList<String> selectedNumbers)
    {
        super();
        activity = importActivity;
        context = context1;
        numbers = selectedNumbers;
        importedCount = 0;
        View view = LayoutInflater.from(context1).inflate(LayoutIds.dialog_progress_horizen, null);
        percentText = (TextView)view.findViewById(R.id.progress_horizen_percent);
        countText = (TextView)view.findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_horizen_progressbar);
        ((TextView)view.findViewById(R.id.progress_horizen_percent_total)).setText("/" + Integer.toString(selectedNumbers.size()));
        ((TextView)view.findViewById(R.id.progress_horizen_title)).setText(context.getString(R.string.box_loading));
        int screenWidth = importActivity.getResources().getDisplayMetrics().widthPixels;
        total = selectedNumbers.size();
        progressBar.setMax(total);
        progressDialog = new Dialog(context1);
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // Cancel is off, so the dialog closes only in onPostExecute or onCancelled.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog width is 13/14 of the screen width in whole pixels; on a 720-pixel screen,
        // 9360 / 14 = 668.57 is cut to 668.
        progressDialog.getWindow().setLayout((13 * screenWidth) / 14, LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }
}
