package unnamed;

import android.view.View;

import com.braverex.setup.EnterPasswordActivity;

public final class RequestCodeClickListener implements View.OnClickListener
{
    final EnterPasswordActivity activity;
    
    public RequestCodeClickListener(final EnterPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        BmsUtils.hideKeyboard(this.activity.getApplicationContext(), this.activity.passwordField);
        new PasswordResetController(this.activity, this.activity.passwordField.getText().toString()).showResetOptions();
    }
}
