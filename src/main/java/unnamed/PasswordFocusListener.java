/*
 * Hides the soft keyboard through the host activity's input method service when the fragment's
 * password field loses focus. Gaining focus does nothing.
 */
package unnamed;

final class PasswordFocusListener implements android.view.View.OnFocusChangeListener {
    final PrivateContentFragment fragment;

    PasswordFocusListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        if (!hasFocus) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) fragment.getActivity().getSystemService("input_method");
            // The service lookup can yield null, in which case nothing is hidden.
            if (imm != null) {
                imm.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(), 2);
            }
        }
    }
}
