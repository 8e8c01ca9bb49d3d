/*
 * Handles the Add button of the OK/Add/Cancel row: passes the EditText to editListener.onAddAdd
 * when one is set, then always dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class AddAddClickListener implements View.OnClickListener {

	final EditTextDialog dialog;

	AddAddClickListener(EditTextDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		if (this.dialog.editListener != null) {
			this.dialog.editListener.onAddAdd(this.dialog.editText);
		}

		this.dialog.dismiss();
	}
}
