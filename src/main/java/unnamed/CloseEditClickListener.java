/*
 * Handles the edit dialog's close button: reports the EditText to editListener.onClose if set,
 * then always dismisses.
 */
package unnamed;

import android.view.View;

final class CloseEditClickListener implements View.OnClickListener {

	final EditTextDialog dialog;

	CloseEditClickListener(EditTextDialog infoDialog) {
		this.dialog = infoDialog;
	}

	@Override
	public final void onClick(View view) {

		if(dialog.editListener != null) {
			dialog.editListener.onClose(dialog.editText);
		}

		this.dialog.dismiss();
	}
}
