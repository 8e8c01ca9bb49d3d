/*
 * Cancel button handler for the delete-confirmation dialog. It only cancels the dialog and leaves
 * the video list and selections unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener
{
	final ConfirmDeleteClickListener2 parent;
	final Dialog dialog;
	
	DialogCancelListener(
			ConfirmDeleteClickListener2 confirmDeleteClickListener,
			Dialog dialog) {
		this.parent = confirmDeleteClickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
	
}
