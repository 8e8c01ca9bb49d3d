/*
 * Checks the typed password when confirm is clicked. The text is wrapped in fixed prefix and
 * suffix strings, hashed to MD5 hex and compared with the stored MD5Pass preference. A match hides
 * the keyboard and unlocks the package. A mismatch clears the field, shows the wrong-password hint
 * and shakes it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    final AppLockService service;
    final EditText passwordField;
    final String packageName;

    public PasswordConfirmClickListener(AppLockService service, EditText editText, String packageName) {
        this.service = service;
        this.passwordField = editText;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        String hashedPass = BmsUtils.md5Hex(("SALT_PREFIX" + this.passwordField.getText().toString() + "SALT_SUFFIX").getBytes());
        // The isEmpty check stops an empty digest from matching the empty default returned when
        // MD5Pass is not stored.
        if (!TextUtils.isEmpty(hashedPass) && hashedPass.equals(AppPrefs.getPreferences(AppLockService.appContext).getString("MD5Pass", ""))) {
            BmsUtils.hideKeyboard(this.service.getApplicationContext(), this.passwordField);
            AppLockService.unlockPackage(this.service, this.packageName);
        } else {
            // Clearing the text lets the wrong-password hint show, since a hint only appears in an
            // empty field.
            this.passwordField.setText("");
            this.passwordField.setHint(this.service.getString(R.string.wrong_pass));
            this.passwordField.startAnimation(BmsUtils.createShakeAnimation());
        }
    }
}
