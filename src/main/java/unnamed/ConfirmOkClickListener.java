/*
 * Handles the OK button of the delete dialog that DeleteConfirmClickListener2 builds.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class ConfirmOkClickListener implements View.OnClickListener {
	final Dialog dialog;
	final DeleteConfirmClickListener2 owner;

	ConfirmOkClickListener(DeleteConfirmClickListener2 owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog is closed before the deletion task starts, and the task gets the activity's
		// selection as it stands at that moment.
		dialog.cancel();
		DeleteFilesTask task =
			new DeleteFilesTask(owner.activity, owner.activity.context,
				owner.activity.selectedFiles);
		task.execute();
	}
}
