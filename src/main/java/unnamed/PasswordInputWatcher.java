/*
 * Enables the unlock button only while the receiver's password field holds at least four
 * characters. The check reads the field directly rather than the Editable argument.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.braverex.safebox.applock.LockAppReceiver;

/* Password input text change listener
 * Enables unlock button when length of password >= 4
 */
public final class PasswordInputWatcher implements TextWatcher {

    final LockAppReceiver receiver;
    final TextView unlockButton;

    public PasswordInputWatcher(LockAppReceiver receiver, TextView unlockButton) {
        this.receiver = receiver;
        this.unlockButton = unlockButton;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // More than 3 means 4 or more: "123" leaves the button disabled, "1234" enables it.
        if (this.receiver.passwordInput.length() > 3) {
            this.unlockButton.setEnabled(true);
        } else {
            this.unlockButton.setEnabled(false);
        }

        this.receiver.passwordInput.length();

    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
