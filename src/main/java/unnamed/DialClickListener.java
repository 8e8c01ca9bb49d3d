/*
 * Click listener that places a call to the activity's current number through BmsUtils.dialNumber,
 * using the activity's context.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.BkavMessageActivity;

public final class DialClickListener implements View.OnClickListener {
    final BkavMessageActivity activity;

    public DialClickListener(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        BmsUtils.dialNumber(BkavMessageActivity.getContext(activity), BkavMessageActivity.getNumber(activity));
    }
}
