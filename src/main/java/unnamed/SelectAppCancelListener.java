/*
 * Closes the selection screen when its cancel button is pressed; no result is set and no app is
 * locked.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.applock.SelectAppActivity;

public final class SelectAppCancelListener implements View.OnClickListener {
    final SelectAppActivity activity;

    public SelectAppCancelListener(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
