/*
 * Handles a click by passing the typed password and the fragment's login and main layouts to a
 * PasswordResetController, showing its reset options, and then hiding the soft keyboard through
 * the password field's window token.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class ApplyClickListener implements View.OnClickListener {
    final AntiTheftFragment fragment;

    ApplyClickListener(AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only makes the package-private one reachable
     * from outside the package.
     */
    public ApplyClickListener(AntiTheftFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onClick(View v) {
        new PasswordResetController(fragment.getActivity(), AntiTheftFragment.getPasswordInput(fragment).getText().toString(), AntiTheftFragment.getLoginLayout(fragment), AntiTheftFragment.getMainLayout(fragment)).showResetOptions();
        ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(AntiTheftFragment.getPasswordInput(fragment).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
