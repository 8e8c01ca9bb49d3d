/*
 * Sets BmsUtils' pending count to 1, then finishes the app-lock activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.AppLockerActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    final AppLockerActivity activity;

    public CloseActivityClickListener(AppLockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Set before finish() so the value is already stored when the activity starts closing.
        BmsUtils.setPendingCount(1);
        this.activity.finish();
    }
}
