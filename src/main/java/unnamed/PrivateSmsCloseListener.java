/*
 * Click listener that calls BmsUtils.setPendingCount with 1 and then finishes the private SMS
 * activity.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class PrivateSmsCloseListener implements View.OnClickListener {
    final SmsPrivateActivity activity;
    public PrivateSmsCloseListener(SmsPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.setPendingCount(1);
        this.activity.finish();
    }
}
