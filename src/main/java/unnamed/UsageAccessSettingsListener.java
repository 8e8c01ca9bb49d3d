/*
 * Opens the system usage-access settings screen, then posts a tooltip runnable, counts the attempt
 * in prefs and cancels the dialog. Unlike UsageAccessRetryListener, a failed launch also counts
 * the attempt and cancels the dialog before the failure toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.applock.AppLockerActivity;

public final class UsageAccessSettingsListener implements View.OnClickListener {
    final AppLockerActivity activity;

    public UsageAccessSettingsListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent lIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            this.activity.startActivity(lIntent);
            // Blocks the calling UI thread for 500 ms before posting, so the tooltip appears about
            // 500 + 600 = 1100 ms after the tap.
            SystemClock.sleep(500L);
            (new Handler()).postDelayed(new UsageAccessTooltipRunnable(this), 600L);

            int count = this.activity.prefs.getInt("ACTION_USAGE_ACCESS_SETTINGS", 0);
            this.activity.prefs.putInt("ACTION_USAGE_ACCESS_SETTINGS", count + 1);
            this.activity.usageDialog.cancel();
        } catch (ActivityNotFoundException e) {
            // The counter is incremented even though the settings screen never opened.
            int count = this.activity.prefs.getInt("ACTION_USAGE_ACCESS_SETTINGS", 0);
            this.activity.prefs.putInt("ACTION_USAGE_ACCESS_SETTINGS", count + 1);
            this.activity.usageDialog.cancel();
            Toast.makeText(this.activity, R.string.failed, Toast.LENGTH_LONG).show();
        }
    }
}
