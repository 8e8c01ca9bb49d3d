package unnamed;

final class PrivateForgotPassListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    PrivateForgotPassListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        fragment.passwordEdit.setText("");
        PasswordResetController controller = new PasswordResetController(fragment.getActivity(), fragment.passwordEdit.getText().toString(), fragment.loginLayout, fragment.menuLayout);
        controller.showResetOptions();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) fragment.getActivity().getSystemService("input_method");
        imm.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(), 2);
    }
}
