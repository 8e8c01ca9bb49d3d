package unnamed;

import android.view.View;

import com.braverex.receiver.SmsReceiver;
import com.braverex.setup.EnterPasswordActivity;

public final class PasswordSubmitListener2 implements View.OnClickListener
{
    final EnterPasswordActivity activity;
    
    public PasswordSubmitListener2(final EnterPasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.activity.prefs.getString("MD5Pass", "").length() == 0 && !this.activity.prefs.getBoolean("account conflict", false) && !this.activity.prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
            if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                BmsUtils.showNoNetworkDialog(this.activity);
            }
            else if (this.activity.prefs.getInt("Account's Location", 0) != 3) {
                EnterPasswordActivity.verifyPassword(this.activity);
            }
            else {
                EnterPasswordActivity.verifyPasswordRetry(this.activity);
            }
        }
        else {
            this.activity.password = this.activity.passwordField.getText().toString();
            SmsReceiver.pendingBody = this.activity.password;
            final String string = this.activity.prefs.getString("MD5Pass", "");
            if (string.length() == 0) {
                if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                    BmsUtils.showNoNetworkDialog(this.activity);
                    return;
                }
                this.activity.prefs.putString("PLAIN_TEXT_PASS", this.activity.password);
            }
            else {
                if (BmsUtils.md5Hex(("SALT_PREFIX" + this.activity.password + "SALT_SUFFIX").getBytes()).equals(string)) {
                    EnterPasswordActivity.onLoginSuccess(this.activity, true);
                    return;
                }
                if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                    EnterPasswordActivity.resetPasswordField(this.activity);
                    return;
                }
            }
            EnterPasswordActivity.startRegistration(this.activity);
        }
    }
}
