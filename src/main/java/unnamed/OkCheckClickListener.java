/*
 * Handles the OK of the edit dialog's OK/Cancel pair: reports the EditText to textListener.onOk,
 * then dismisses unless dismissChecker refuses.
 */
package unnamed;

import android.view.View;

final class OkCheckClickListener implements View.OnClickListener {

	final EditTextDialog dialog;

	OkCheckClickListener(EditTextDialog contentDialog) {
		this.dialog = contentDialog;
	}

	@Override
	public final void onClick(View view) {

		// onOk runs before the check, so it fires on every press, including presses that leave the
		// dialog open.
		if(dialog.textListener != null) {
			dialog.textListener.onOk(dialog.editText);
		}

		if (dialog.dismissChecker != null) {

			// keep the dialog open when the dismiss check fails
			if (!dialog.dismissChecker.canDismiss()) {
				return;
			}
		}

		this.dialog.dismiss();
	}
}
