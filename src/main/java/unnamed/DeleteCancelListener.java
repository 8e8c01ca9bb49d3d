/*
 * Closes the delete-confirmation dialog without touching the call-log list; cancel() also runs the
 * dialog's cancel listener if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DeleteCancelListener implements View.OnClickListener {

    private final Dialog dialog;
    private final CallLogDeleteConfirmListener owner;

    DeleteCancelListener(CallLogDeleteConfirmListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
