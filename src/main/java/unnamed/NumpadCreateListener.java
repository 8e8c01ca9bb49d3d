/*
 * Click handler that forwards the clicked view to the activity's onClickCreatePin; it keeps no
 * state of its own.
 */
package unnamed;

import android.view.View;

import com.braverex.mobile.bms.batman.ui.NumpadActivity;

public final class NumpadCreateListener implements View.OnClickListener {
    final NumpadActivity activity;

    public NumpadCreateListener(NumpadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onClickCreatePin(v);
    }
}
