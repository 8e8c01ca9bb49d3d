package unnamed;

import android.text.Html;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.EnterPasswordActivity;

public final class EnterPasswordCallbackImpl implements FingerprintCallback
{
    final EnterPasswordActivity activity;
    
    public EnterPasswordCallbackImpl(final EnterPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess() {
        EnterPasswordActivity.onLoginSuccess(this.activity, false);
    }
    
    @Override
    public final void onFailure() {
        this.activity.passwordField.setText("");
        this.activity.passwordField.setHint(Html.fromHtml("<small>" + this.activity.getString(R.string.pl_fingerprint_fail) + "</small>"));
        this.activity.passwordField.startAnimation(BmsUtils.createShakeAnimation());
    }
}
