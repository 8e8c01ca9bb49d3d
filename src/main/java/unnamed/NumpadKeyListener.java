/*
 * Connects a soft KeyboardView to the PIN screen. Each key press becomes a key-down event sent to
 * one of the activity's PIN fields, chosen by the activity's current index, while Enter ends the
 * activity as canceled. The release, text and swipe callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;

import com.braverex.mobile.bms.batman.ui.NumpadActivity;

public final class NumpadKeyListener implements KeyboardView.OnKeyboardActionListener {
    final NumpadActivity activity;

    public NumpadKeyListener(NumpadActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored and the call simply delegates.
     */
    public NumpadKeyListener(NumpadActivity activity, byte b) {
        this(activity);
    }

    /**
     * Input is handled in onPress instead, so onKey does nothing and each key reaches a field once
     * per press.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public final void onPress(int primaryCode) {
        // Enter closes the activity with RESULT_CANCELED and sends no key.
        if (primaryCode == KeyEvent.KEYCODE_ENTER) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        // primaryCode is used directly as the Android key code. Only an ACTION_DOWN event is sent,
        // with no matching up event.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, primaryCode);
        // The index is clamped to the four fields: below 0 goes to field 0 and above 3 goes to
        // field 3, so an index of 5 still types into field 3.
        if (NumpadActivity.getIndex(activity) < 0) {
            NumpadActivity.getPinEdits(activity)[0].dispatchKeyEvent(keyEvent);
        } else if (NumpadActivity.getIndex(activity) > 3) {
            NumpadActivity.getPinEdits(activity)[3].dispatchKeyEvent(keyEvent);
        } else if (NumpadActivity.getIndex(activity) >= 0 && NumpadActivity.getIndex(activity) <= 3) {
            NumpadActivity.getPinEdits(activity)[NumpadActivity.getIndex(activity)].dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public final void onRelease(int primaryCode) {
    }

    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeUp() {
    }
}
