/*
 * Starts locking the selected apps. It first cancels the app loader, which ends its wait loop and
 * stops the list from growing, then runs LockAppsTask on the same apps list.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.SelectAppActivity;

public final class SelectAppLockListener implements View.OnClickListener {
    final SelectAppActivity activity;

    public SelectAppLockListener(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (SelectAppActivity.getLoadTask(activity) != null)
            SelectAppActivity.getLoadTask(activity).cancel(true);
        new LockAppsTask(activity, activity, SelectAppActivity.getApps(activity)).execute(
                new Void[]{null, null, null});
    }
}
