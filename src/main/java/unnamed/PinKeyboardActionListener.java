package unnamed;

import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;

import com.braverex.util.setting.CreateLockPinActivity;

/**
 * Types the keys of the PIN keyboard into the PIN field; Enter stands for OK.
 */
public final class PinKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final CreateLockPinActivity activity;

    public PinKeyboardActionListener(CreateLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == KeyEvent.KEYCODE_ENTER) {
            activity.okView.performClick();
        } else {
            activity.pinInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, primaryCode));
        }
    }

    @Override
    public final void onPress(int primaryCode) {
    }

    @Override
    public final void onRelease(int primaryCode) {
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
