/*
 * Dismisses the given dialog when clicked; ForgotPassListener attaches it to the Cancel button of
 * its reset-password dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener3 implements View.OnClickListener {
    final ForgotPassListener owner;
    final Dialog dialog;

    DialogDismissListener3(ForgotPassListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
