/*
 * An OK handler with no action, used by ForgotPassListener's dialog so that OK just closes it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Empty dialog click listener for ForgotPassListener
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    final ForgotPassListener owner;

    NoOpDialogClickListener(ForgotPassListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
