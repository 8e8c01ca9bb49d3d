/*
 * Handles the OK button of a VirusWarningDialog: reports the checkbox state to its listener, or
 * false without a checkbox, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class OkClickListener2 implements View.OnClickListener {
	final VirusWarningDialog dialog;

	OkClickListener2(VirusWarningDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if(this.dialog.listener != null) {
			if(this.dialog.checkBox == null) {
				this.dialog.listener.onDismiss(false);
			} else {
				this.dialog.listener.onDismiss(this.dialog.checkBox.isChecked());
			}

		}
		this.dialog.dismiss();
	}
}
