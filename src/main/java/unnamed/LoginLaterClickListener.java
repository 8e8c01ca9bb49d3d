package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.ui.activity.BMSActivity;

public final class LoginLaterClickListener implements View.OnClickListener {
	final GetPhoneNumber activity;

	public LoginLaterClickListener(GetPhoneNumber getPhoneNumber) {
		this.activity = getPhoneNumber;
	}

	@Override
	public final void onClick(View v) {
		// The flag is saved before leaving so the next launch can skip this screen.
		activity.prefs.putBoolean("LOGIN_LATER", true);
		activity.startActivity(new Intent(activity, BMSActivity.class));

		// Finishing removes this screen from the back stack.
		activity.finish();
	}
}
