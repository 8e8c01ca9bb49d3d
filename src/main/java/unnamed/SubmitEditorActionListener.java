/*
 * Starts the fragment's login when the keyboard's Done action comes from the text field; other
 * actions are ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final AntiTheftFragment fragment;

    SubmitEditorActionListener(AntiTheftFragment fragment) {
        this.fragment = fragment;
    }

    public SubmitEditorActionListener(AntiTheftFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AntiTheftFragment.performLogin(fragment);
        }
        // Returning false leaves the action unconsumed, so the text view's default handling for it
        // still runs after the login starts.
        return false;
    }
}
