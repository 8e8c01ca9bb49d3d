/*
 * Serves the login dialog from BackupFragment.startRestore: confirming starts the login activity
 * by class name in the host activity's package, and cancelling does nothing.
 */
package unnamed;

import android.content.Intent;

final class LoginRedirectCallback implements ConfirmCallback {
    final BackupFragment fragment;

    LoginRedirectCallback(BackupFragment fragment) {
        this.fragment = fragment;
    }

    public final void onConfirm() {
        Intent intent = new Intent();
        intent.setClassName(this.fragment.getActivity(), "com.braverex.setup.LoginActivity");
        this.fragment.startActivity(intent);
    }

    public final void onCancel() {
    }
}
