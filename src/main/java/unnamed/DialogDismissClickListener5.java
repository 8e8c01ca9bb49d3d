/*
 * Button handler tied to one AlertDialog: on click it first shows the fragment's password message,
 * then dismisses that dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener5 implements View.OnClickListener {
	
	final VirusScanFragment fragment;
	
	/**
	 * Dialog closed by this listener, set once at construction.
	 */
	final AlertDialog pwdDialog;


    DialogDismissClickListener5(VirusScanFragment view,
			AlertDialog pwdDialog2) {
		fragment = view;
		pwdDialog = pwdDialog2;
	}

	@Override
	public final void onClick(View v) {
        fragment.showPasswordMessage();
        pwdDialog.dismiss();
    }
}
