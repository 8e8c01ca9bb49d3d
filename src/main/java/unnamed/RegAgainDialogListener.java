/*
 * Dialog button listener for the registration-again screen. It finishes the activity only when the
 * dialog's message equals the localized user_existed string, which is looked up again at click
 * time.
 */
package unnamed;

import android.content.DialogInterface;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.RegAgainActivity;

public final class RegAgainDialogListener implements DialogInterface.OnClickListener {
	final RegAgainActivity activity;
	final String message;
	
	public RegAgainDialogListener(RegAgainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (message.equals(activity.getString(R.string.user_existed))) {
			activity.finish();
		}
	}
}
