/*
 * Handles the login button. When no password hash is stored and neither account conflict nor
 * xac_thuc_chua_co_pass is set, it starts account verification instead of a login, using the retry
 * variant when Account's Location is 3. Otherwise it reads the password field into the activity's
 * phoneNumber field and SmsReceiver.pendingBody. It then either checks the text offline against
 * the stored MD5 hash or passes it to LoginActivity.doLogin2 for a server login.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.receiver.SmsReceiver;
import com.braverex.setup.LoginActivity;

public final class LoginClickListener2 implements View.OnClickListener {
    final LoginActivity activity;

    public LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick()");
        // All three conditions must hold. A stored hash or either flag skips verification and
        // falls through to password handling.
        if (this.activity.prefs.getString("MD5Pass", "").length() == 0 && !this.activity.prefs.getBoolean("account conflict", false) && !this.activity.prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
            BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick(): Chua co pass khong phai truong hop reset IMEI");
            if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                BmsUtils.showNoNetworkDialog(this.activity);
                return;
            }
            BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick():: Thuc hien checkExitsUser");
            int location = this.activity.prefs.getInt("Account's Location", 0);
            if (location != 3) {
                LoginActivity.startVerifyFor(this.activity);
                return;
            }
            LoginActivity.startVerifyRetryFor(this.activity);
            return;
        }
        // The password text is kept in the activity field phoneNumber, which LoginThread2 later
        // salts and hashes.
        this.activity.phoneNumber = this.activity.passwordField.getText().toString();
        SmsReceiver.pendingBody = this.activity.phoneNumber;
        String storedPass = this.activity.prefs.getString("MD5Pass", "");
        // Reached only when one of the flags let an empty hash through, so the server is the only
        // way to check the password.
        if (storedPass.length() == 0) {
            if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                BmsUtils.showNoNetworkDialog(this.activity);
                return;
            }
            BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick(): Khong co pass - doLogin");
            this.activity.prefs.putString("PLAIN_TEXT_PASS", this.activity.phoneNumber);
            LoginActivity.doLogin2(this.activity);
        } else {
            // The typed text is wrapped in fixed prefix and suffix strings before hashing.
            // LoginThread2 and ResetPinClickListener use the same form, so hashes made there
            // compare equal here.
            byte[] passBytes = ("SALT_PREFIX" + this.activity.phoneNumber + "SALT_SUFFIX").getBytes();
            String hash = BmsUtils.md5Hex(passBytes);
            String passHash = hash;
            // A match logs in without a network: LoginOk is set, the conflict flag is cleared and
            // the screen closes.
            if (passHash.equals(storedPass)) {
                BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick(): co pass - kiem tra chinh xac");
                SmsReceiver.pendingBody = this.activity.phoneNumber;
                this.activity.prefs.putInt("LoginOk", 1);
                this.activity.prefs.putString("PLAIN_TEXT_PASS", this.activity.phoneNumber);
                this.activity.prefs.putBoolean("account conflict", false);
                this.activity.prefs.putString("MD5Pass", passHash);
                this.activity.finish();
            } else {
                // On a mismatch while offline, the field is cleared and a wrong-password toast is
                // shown. When online, the server is asked instead through doLogin2.
                if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
                    this.activity.passwordField.setText("");
                    BmsUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.wrong_pass), Toast.LENGTH_LONG);
                    BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick(): co pass - kiem tra khong chinh xac");
                    return;
                }
                BmsUtils.appendBmsLog(this.activity.logTag + "login::onClick(): co pass - kiem tra khong chinh xac - doLogin");
                LoginActivity.doLogin2(this.activity);
            }
        }
    }
}
