/*
 * Receives fingerprint results for PrivateContentLoginActivity. Success runs the activity's
 * login-success routine. Failure clears the password field, shows the fingerprint-failure hint and
 * plays a shake animation.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

public final class LoginFingerprintListener implements FingerprintCallback {
    final com.braverex.safebox.main.PrivateContentLoginActivity activity;

    public LoginFingerprintListener(com.braverex.safebox.main.PrivateContentLoginActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public final void onSuccess() {
        com.braverex.safebox.main.PrivateContentLoginActivity.onLoginSuccess(activity);
    }

    @Override
    public final void onFailure() {
        // The text is cleared first so that the hint can show.
        activity.passwordInput.setText("");
        activity.passwordInput.setHint(activity.getString(R.string.pl_fingerprint_fail));
        activity.passwordInput.startAnimation(BmsUtils.createShakeAnimation());
    }
}
