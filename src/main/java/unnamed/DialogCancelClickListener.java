/*
 * Cancels the dialog held in the activity's btalkDialog field when clicked; that field must have
 * been set before the click.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateActivity;

public final class DialogCancelClickListener implements View.OnClickListener {
    final SmsPrivateActivity activity;

    public DialogCancelClickListener(SmsPrivateActivity smsPrivateActivity) {
        this.activity = smsPrivateActivity;
    }

    public final void onClick(View view) {
        this.activity.btalkDialog.cancel();
    }
}
