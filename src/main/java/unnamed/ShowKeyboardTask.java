/*
 * Asks the input method service to show the soft keyboard for the lock activity's password field,
 * printing and ignoring any exception thrown on the way.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.braverex.safebox.applock.BkavLockActivity;

/* Runnable that shows keyboard
 */
public final class ShowKeyboardTask implements Runnable {

    final BkavLockActivity activity;

    public ShowKeyboardTask(BkavLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The catch also absorbs a null service, because casting and calling on it throws inside
        // the try.
        try {
            ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.passwordInput, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
