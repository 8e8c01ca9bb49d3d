/*
 * Listener for the OK button of the dialog LockAppHandler shows after sending a reset SMS; it
 * takes no action, so pressing it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogPositiveListener implements DialogInterface.OnClickListener {
	final LockAppHandler owner;

	DialogPositiveListener(LockAppHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
	}
}
