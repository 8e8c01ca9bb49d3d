package unnamed;

import android.content.Intent;

import com.braverex.setup.LoginActivity;
import com.braverex.ui.activity.BMSActivity;

/**
 * Confirm-dialog listener that launches {@link LoginActivity} from the main
 * activity.
 */
public final class LoginActivityLauncher implements ConfirmCallback {

    final BMSActivity activity;

    public LoginActivityLauncher(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("extra_call_from_activity_main", true);
        activity.startActivity(intent);
    }

    @Override
    public final void onCancel() {
    }
}
