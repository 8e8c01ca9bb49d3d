/*
 * Closes the checkbox dialog from its Cancel button without calling any listener or reading the
 * checkboxes.
 */
package unnamed;

import android.view.View;

final class CancelClickListener5 implements View.OnClickListener {

	final CheckboxDialog dialog;

	CancelClickListener5(CheckboxDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
