package unnamed;

import android.content.Intent;

import com.braverex.setup.GetPhoneNumber;
import com.braverex.ui.activity.BMSActivity;

/**
 * Confirm-dialog listener: clears the LOGIN_LATER preference and sends the
 * user to {@link GetPhoneNumber}.
 */
public final class LoginLaterListener implements ConfirmCallback {

    final BMSActivity activity;

    public LoginLaterListener(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.prefs.putBoolean("LOGIN_LATER", false);
        Intent i = new Intent(activity.getApplicationContext(),
                GetPhoneNumber.class);
        activity.startActivity(i);
    }

    @Override
    public final void onCancel() {
    }
}
