/*
 * Handles the cancel button of the delete confirmation dialog. It only cancels the dialog and
 * leaves the image lists and selection as they were.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class ConfirmDeleteCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final DeleteConfirmListener listener;
    ConfirmDeleteCancelListener(DeleteConfirmListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
    
}
