package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Close button of the buy request and customer information screens.
 */
public final class ScreenCloseListener implements View.OnClickListener {
    final Activity activity;

    public ScreenCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
