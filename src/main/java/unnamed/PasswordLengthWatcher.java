/*
 * Applies the same rule in the lock activity, enabling loginOkView only while the password field
 * holds four or more characters and disabling it otherwise. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braverex.safebox.applock.BkavLockActivity;

/* Password input text changed listener
 * 
 * Enable unlock button when password length is 4 or more
 */
public final class PasswordLengthWatcher implements TextWatcher {

    final BkavLockActivity activity;

    public PasswordLengthWatcher(BkavLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Checked after every edit, so deleting back to three characters disables the button
        // again.
        if (this.activity.passwordInput.length() > 3) {
            this.activity.loginOkView.setEnabled(true);
        } else {
            this.activity.loginOkView.setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
