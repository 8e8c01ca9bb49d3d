/*
 * Cancels the delete-confirmation dialog that DeleteConfirmClickListener shows, leaving the
 * contact list untouched.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class CancelDialogClickListener2 implements View.OnClickListener
{
	final DeleteConfirmClickListener parent;
	final Dialog dialog;

	CancelDialogClickListener2(DeleteConfirmClickListener parent, Dialog dialog)
	{
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		dialog.cancel();
	}
}
