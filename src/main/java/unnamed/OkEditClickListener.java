/*
 * Handles the edit dialog's single OK button; it notifies no listener.
 */
package unnamed;

import android.view.View;

final class OkEditClickListener implements View.OnClickListener {

	final EditTextDialog dialog;

	OkEditClickListener(EditTextDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		if (this.dialog.editValidator != null && this.dialog.editText != null) {
			String text = this.dialog.editText.getText().toString();
		}
		// Dismissal happens on every click, whether or not editValidator is set.
		this.dialog.dismiss();
	}
}
