/*
 * Cancels the delete confirmation dialog and leaves the selected files untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
	final Dialog dialog;
	final DeleteConfirmClickListener2 owner;

	CancelClickListener2(DeleteConfirmClickListener2 owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
