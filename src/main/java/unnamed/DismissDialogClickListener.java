/*
 * Click listener that just dismisses the dialog it was given, used for the OK button of the file
 * info dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final Dialog dialog;
	final FilePrivateMenuClickListener parent;

	DismissDialogClickListener(FilePrivateMenuClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
