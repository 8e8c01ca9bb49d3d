/*
 * When the user confirms the login dialog from BackupClickListener2, starts the login activity by
 * an explicit component in the application context's package; cancelling does nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

final class LoginIntentCallback implements ConfirmCallback {
    final BackupClickListener2 owner;

    LoginIntentCallback(BackupClickListener2 owner) {
        this.owner = owner;
    }

    public final void onConfirm() {
        Intent intent = new Intent();
        ComponentName loginName = new ComponentName(this.owner.fragment.getActivity().getApplicationContext(), "com.braverex.setup.LoginActivity");
        intent.setComponent(loginName);
        this.owner.fragment.startActivity(intent);
    }

    public final void onCancel() {
    }
}
