/*
 * The Cancel button of the folder delete confirmation: it closes the dialog and deletes nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class FolderDeleteCancelListener implements View.OnClickListener {
	final FolderDeleteClickListener deleteListener;
	final Dialog dialog;

	FolderDeleteCancelListener(final FolderDeleteClickListener aAct,
			final Dialog dlg) {
		this.deleteListener = aAct;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(final View view) {
		dialog.cancel();
	}
}
