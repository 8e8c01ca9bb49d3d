/*
 * Deletes the files in the activity's selection on a background thread while a non-cancelable
 * progress dialog counts them. The constructor builds the dialog and fixes the bar's maximum at
 * the selection size before anything is removed. onPreExecute shows the dialog, doInBackground
 * deletes each file and its database row and removes it from the shared selection, and
 * onProgressUpdate redraws the count. onPostExecute dismisses the dialog, starts a FolderLoadTask
 * to rebuild the list, clears the selection and shows a toast with the number deleted.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.file.FolderPrivateActivity;

import java.io.File;
import java.util.ArrayList;

public final class FolderDeleteTask extends AsyncTask implements DialogInterface.OnCancelListener {

    TextView percentText;
    TextView percentNumberText;
    ProgressBar progressBar;
    TextView totalText;
    private Dialog progressDialog;
	/**
	 * Raised on the worker thread once per successful delete; read by onProgressUpdate and by the
	 * final toast.
	 */
	int deletedCount = 0;

    final FolderPrivateActivity activity;
    
	public FolderDeleteTask(FolderPrivateActivity activity, Context context)
    {
        super();
        this.activity = activity;
        View v = View.inflate(context, R.layout.file_dialog_horizental_progress, null);
        percentText = (TextView) v.findViewById(R.id.progress_horizen_percent);
        percentNumberText = (TextView) v.findViewById(R.id.progress_horizen_percent_number);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_horizen_progressbar);
        totalText = (TextView) v.findViewById(R.id.progress_horizen_percent_total);
        totalText.setText("" + activity.selectedFiles.size());
        progressBar.setMax(activity.selectedFiles.size());
        
        // get Width
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        
        progressDialog = new Dialog(context);
        progressDialog.getWindow().getDecorView()
        .setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(v);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The width is 13/14 of the screen: on a display 1080 pixels wide, 1080 * 13 / 14 = 14040
        // / 14, truncated to 1002 pixels.
        progressDialog.getWindow().setLayout(width * 13 / 14, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
    }

    protected final void onPostExecute(Object result) {
        if (progressDialog != null && progressDialog.isShowing())
        {
        	progressDialog.dismiss();
        }
        
        // The list is rebuilt by a fresh load task rather than edited in place; its result arrives
        // later, on its own onPostExecute.
        activity.loadTask = (FolderLoadTask)(new FolderLoadTask(activity, (byte)0)).execute(new Void[0]);
        
        // The null guard keeps the size check below from failing before the load task has filled
        // the list.
        if (activity.files == null) {
        	activity.files = new ArrayList<FolderPrivateItem>();
        }
        activity.adapter.notifyDataSetChanged();
        activity.selectedFiles.clear();
        
		SafeBoxBackup.startJob3(activity.context);
		
		Toast.makeText(activity.context, deletedCount + " "+ activity.getString(R.string.folder_delete_complete), Toast.LENGTH_SHORT).show();
		
        // When nothing remains, the empty-state layout replaces the list; otherwise the list is
        // shown.
        if (activity.adapter.isEmpty() || activity.files.size() == 0) {
        	activity.descriptionLayout.setVisibility(View.VISIBLE);
	    	activity.listView.setVisibility(View.GONE);
        } else {
        	activity.descriptionLayout.setVisibility(View.GONE);
	    	activity.listView.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    protected final void onPreExecute()
    {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        super.onPreExecute();
    }

    protected final void onCancelled()
    {
        if (progressDialog != null && progressDialog.isShowing())
        	progressDialog.dismiss();
        super.onCancelled();
    }

    /**
     * Cancelling a dialog this listener is attached to cancels the task, so AsyncTask calls
     * onCancelled, which closes the progress dialog, instead of onPostExecute.
     */
    public final void onCancel(DialogInterface dialogInterface)
    {
        cancel(true);
    }

    protected final void onProgressUpdate(Object values[])
    {
        Integer progress[] = (Integer[])values;
        super.onProgressUpdate(progress);
        // progress[0] is the running deleted count from doInBackground; with a max of 4 and 3
        // deleted, the percent text reads 300 / 4 = 75%.
        progressBar.setProgress(progress[0].intValue());
        // the selection shrinks while deleting, so the initial total is kept in the progress bar's max
        percentText.setText((100 * deletedCount) / progressBar.getMax() + "%");
        percentNumberText.setText(Integer.toString(deletedCount)); 
    }

    protected final Object doInBackground(Object params[])
    {
        // Cancellation is checked only once, before the loop starts.
        if (!isCancelled())
            for (int i = 0; i < activity.selectedFiles.size(); i++) {
                File file = new File(activity.selectedFiles.get(i).path);
                // Only a successful delete removes the database row and the list entry; a file
                // that fails to delete stays selected, and the index moves past it.
                if (file.delete()) {
                    
                    FolderDatabaseHelper.getInstance(this.activity.getApplicationContext());
                    FolderDatabaseHelper.deleteByStoredName(this.activity.selectedFiles.get(i).label);
                    // Removing at i shifts the next entry into slot i, so i is stepped back to
                    // revisit it; with [a, b], deleting a leaves [b] and the loop tests index 0
                    // again.
                    activity.selectedFiles.remove(i);
                    i--;
                    deletedCount++;
                    publishProgress(new Integer[] {
                    		deletedCount
                    	});
                }
            }
        return null;
    }
    

}
