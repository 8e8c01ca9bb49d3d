/*
 * Clears the password field's hint whenever the field's text becomes empty.
 */
package unnamed;

final class LoginInputWatcher implements android.text.TextWatcher {
    final PrivateContentFragment fragment;

    LoginInputWatcher(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void afterTextChanged(android.text.Editable editable) {
        // attemptLogin empties the field with setText(""), which lands here, so any earlier hint
        // is erased on each attempt. A null editable is skipped.
        if (editable != null && editable.toString().length() == 0) {
            fragment.passwordEdit.setHint("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
