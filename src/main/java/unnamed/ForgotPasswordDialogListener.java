/*
 * Does nothing when the support dialog's OK button is clicked; the dialog closes by itself.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Empty dialog click listener for ForgotPasswordClickListener
 */
final class ForgotPasswordDialogListener implements DialogInterface.OnClickListener {

    final ForgotPasswordClickListener parent;

    ForgotPasswordDialogListener(ForgotPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
