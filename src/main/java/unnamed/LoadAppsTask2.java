/*
 * Loads launchable apps into the selection screen page by page. The background thread lists
 * launcher activities sorted by display name and skips a fixed package name, this app and packages
 * already locked. It publishes each remaining app, and the UI thread appends it to the activity's
 * apps list and refreshes the adapter. After every 10 apps it clears keepLoading and spins until
 * SelectAppScrollListener sets the flag again or the task is cancelled, so loadedCount and
 * keepLoading are shared across threads.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.applock.SelectAppActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Background task for loading launchable apps
 */
public final class LoadAppsTask2 extends AsyncTask implements DialogInterface.OnCancelListener {
    private WeakReference<SelectAppActivity> activityRef;
    Activity activity;
    final SelectAppActivity selectActivity;
    /**
     * Built in the constructor, shown in onPreExecute, then dismissed and nulled by the first
     * progress update, so it goes away as soon as one app appears.
     */
    Dialog dialog;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadLaunchableApps();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Void void1 = (Void) result;
        SelectAppActivity.getAdapter(selectActivity).notifyDataSetChanged();
        if (SelectAppActivity.getAdapter(selectActivity).isEmpty()
                && activity != null && activity.isFinishing()) {
            Dialog dialog = new Dialog(activityRef.get());
            BmsUtils.showNoCancelDialog((Context) activityRef.get(),
                    dialog, selectActivity.getString(R.string.lock_not_found), new LoadAppsErrorListener(this, dialog));
        }
        super.onPostExecute(void1);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        // Each publishProgress call passes a one-element array, so only index 0 is read.
        AppInfo3[] infos = (AppInfo3[]) values;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Appending happens on the UI thread, followed by notifyDataSetChanged, so the adapter
        // never sees the list change between refreshes.
        SelectAppActivity.getApps(selectActivity).add(infos[0].getSection());
        SelectAppActivity.getAdapter(selectActivity).notifyDataSetChanged();
        super.onProgressUpdate(infos);
    }

    public LoadAppsTask2(SelectAppActivity selectActivity, SelectAppActivity activity) {
        this.selectActivity = selectActivity;
        activityRef = new WeakReference<>(activity);
        this.activity = activityRef.get();

        // The dialog is created here, so this constructor needs a thread with a Looper, normally
        // the UI thread.
        View v = View.inflate(selectActivity, R.layout.dialog_progressbar, null);
        TextView title = (TextView) v.findViewById(ViewIds5.tvTitle);
        dialog = new Dialog(selectActivity);
        title.setText(selectActivity.getString(R.string.lock_loading) + " ");
        dialog.getWindow().getDecorView()
                .setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(v);
        dialog.setCancelable(false);

    }

    private Void loadLaunchableApps() {
        // Resetting both values lets the first page of 10 load without waiting for a scroll.
        selectActivity.loadedCount = 0;
        selectActivity.keepLoading = true;
        if (activityRef != null) {
            LockAppDatabaseHelper.getInstance(activity);
            PackageManager pm = activity.getPackageManager();
            Intent launch = new Intent(Intent.ACTION_MAIN, null);
            launch.addCategory(Intent.CATEGORY_LAUNCHER);
            // Each launcher activity is a separate entry, so a package with several launcher
            // activities can be published more than once.
            List<ResolveInfo> activities = pm.queryIntentActivities(launch, 0);
            Collections.sort(activities, new ResolveInfo.DisplayNameComparator(pm));
            for (ResolveInfo info : activities) {
                // A failure while loading one app's label or icon is caught below, and the loop
                // moves on to the next app.
                try {
                    String packageName = info.activityInfo.packageName;
                    if (packageName.equals("bms.main") || packageName.equals(selectActivity.getPackageName()) || LockAppDatabaseHelper.isLocked(packageName))
                        continue;
                    String label = info.activityInfo.loadLabel(pm).toString();
                    Drawable icon = info.loadIcon(pm);
                    AppInfo3 appInfo = new AppInfo3(label,
                            packageName, icon);
                    publishProgress(new AppInfo3[]{appInfo});
                    selectActivity.loadedCount++;

                    // Example: after the 10th published app loadedCount is 10 and keepLoading
                    // turns false, so the loop below waits. The scroll listener then sets
                    // loadedCount to 0 and keepLoading to true, which admits the next 10.
                    if (selectActivity.loadedCount >= 10)
                        selectActivity.keepLoading = false;
                    // Wait until scrolling asks for more items
                    while (!selectActivity.keepLoading && !isCancelled()) ;

                    // Checked after the wait, so a cancel(true) issued while paused ends the task
                    // instead of publishing another app.
                    if (isCancelled())
                        return null;
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        super.onPreExecute();
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling through the dialog cancels the task with interruption, and isCancelled() then
        // also breaks the wait loop.
        cancel(true);
    }
}
