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

/**
 * Removes the call logs for each selected number behind a progress dialog, then returns the
 * numbers to the caller.
 */
public final class CallLogImportTask
    extends AsyncTask
{
    Activity activity;
    final CallLogPrivateImportActivity activity2;
    TextView countText;
    private int importedCount;
    private ArrayList<String> numbers;
    TextView percentText;
    ProgressBar progressBar;
    private Dialog progressDialog;
    private WeakReference<Activity> activityRef;
    TextView totalText;
    private int total;

    /**
     * Counts one entry per successful deletion call; a number whose deletion throws is skipped and
     * left out of the numbers returned to the caller.
     */
    private Void importEntries(ArrayList<CallLogRecord> aarraylist[])
    {
        if(isCancelled())
            return null;
        ArrayList<CallLogRecord> callloginfo = aarraylist[0];
        try
        {
        	ArrayList<CallLogRecord> acallloginfo1 = callloginfo;
            
            for (Iterator<CallLogRecord> iterator1 = acallloginfo1.iterator(); iterator1.hasNext(); )
            {
            	CallLogRecord callloginfo1 = iterator1.next();
            	
                // Uses the weakly held activity as the context; if it has been collected the call
                // gets null.
                try
                {
                    CallLogHelper.deleteCallLogs((Context)activityRef.get(), callloginfo1.number);
                }
                catch(Exception e)
                {
                    numbers.remove(callloginfo1.number);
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
	protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((Void)obj);
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The toast is skipped when the activity is gone or finishing, but the result is still set
        // and the activity finished.
        if(activity != null && !activity.isFinishing())
            Toast.makeText((Context)activityRef.get(), importedCount +" " + activity.getResources().getString(R.string.call_log_count_imported), Toast.LENGTH_SHORT).show();
        (new SmsRefreshTask((Context)activityRef.get())).execute(new Void[]{null, null, null});
        Intent intent = new Intent();
        // The caller receives only the numbers whose deletion succeeded.
        intent.putStringArrayListExtra("number_list", numbers);
        activity2.setResult(Activity.RESULT_OK, intent);
        activity2.finish();
    }

    @Override
	protected final void onPreExecute()
    {
        if(progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        super.onPreExecute();
    }

    @Override
	protected final void onProgressUpdate(Object aobj[])
    {
    	Integer ainteger[] = (Integer[])aobj;
        progressBar.setProgress(ainteger[0]);
        // Integer percent, e.g. 2 of 3 gives 66%; total is never zero because the import only
        // starts with numbers selected.
        percentText.setText((100 * importedCount) / total + "%");
        countText.setText(Integer.toString(importedCount));
        super.onProgressUpdate(ainteger);
    }

	protected Object doInBackground(Object[] arg0) {
		return importEntries((ArrayList[])arg0);
	}

    public CallLogImportTask(CallLogPrivateImportActivity callloginfoprivateimportactivity, Activity activity1, ArrayList<String> arraylist)
    {
        super();
        activity2 = callloginfoprivateimportactivity;
        activityRef = new WeakReference(activity1);
        activity = activityRef.get();
        numbers = new ArrayList<String>(arraylist);
        importedCount = 0;
        View view = View.inflate(CallLogPrivateImportActivity.getContext(callloginfoprivateimportactivity), LayoutIds.dialog_progress_horizen, null);
        percentText = (TextView)view.findViewById(R.id.progress_horizen_percent);
        countText = (TextView)view.findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_horizen_progressbar);
        totalText = (TextView)view.findViewById(R.id.progress_horizen_percent_total);
        totalText.setText("/" + Integer.toString(numbers.size()));
        ((TextView)view.findViewById(R.id.progress_horizen_title)).setText(activity1.getString(R.string.box_loading));
        int i = callloginfoprivateimportactivity.getResources().getDisplayMetrics().widthPixels;
        total = numbers.size();
        progressBar.setMax(total);
        progressDialog = new Dialog(CallLogPrivateImportActivity.getContext(callloginfoprivateimportactivity));
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(view);
        // Not cancellable, so the user cannot dismiss the dialog while rows are being deleted.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog takes 13/14 of the screen width, e.g. 1080 px gives 1002 px, with
        // wrap-content height.
        progressDialog.getWindow().setLayout((13 * i) / 14, LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }
}
