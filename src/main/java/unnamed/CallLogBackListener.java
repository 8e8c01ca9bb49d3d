/*
 * Sends a click on its view to the activity's onBackPressed, so the view acts like the back key.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateActivity;

public final class CallLogBackListener implements View.OnClickListener {

    final CallLogPrivateActivity activity;

    public CallLogBackListener(CallLogPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
