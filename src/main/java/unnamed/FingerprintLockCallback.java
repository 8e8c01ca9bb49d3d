/*
 * Handles the fingerprint result on the lock screen for one package. Success unlocks that package
 * through AppLockService. Failure shows a failure message with a shake animation on the input
 * view. The lock type decides how inputView is cast: a TextView for Pattern, an EditText for PIN
 * or Password.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.safebox.applock.AppLockService;

public final class FingerprintLockCallback implements FingerprintCallback {
    final AppLockService service;
    final String packageName;
    final String lockType;
    final View inputView;

    public FingerprintLockCallback(AppLockService appLockService, String packageName, String lockType, View view) {
        this.service = appLockService;
        this.packageName = packageName;
        this.lockType = lockType;
        this.inputView = view;
    }

    @Override
    public final void onSuccess() {
        AppLockService.unlockPackage(this.service, this.packageName);
    }

    @Override
    public final void onFailure() {
        TextView textView;
        // Any other lock type leaves the view unchanged on failure.
        if (this.lockType.equals("Pattern")) {
            // inputView must really be a TextView for this lock type, or the cast throws
            // ClassCastException.
            textView = (TextView) this.inputView;
            textView.setText(this.service.getString(R.string.pl_fingerprint_fail));
            textView.startAnimation(BmsUtils.createShakeAnimation());
        } else if (this.lockType.equals("PIN") || this.lockType.equals("Password")) {
            EditText editText = (EditText) this.inputView;
            // The field is cleared so that the failure hint becomes visible, because a hint only
            // shows while the text is empty.
            editText.setText("");
            editText.setHint(this.service.getString(R.string.pl_fingerprint_fail));
            editText.startAnimation(BmsUtils.createShakeAnimation());
        }
    }
}
