/*
 * Handles the edit dialog's Cancel button: hands the EditText to textListener.onCancel when set,
 * then always dismisses.
 */
package unnamed;

import android.view.View;

final class CancelEditClickListener implements View.OnClickListener {

	final EditTextDialog dialog;

	CancelEditClickListener(EditTextDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		if(dialog.textListener != null) {
				dialog.textListener.onCancel(dialog.editText);
		}

		this.dialog.dismiss();
	}
}
