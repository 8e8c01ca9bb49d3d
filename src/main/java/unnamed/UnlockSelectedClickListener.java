/*
 * Collects every selected app, removes them from the activity's list at once, and hands them to an
 * UnlockAppsTask.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.AppLockerActivity;

import java.util.ArrayList;

public final class UnlockSelectedClickListener implements View.OnClickListener {
    final AppLockerActivity activity;

    public UnlockSelectedClickListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<AppItem> lAppsUnlock = new ArrayList<>();
        for (AppItem appItem : AppLockerActivity.getAppItems(this.activity)) {
            if (((AppInfo3) appItem.info).selected) {
                lAppsUnlock.add(appItem);
            }
        }

        // Removal happens before the task starts, so the items leave the list whatever the task
        // later does. The three nulls are the task's execute arguments.
        AppLockerActivity.getAppItems(this.activity).removeAll(lAppsUnlock);
        (new UnlockAppsTask(this.activity, AppLockerActivity.getContext(this.activity), lAppsUnlock)).execute(null, null, null);
    }
}
