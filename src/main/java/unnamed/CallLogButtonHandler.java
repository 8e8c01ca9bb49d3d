/*
 * On any message, disables the activity's restore and delete buttons and resets the restore
 * button's label; the message content is never read.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.call.CallLogPrivateActivity;

public final class CallLogButtonHandler extends Handler {

    final CallLogPrivateActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, which must
     * have one.
     */
    public CallLogButtonHandler(CallLogPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        CallLogPrivateActivity.getRestoreButton(activity).setEnabled(false);
        CallLogPrivateActivity.getDeleteButton(activity).setEnabled(false);
        CallLogPrivateActivity.getRestoreButton(activity).setText(activity.getResources().getString(R.string.button_restore));
    }
}
