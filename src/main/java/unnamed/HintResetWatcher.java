/*
 * Watches the lock screen's input field. When its text changes to exactly one character, it puts
 * back the standard password prompt as the hint, replacing for example the wrong-password hint
 * that PasswordSubmitListener sets.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class HintResetWatcher implements TextWatcher {
    final AppLockService service;
    final EditText inputField;

    public HintResetWatcher(AppLockService service, EditText inputField) {
        this.service = service;
        this.inputField = inputField;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A length of one fires this whether it was reached by typing or by deleting.
        if (this.inputField != null && s.length() == 1) {
            this.inputField.setHint(this.service.getString(R.string.login_input_pass));
        }
    }
}
