/*
 * Loads the locked-app list from the database on a background thread behind a non-cancelable
 * progress dialog. On the UI thread it then sorts the list by label, installs a new
 * LockedAppAdapter and switches the screen between the empty-state layout and the list. It reads
 * and writes the activity's app list, adapter, list view, edit mode and layouts through
 * AppLockerActivity's static accessors. It also records in key_protect_has_app whether any app is
 * listed. AsyncTask sets the order: onPreExecute shows the dialog, doInBackground loads and
 * publishes, and onPostExecute updates the views.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.applock.AppLockerActivity;

import java.util.Collections;

public final class LoadAppsTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnCancelListener {
    final AppLockerActivity activity;
    Context context;
    /**
     * Built in the constructor, shown in onPreExecute and dismissed in onPostExecute.
     */
    Dialog progressDialog;

    @Override
    protected void onPostExecute(Void result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null or empty list is not sorted; sorting happens before the new adapter is built from
        // the same list, so rows appear in label order.
        if (AppLockerActivity.getAppItems(activity) != null && AppLockerActivity.getAppItems(activity).size() > 0) {
            Collections.sort(AppLockerActivity.getAppItems(activity), new AppNameComparator(this));
        }
        AppLockerActivity.getAdapter(activity).notifyDataSetChanged();
        // Each run replaces the adapter, so the list view has to be pointed at the new one on the
        // next line.
        AppLockerActivity.setAdapter(activity, new LockedAppAdapter(activity, context, LayoutIds.row_lock_app, AppLockerActivity.getAppItems(activity)));
        AppLockerActivity.getListView(activity).setAdapter(AppLockerActivity.getAdapter(activity));
        // Empty result: show the description and hide the list; if edit mode is 1, reset it to 0
        // and hide the restore/delete/cancel bar, because nothing is left to edit.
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
            // Non-empty result: edit mode 1 shows the restore/delete/cancel bar and hides the
            // add/edit/help bar, and any other mode does the reverse.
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
            activity.needsRefresh = activity.needsRefresh | true;
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        AppLockerActivity.getAdapter(activity).notifyDataSetChanged();
        super.onProgressUpdate(values);
    }

    public LoadAppsTask(AppLockerActivity parent, Context ctx) {
        this.activity = parent;
        context = ctx;
        // The progress layout is inflated with no parent and becomes the whole dialog content; its
        // title shows the loading text followed by a space.
        View progressView = View.inflate(ctx, LayoutIds.dialog_progressbar, null);
        TextView tvTitle = (TextView) progressView.findViewById(R.id.tvTitle);
        progressDialog = new Dialog(ctx);
        tvTitle.setText(parent.getString(R.string.lock_loading) + " ");
        progressDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        progressDialog.setContentView(progressView);
        // The dialog is not cancelable, so the back key cannot close it while loading is in
        // progress.
        progressDialog.setCancelable(false);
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
        // Cancels the task and allows the background thread to be interrupted.
        cancel(true);
    }

    @Override
    protected Void doInBackground(Void... params) {
        AppLockerActivity.getDb(activity);
        // Replaces the activity's app list with the database contents; publishProgress then makes
        // onProgressUpdate notify the current adapter on the UI thread.
        AppLockerActivity.setAppItems(activity, LockAppDatabaseHelper.getAllApps(context));
        publishProgress();
        return null;
    }
}
