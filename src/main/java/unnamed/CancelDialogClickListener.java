/*
 * Closes the reset-method dialog that ForgotPasswordClickListener builds. The dialog is only
 * dismissed, so no reset request is sent.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 'Cancel' click listener used in LockAppReceiver
 */
final class CancelDialogClickListener implements View.OnClickListener {

    final ForgotPasswordClickListener parent;
    final Dialog dialog;

    CancelDialogClickListener(ForgotPasswordClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
