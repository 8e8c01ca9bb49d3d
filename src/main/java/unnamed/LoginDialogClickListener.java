/*
 * Positive-button listener for the alert that LoginHandler shows after a recovery SMS. Clicking it
 * runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
	final LoginHandler handler;
	
	LoginDialogClickListener(LoginHandler loginHandler) {
		this.handler = loginHandler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
