package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

/**
 * @describe OnFocusChangeListener cho mPasswordField
 */
public final class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    final AntiTheftFragment fragment;

    public FocusHideKeyboardListener(final AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        if (AntiTheftFragment.getInputMethodManager(this.fragment) != null) {
            AntiTheftFragment.getInputMethodManager(this.fragment).hideSoftInputFromWindow(AntiTheftFragment.getPasswordInput(this.fragment).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
