/*
 * Send button of the reset-password dialog. It builds a six-digit code with SecureRandom, keeps it
 * in the activity's savedPassword and passes the salted MD5 hash of it to the lock activity's
 * static changePassword. When the phone option is ticked and the SIM is not ready, it only shows a
 * reminder toast and generates nothing.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.applock.BkavLockActivity;

import java.security.SecureRandom;
import java.util.Random;

final class ResetCodeGenerator implements View.OnClickListener {
    final ForgotPassListener parent;

    ResetCodeGenerator(ForgotPassListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Only the phone option needs a ready SIM; the email checkbox, showPasswordBox, is not
        // read here.
        if (parent.activity.rememberBox.isChecked()) {
            TelephonyManager tm = (TelephonyManager) parent.activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                BmsUtils.showToast(parent.activity.getApplicationContext(),
                        parent.activity.getString(R.string.insert_sim_remind), Toast.LENGTH_LONG);
                return;
            }
        }
        // Six random digits
        Random rand = new SecureRandom();
        parent.activity.savedPassword = "";
        // Each call appends one digit from 0 to 9, and because the code is a string, leading zeros
        // are kept; for example, draws 0, 4, 7, 0, 1 and 9 give "047019".
        parent.activity.savedPassword += Integer.toString(rand.nextInt(10));
        parent.activity.savedPassword += Integer.toString(rand.nextInt(10));
        parent.activity.savedPassword += Integer.toString(rand.nextInt(10));
        parent.activity.savedPassword += Integer.toString(rand.nextInt(10));
        parent.activity.savedPassword += Integer.toString(rand.nextInt(10));
        parent.activity.savedPassword += Integer.toString(rand.nextInt(10));
        // This uses the same prefix and suffix wrapping as LoginOkListener's password check, so
        // typing this code there produces the same hash.
        String salt = "SALT_PREFIX" + parent.activity.savedPassword + "SALT_SUFFIX";
        String hashedSalt = BmsUtils.md5Hex(salt.getBytes());
        BkavLockActivity.changePassword(parent.activity, hashedSalt);
    }
}
