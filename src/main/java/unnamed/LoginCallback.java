package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.text.Html;
import android.widget.EditText;

import com.braverex.ui.activity.BMSActivity;

/**
 * LoginCallback handles the result of a fingerprint login: on success it shows
 * the protected view for the given mode, on failure it clears the {@link EditText}
 * and shakes it with an error hint.
 */
public final class LoginCallback implements FingerprintCallback {

	final BMSActivity activity;
	final int mode;
	final EditText editText;

	public LoginCallback(BMSActivity activity, int mode, EditText editText) {

		this.activity = activity;
		this.mode = mode;
		this.editText = editText;
	}

	@Override
	public final void onSuccess() {

		// Mode 1 unlocks the anti-theft view and mode 2 the private-content view. Any other mode
		// shows no view but still records the login.
		if (mode == 1) {

			if (activity.antiTheftFragment != null) {

				activity.antiTheftFragment.showViewMain();
			}
		} else if (mode == 2) {

			if (activity.privateContentFragment != null) {

				activity.privateContentFragment.showUnlockedView();
			}
		}

		// The flag is recorded whatever the mode was, and the settings reminder reads it later.
		activity.prefs.putInt("LoginOk", 1);

		BMSActivity.cancelFingerprint(activity);
	}

	@Override
	public final void onFailure() {

		// A null field means a failed login has no visible effect.
		if (editText != null) {

			editText.setText("");

			editText.setHint(Html.fromHtml("<small>"+ activity.getString(R.string.str_incorrect_password_fingerprint) +"</small>"));

			editText.startAnimation(BmsUtils.createShakeAnimation());
		}
	}
}
