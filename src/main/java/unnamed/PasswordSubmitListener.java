/*
 * Checks a typed password by comparing the MD5 hex of its bytes with the password stored in
 * AppPrefs. A match unlocks the package. A mismatch clears the field, sets the wrong-password hint
 * and shakes the field. HintResetWatcher puts the normal hint back once typing resumes.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class PasswordSubmitListener implements View.OnClickListener {
    final AppLockService service;
    final EditText passwordField;
    final String packageName;

    public PasswordSubmitListener(AppLockService service, EditText passwordField, String packageName) {
        this.service = service;
        this.passwordField = passwordField;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // getBytes() uses the platform default charset, and equals is exact, so the stored value
        // must be in the same hex case.
        if (BmsUtils.md5Hex(this.passwordField.getText().toString().getBytes())
                .equals(AppPrefs.getInstance(this.service.getApplicationContext()).getPassword())) {
            AppLockService.unlockPackage(this.service, this.packageName);
        } else {
            this.passwordField.setText("");
            this.passwordField.setHint(this.service.getString(R.string.wrong_pass));
            this.passwordField.startAnimation(BmsUtils.createShakeAnimation());
        }
    }
}
