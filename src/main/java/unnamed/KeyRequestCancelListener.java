/*
 * Closes the key request screen when cancel is pressed, without sending any key.
 */
package unnamed;

import android.view.View;

import com.braverex.setup.KeyRequestActivity;

public final class KeyRequestCancelListener implements View.OnClickListener {
    final KeyRequestActivity activity;

    public KeyRequestCancelListener(KeyRequestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
