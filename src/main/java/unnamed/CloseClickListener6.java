/*
 * Dismisses the checkbox dialog from its close button, ignoring checkbox states and all listeners.
 */
package unnamed;

import android.view.View;

final class CloseClickListener6 implements View.OnClickListener {

	final CheckboxDialog dialog;

	CloseClickListener6(CheckboxDialog infoDialog) {
		this.dialog = infoDialog;
	}

	@Override
	public final void onClick(View view) {
			this.dialog.dismiss();
	}
}
