/*
 * Checks the password typed on PrivateContentLoginActivity. It hashes the input with the same
 * fixed prefix and suffix as PrivateContentFragment.attemptLogin and compares the result with the
 * stored MD5Pass value. A match runs the activity's login-success routine. A mismatch clears the
 * field and shows a shaking wrong-password hint.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

public final class PrivateLoginClickListener implements android.view.View.OnClickListener {
    final com.braverex.safebox.main.PrivateContentLoginActivity activity;

    public PrivateLoginClickListener(com.braverex.safebox.main.PrivateContentLoginActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        String input = activity.passwordInput.getText().toString();
        // getBytes uses the platform default charset, as attemptLogin does.
        String combined = "SALT_PREFIX" + input + "SALT_SUFFIX";
        String hashed = BmsUtils.md5Hex(combined.getBytes());
        String stored = activity.prefs.getString("MD5Pass", "");
        if (hashed.equals(stored)) {
            com.braverex.safebox.main.PrivateContentLoginActivity.onLoginSuccess(activity);
        } else {
            activity.passwordInput.setText("");
            activity.passwordInput.setHint(activity.getString(R.string.wrong_pass));
            activity.passwordInput.startAnimation(BmsUtils.createShakeAnimation());
        }
    }
}
