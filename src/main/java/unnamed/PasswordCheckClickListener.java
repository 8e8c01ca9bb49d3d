/*
 * Checks the typed password against the stored hash and either unlocks the app or resets the input
 * for another try. The hash is MD5 over the typed text wrapped in two fixed salt literals and
 * encoded as UTF-8, compared with the "MD5Pass" preference.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.safebox.applock.LockAppReceiver;

import java.nio.charset.Charset;

/* Checks the entered password and unlocks on match
 */
public final class PasswordCheckClickListener implements View.OnClickListener {

    final LockAppReceiver receiver;
    final TextView unlockButton;

    public PasswordCheckClickListener(LockAppReceiver receiver, TextView unlockButton) {
        this.receiver = receiver;
        this.unlockButton = unlockButton;
    }

    @Override
    public final void onClick(View view) {
        String password = this.receiver.passwordInput.getText().toString();
        PrivateConstants.tag = StringCipher.decrypt("");
        if (PrivateConstants.prefKey == null) {
            PrivateConstants.prefKey = StringCipher.decrypt("");
        }

        if (PrivateConstants.prefValue == null) {
            PrivateConstants.prefValue = StringCipher.decrypt("");
        }

        // Must match the salting used when the stored hash was written, or even a correct password
        // fails.
        String hash = BmsUtils.md5Hex(("SALT_PREFIX" + password + "SALT_SUFFIX").getBytes(Charset.forName("UTF-8")));
        // If no hash is stored, the comparison is against the literal "null".
        if (this.receiver.prefs.getString("MD5Pass", "null").equals(hash)) {
            // Correct password, unlock the app
            LockAppReceiver.unlockByPassword(this.receiver);
        } else {
            // Incorrect password
            this.receiver.passwordInput.setText("");
            LockAppReceiver.shakeInput(this.receiver.passwordInput);
            Toast.makeText(this.receiver.context, this.receiver.getString(ResourceIds8.wrong_pass), Toast.LENGTH_SHORT).show();
            this.unlockButton.setEnabled(false);
        }
    }
}
