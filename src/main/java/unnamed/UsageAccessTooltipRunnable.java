/*
 * When run, starts TooltipsActivity with two extras: the usage_access string under message_extras
 * and the enable-usage-access tooltip under messenger. It runs through
 * UsageAccessSettingsListener's delayed post on the UI thread.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Intent;

import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.main.TooltipsActivity;

final class UsageAccessTooltipRunnable implements Runnable {
    final UsageAccessSettingsListener parent;

    UsageAccessTooltipRunnable(UsageAccessSettingsListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        Intent mapsIntent = new Intent(AppLockerActivity.getContext(this.parent.activity), TooltipsActivity.class);
        mapsIntent.putExtra("message_extras", this.parent.activity.getString(R.string.usage_access));
        mapsIntent.putExtra("messenger", this.parent.activity.getString(R.string.lock_select_enable_usage_access_tooltip));
        this.parent.activity.startActivity(mapsIntent);
    }
}
