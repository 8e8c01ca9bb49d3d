/*
 * Cancels the delete confirmation dialog opened by DeleteConfirmClickListener3 when its cancel
 * button is pressed, leaving every item and selection untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DeleteConfirmCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final DeleteConfirmClickListener3 parent;

    DeleteConfirmCancelListener(DeleteConfirmClickListener3 deleteConfirmClickListener3, Dialog dialog) {
        this.parent = deleteConfirmClickListener3;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
