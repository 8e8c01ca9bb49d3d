/*
 * Closes the dialog it was built with when the view it is attached to is clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener {
	final SpamBlockFragment owner;
	final AlertDialog dialog;
	
	DialogDismissListener2(final SpamBlockFragment spamBlockFragment, final AlertDialog alertDialog) {
		this.owner = spamBlockFragment;
		this.dialog = alertDialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
