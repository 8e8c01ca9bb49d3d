/*
 * Dismisses the usage-access dialog after adding one to the ACTION_USAGE_ACCESS_SETTINGS counter
 * in prefs. A missing counter is read as 0, so the first dismissal stores 1.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.AppLockerActivity;

public final class UsageAccessRetryDismissListener implements View.OnClickListener {
    final AppLockerActivity activity;

    public UsageAccessRetryDismissListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int count = this.activity.prefs.getInt("ACTION_USAGE_ACCESS_SETTINGS", 0);
        this.activity.prefs.putInt("ACTION_USAGE_ACCESS_SETTINGS", count + 1);
        this.activity.usageDialog.dismiss();
    }
}
