/*
 * Handles the OK of the checkbox dialog's OK/Cancel pair: copies the current checkbox states into
 * a fresh array, lets validator veto, then reports them to confirmListener and dismisses.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener2 implements View.OnClickListener {

	final CheckboxDialog dialog;

	ConfirmClickListener2(CheckboxDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		// Sized by checkboxStates, not by the label count, so a length other than 1 to 3 yields an
		// array left all false.
		boolean[] states = new boolean[dialog.checkboxStates.length];
		
		if (states.length == 1) {
			states[0] = dialog.checkbox1.isChecked();
		} else if (states.length == 2) {
			states[0] = dialog.checkbox1.isChecked();
			states[1] = dialog.checkbox2.isChecked();
		} else if (states.length == 3) {
			states[0] = dialog.checkbox1.isChecked();
			states[1] = dialog.checkbox2.isChecked();
			states[2] = dialog.checkbox3.isChecked();
		}

		if (dialog.validator != null) {
			
			// keep the dialog open when validation fails
			if (!dialog.validator.validate(states)) {
				return;
			}
		}

		if (dialog.confirmListener != null) {
			dialog.confirmListener.onConfirm(states);
		}

		this.dialog.dismiss();

	}
}
