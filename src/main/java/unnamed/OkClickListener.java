/*
 * Closes the checkbox dialog from the single-button layout without reading checkboxes or calling
 * confirmListener.
 */
package unnamed;

import android.view.View;

final class OkClickListener implements View.OnClickListener {

	final CheckboxDialog dialog;

	OkClickListener(CheckboxDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		this.dialog.dismiss();

	}
}
