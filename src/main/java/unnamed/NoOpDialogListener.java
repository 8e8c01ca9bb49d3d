/*
 * Gives the OK button of the forgot-password alert a listener that does nothing, so pressing it
 * only closes the alert.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ForgetPassClickListener owner;

    NoOpDialogListener(ForgetPassClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
