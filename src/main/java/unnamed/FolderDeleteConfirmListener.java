/*
 * The Confirm button of the folder delete dialog: it closes the dialog, then starts a
 * FolderDeleteTask for the activity reached through the delete listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class FolderDeleteConfirmListener implements View.OnClickListener {
	final FolderDeleteClickListener deleteListener;
	final Dialog dialog;

	FolderDeleteConfirmListener(final FolderDeleteClickListener aAct,
			final Dialog dlg) {
		this.deleteListener = aAct;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(final View view) {
		// The dialog is cancelled before the task starts; the task receives the activity and its
		// context.
		this.dialog.cancel();

		final FolderDeleteTask deleteTask = new FolderDeleteTask(
				deleteListener.activity, deleteListener.activity.context);
		deleteTask.execute(new Void[0]);
	}
}
