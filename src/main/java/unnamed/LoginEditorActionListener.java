/*
 * Lets the keyboard's Done action on the password field trigger the same login check as the
 * button. Other action ids are ignored.
 */
package unnamed;

final class LoginEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final PrivateContentFragment fragment;

    LoginEditorActionListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            PrivateContentFragment.attemptLogin(fragment);
        }
        // Returning false leaves the action unconsumed.
        return false;
    }
}
