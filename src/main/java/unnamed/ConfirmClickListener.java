/*
 * Handles a dialog button press by setting the shared networkDialogShown flag and showing a second
 * alert with the errorWhileVerifying text; that alert's callback finishes the owning
 * GetPhoneNumber screen.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.DialogInterface;

import com.braverex.setup.GetPhoneNumber;

public final class ConfirmClickListener implements
		android.content.DialogInterface.OnClickListener {
	final GetPhoneNumber owner;

	public ConfirmClickListener(GetPhoneNumber owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GetPhoneNumber.networkDialogShown = true;

		final AlertDialogBuilder alert = new AlertDialogBuilder(
				this.owner, this.owner.getString(R.string.errorWhileVerifying));

		alert.actionCallback = new FinishOnCallbackListener(this);
		alert.show();
	}
}
