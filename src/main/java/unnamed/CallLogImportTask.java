/*
 * Runs a background pass over the selected call records, calling CallLogHelper.deleteCallLogs for
 * each record's number while a non-cancelable progress dialog shows how many are done. The
 * constructor builds the dialog and copies the selected numbers. The worker thread counts and
 * publishes each call that returns normally and drops the number from the copy when the call
 * throws. On completion the dialog is dismissed, a toast reports the count, an SmsRefreshTask is
 * started, and the import activity finishes with the remaining numbers in its result.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CallLogImportTask
    extends AsyncTask
{
    Activity activity;
    final CallLogPrivateImportActivity importActivity;
    TextView countText;
    /**
     * Number of records whose deletion call returned normally; it drives the progress bar,
     * percent, counter and toast.
     */
    private int importedCount;
    /**
     * A copy of the selected numbers, so removals on failure leave the caller's list untouched.
     */
    private ArrayList<String> numbers;
    TextView percentText;
    ProgressBar progressBar;
    private Dialog progressDialog;
    private WeakReference<Activity> activityRef;
    TextView totalText;
    /**
     * Number of selected numbers and the denominator of the percentage. It is at least one when
     * the task is started from ImportSelectedClickListener, which skips empty selections.
     */
    private int total;

    /**
     * Counts one entry per successful deletion call; a number whose deletion throws is skipped and
     * left out of the numbers returned to the caller.
     */
    private Void importEntries(ArrayList<CallLogRecord> params[])
    {
        // A task cancelled before it starts processes nothing.
        if(isCancelled())
            return null;
        ArrayList<CallLogRecord> records = params[0];
        // An exception escaping the per-record handling ends the loop early and is ignored, so
        // later records are left unprocessed.
        try
        {
        	ArrayList<CallLogRecord> recordList = records;
            
            for (Iterator<CallLogRecord> iterator1 = recordList.iterator(); iterator1.hasNext(); )
            {
            	CallLogRecord record = iterator1.next();
            	
                try
                {
                    CallLogHelper.deleteCallLogs((Context)activityRef.get(), record.number);
                }
                catch(Exception e)
                {
                    // List removal takes out only the first equal entry, and the counter is not
                    // advanced for this record.
                    numbers.remove(record.number);
                    continue;
                }
                importedCount++;
                publishProgress(new Integer[] {
                    Integer.valueOf(importedCount)
                });
            }

        }
        catch(Exception ignored)
        {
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
        // The toast is skipped when the host activity is already finishing.
        if(activity != null && !activity.isFinishing())
            Toast.makeText((Context)activityRef.get(), importedCount +" " + activity.getResources().getString(R.string.call_log_count_imported), Toast.LENGTH_SHORT).show();
        (new SmsRefreshTask((Context)activityRef.get())).execute(new Void[]{null, null, null});
        Intent intent = new Intent();
        // The caller receives only the numbers whose deletion succeeded.
        intent.putStringArrayListExtra("number_list", numbers);
        importActivity.setResult(Activity.RESULT_OK, intent);
        importActivity.finish();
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
        // The published value equals importedCount, so the bar and the labels agree.
        progressBar.setProgress(progress[0]);
        // Integer percentage with truncation: 3 done of 8 gives 300 / 8 = 37%.
        percentText.setText((100 * importedCount) / total + "%");
        countText.setText(Integer.toString(importedCount));
        super.onProgressUpdate(progress);
    }

	protected Object doInBackground(Object[] params) {
		return importEntries((ArrayList[])params);
	}

    public CallLogImportTask(CallLogPrivateImportActivity callLogActivity, Activity hostActivity, ArrayList<String> selectedNumbers)
    {
        super();
        importActivity = callLogActivity;
        activityRef = new WeakReference(hostActivity);
        activity = activityRef.get();
        numbers = new ArrayList<String>(selectedNumbers);
        importedCount = 0;
        // The dialog view is inflated with the import activity's context, the same context used
        // for the Dialog below.
        View view = View.inflate(CallLogPrivateImportActivity.getContext(callLogActivity), LayoutIds.dialog_progress_horizen, null);
        percentText = (TextView)view.findViewById(R.id.progress_horizen_percent);
        countText = (TextView)view.findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_horizen_progressbar);
        totalText = (TextView)view.findViewById(R.id.progress_horizen_percent_total);
        totalText.setText("/" + Integer.toString(numbers.size()));
        ((TextView)view.findViewById(R.id.progress_horizen_title)).setText(hostActivity.getString(R.string.box_loading));
        int screenWidth = callLogActivity.getResources().getDisplayMetrics().widthPixels;
        total = numbers.size();
        progressBar.setMax(total);
        progressDialog = new Dialog(CallLogPrivateImportActivity.getContext(callLogActivity));
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // Back-key and outside-touch cancel are off, so the dialog closes only in onPostExecute or
        // onCancelled.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog width is 13/14 of the screen in whole pixels: on a 1080-pixel-wide screen, 13
        // * 1080 = 14040, and 14040 / 14 = 1002.
        progressDialog.getWindow().setLayout((13 * screenWidth) / 14, LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }
}
