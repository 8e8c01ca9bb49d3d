/*
 * Starts a password reset from the forgot-password dialog. It generates a six-digit code, salts
 * and MD5-hashes it, and passes the hash to LoginActivity.startPhoneCheck. The plain code is kept
 * in the activity's trustedPhone field and the hash in pendingPass.
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.LoginActivity;

import java.security.SecureRandom;
import java.util.Random;

final class ResetPinClickListener implements View.OnClickListener {
    final ForgetPassClickListener owner;

    ResetPinClickListener(ForgetPassClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Delivery by trusted phone needs a ready SIM. Without one, the user gets a reminder and
        // no code is generated.
        if (this.owner.activity.secondCheckBox.isChecked() && ((TelephonyManager)this.owner.activity.getSystemService("phone")).getSimState() != TelephonyManager.SIM_STATE_READY) {
            BmsUtils.showToast(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.insert_sim_remind), Toast.LENGTH_LONG);
            return;
        }
        // Each nextInt(10) call yields 0 to 9, so the code is always six digits with leading zeros
        // kept; for example, 0,4,7,1,9,3 gives "047193".
        Random r = new SecureRandom();
        this.owner.activity.trustedPhone = "";
        int digit = r.nextInt(10);
        this.owner.activity.trustedPhone = Integer.toString(digit);
        digit = r.nextInt(10);
        this.owner.activity.trustedPhone = this.owner.activity.trustedPhone + Integer.toString(digit);
        digit = r.nextInt(10);
        this.owner.activity.trustedPhone = this.owner.activity.trustedPhone + Integer.toString(digit);
        digit = r.nextInt(10);
        this.owner.activity.trustedPhone = this.owner.activity.trustedPhone + Integer.toString(digit);
        digit = r.nextInt(10);
        this.owner.activity.trustedPhone = this.owner.activity.trustedPhone + Integer.toString(digit);
        digit = r.nextInt(10);
        this.owner.activity.trustedPhone = this.owner.activity.trustedPhone + Integer.toString(digit);
        // The code gets the same salt wrapping as the login path, so its hash matches what
        // LoginClickListener2 computes when the code is typed.
        this.owner.activity.pendingPass = "SALT_PREFIX" + this.owner.activity.trustedPhone + "SALT_SUFFIX";
        String hex = BmsUtils.md5Hex(this.owner.activity.pendingPass.getBytes());
        this.owner.activity.pendingPass = hex;
        LoginActivity.startPhoneCheck(this.owner.activity, this.owner.activity.pendingPass);
    }
}
