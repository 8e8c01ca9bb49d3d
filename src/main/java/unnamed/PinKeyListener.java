/*
 * Connects a custom KeyboardView to the lock screen's input field. Each key press is sent to the
 * field as a key-down event. On release, delete on a field of length 0 or 1 restores the password
 * hint, and enter submits through AppLockService.submitInput. The other callbacks do nothing.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class PinKeyListener implements KeyboardView.OnKeyboardActionListener {
    final AppLockService service;
    final EditText inputField;

    public PinKeyListener(AppLockService service, EditText inputField) {
        this.service = service;
        this.inputField = inputField;
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public final void onPress(int key) {
        // The keyboard's codes are used as Android KeyEvent codes. Only a down event is sent, with
        // no matching up event.
        KeyEvent keyEvt = new KeyEvent(KeyEvent.ACTION_DOWN, key);
        if (this.inputField != null) {
            this.inputField.dispatchKeyEvent(keyEvt);
        }
    }

    @Override
    public final void onRelease(int key) {
        // Checked at release, after onPress has already sent the key, so the length is read after
        // the field has handled it.
        if (key == KeyEvent.KEYCODE_DEL && this.inputField != null
                && (this.inputField.getText().toString().length() == 0 || this.inputField.getText().toString().length() == 1)) {
            this.inputField.setHint(this.service.getString(R.string.login_input_pass));
        } else if (key == KeyEvent.KEYCODE_ENTER) {
            AppLockService.submitInput(this.service);
        }

    }

    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeUp() {
    }
}
