/*
 * Handles the OK button of the OK/Add/Cancel row: calls editListener.onOkAdd if set and dismisses
 * whatever it returns.
 */
package unnamed;

import android.view.View;

final class OkAddClickListener implements View.OnClickListener {

	final EditTextDialog dialog;

	OkAddClickListener(EditTextDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		if (this.dialog.editListener != null) {
			this.dialog.editListener.onOkAdd(this.dialog.editText);
		}

		this.dialog.dismiss();
	}
}
