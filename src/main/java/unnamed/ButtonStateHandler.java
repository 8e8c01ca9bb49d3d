/*
 * Handler that ignores the content of each message it receives. Every message disables the private
 * SMS screen's restore and delete buttons and resets the restore button's label to the restore
 * string resource.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class ButtonStateHandler extends Handler {
    final SmsPrivateActivity activity;
    public ButtonStateHandler(SmsPrivateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        SmsPrivateActivity.getRestoreButton(this.activity).setEnabled(false);
        SmsPrivateActivity.getDeleteButton(this.activity).setEnabled(false);
        // The label is set after both buttons are disabled, and its text comes from the activity's
        // resources.
        SmsPrivateActivity.getRestoreButton(this.activity).setText(activity.getResources().getString(R.string.button_restore));
    }
}
