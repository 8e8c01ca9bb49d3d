/*
 * Saves the user's selected apps as locked, then reports the result and closes the selection
 * screen. doInBackground walks the shared apps list, inserts each AppInfo3 whose selected flag is
 * set through LockAppDatabaseHelper, and returns the count as a Long. onPostExecute dismisses the
 * progress dialog, toasts the count, sets RESULT_OK, schedules a backup job and finishes the
 * activity. The progress dialog is created in the constructor and shown in onPreExecute only while
 * the activity isn't finishing.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braverex.safebox.applock.SelectAppActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LockAppsTask extends AsyncTask implements DialogInterface.OnCancelListener {
    private ArrayList<AppItem> apps;
    private WeakReference<SelectAppActivity> activityRef;
    final SelectAppActivity selectActivity;
    Activity activity;
    private ProgressDialog progressDialog;

    @Override
    protected final void onPostExecute(Object result) {
        // Always a boxed long from doInBackground; onPostExecute isn't called for a cancelled
        // task.
        Long counter = (Long) result;
        // The dialog is dismissed only when the activity is not finishing.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // The count is formatted into the lock_locked_app string; for example, three selected apps
        // put "3" into that text.
        String lockedAppNum = String.format(selectActivity.getString(R.string.lock_locked_app),
                String.valueOf(counter));
        Toast.makeText(selectActivity.getApplicationContext(), lockedAppNum,
                Toast.LENGTH_SHORT).show();
        // Set before finish() so the caller receives RESULT_OK.
        selectActivity.setResult(Activity.RESULT_OK);
        SafeBoxBackup.startJob1(selectActivity.getApplicationContext());

        selectActivity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((Void[]) values);
    }

    public LockAppsTask(SelectAppActivity selectActivity, SelectAppActivity activity, ArrayList<AppItem> apps) {
        this.selectActivity = selectActivity;
        this.apps = apps;
        activityRef = new WeakReference<>(activity);
        this.activity = activityRef.get();
        progressDialog = new ProgressDialog(activityRef.get());
        progressDialog.setMessage(selectActivity.getString(R.string.lock_locking));
    }

    @Override
    protected final void onPreExecute() {
        // The progress dialog is shown only when the activity is not finishing.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        cancel(true);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The int count is widened on return; for example, 2 selected out of 5 listed apps returns
        // 2L.
        int counter = 0;

        // Reads the selected flags set by SelectAppItemClickListener. The lock button cancels
        // LoadAppsTask2 before starting this task, so the list stops being appended to while it is
        // walked.
        for (AppItem section : apps) {
            AppInfo3 app = (AppInfo3) section.info;
            if (app.selected) {
                // getInstance is called for each selected app before the static insertApp.
                LockAppDatabaseHelper
                        .getInstance(activityRef.get());
                activityRef.get();
                LockAppDatabaseHelper.insertApp(app);
                counter += 1;
            }
        }
        return (long) counter;
    }
}
