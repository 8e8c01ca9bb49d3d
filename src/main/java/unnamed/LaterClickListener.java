package unnamed;

import android.view.View;

import com.braverex.license.GiaHanBMSPopupActivity;

/**
 * "Later" on the renewal details: closes the popup; it shows again in the next band.
 */
public final class LaterClickListener implements View.OnClickListener {
    final GiaHanBMSPopupActivity activity;

    public LaterClickListener(GiaHanBMSPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
