/*
 * Deletes every selected app from the lock database on a background thread behind a progress
 * dialog. It then reports how many were deleted in a toast and rebuilds the list screen.
 * onPostExecute uses the same empty-state and edit-mode layout switching as LoadAppsTask. It also
 * disables the unlock button, resets the button's text and starts SafeBoxBackup.startJob1.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.applock.AppLockerActivity;

import java.util.ArrayList;

public final class UnlockAppsTask extends AsyncTask<Void, Void, Long> implements DialogInterface.OnCancelListener {
    final AppLockerActivity activity;
    private Context context;
    /**
     * The list scanned for entries whose selected flag is set; the database rows are deleted, and
     * this list is not changed in the shown code.
     */
    private ArrayList<AppItem> items;
    private ProgressDialog progressDialog;

    @Override
    protected void onPostExecute(Long result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The deleted count fills the lock_unlocked_app format; for example, three selected apps
        // put "3" into the message.
        String message = String.format(context.getResources().getString(R.string.lock_unlocked_app), String.valueOf(result));
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // The new adapter is built from the activity's app list as it stands when the task
        // finishes.
        AppLockerActivity.setAdapter(activity, new LockedAppAdapter(activity, context, LayoutIds.row_lock_app, AppLockerActivity.getAppItems(activity)));
        AppLockerActivity.getListView(activity).setAdapter(AppLockerActivity.getAdapter(activity));
        // Empty list: show the description, hide the list and leave edit mode 1; otherwise, edit
        // mode decides which action bar is visible.
        if (AppLockerActivity.getAdapter(activity).isEmpty()) {
            AppLockerActivity.getLayoutTextDesc(activity).setVisibility(View.VISIBLE);
            AppLockerActivity.getListView(activity).setVisibility(View.GONE);
            if (AppLockerActivity.getEditMode(activity) == 1) {
                AppLockerActivity.setEditMode(activity, 0);
                AppLockerActivity.getRestoreDeleteCancelLayout(activity).setVisibility(View.GONE);
            }
            AppLockerActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
            activity.prefs.putBoolean("key_protect_has_app", false);
        } else {
            if (AppLockerActivity.getEditMode(activity) == 1) {
                AppLockerActivity.getRestoreDeleteCancelLayout(activity).setVisibility(View.VISIBLE);
                AppLockerActivity.getAddEditHelpLayout(activity).setVisibility(View.GONE);
            } else {
                AppLockerActivity.getRestoreDeleteCancelLayout(activity).setVisibility(View.GONE);
                AppLockerActivity.getAddEditHelpLayout(activity).setVisibility(View.VISIBLE);
            }
            AppLockerActivity.getLayoutTextDesc(activity).setVisibility(View.GONE);
            AppLockerActivity.getListView(activity).setVisibility(View.VISIBLE);
            activity.prefs.putBoolean("key_protect_has_app", true);
        }
        // The unlock button is reset whatever the count, including zero.
        AppLockerActivity.getUnlockButton(activity).setEnabled(false);
        AppLockerActivity.getUnlockButton(activity).setText(activity.getResources().getString(R.string.lock_unlock));
        SafeBoxBackup.startJob1(context);
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    public UnlockAppsTask(AppLockerActivity parent, Context ctx, ArrayList list) {
        this.activity = parent;
        context = ctx;
        items = list;
        // The message is set once here, and the dialog is shown in onPreExecute and dismissed in
        // onPostExecute.
        progressDialog = new ProgressDialog(ctx);
        progressDialog.setMessage(parent.getString(R.string.lock_unlocking));
    }

    @Override
    protected void onPreExecute() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancel(true);
    }

    @Override
    protected Long doInBackground(Void... params) {
        // Only selected entries are deleted, each by appId, so an empty list or one with nothing
        // selected returns 0.
        long count = 0;
        for (AppItem item : items) {
            AppInfo3 info = (AppInfo3) item.info;
            if (info.selected) {
                AppLockerActivity.getDb(activity);
                LockAppDatabaseHelper.deleteApp(info.appId);
                count++;
            }
        }
        return count;
    }
}
