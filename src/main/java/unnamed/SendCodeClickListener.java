package unnamed;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.applock.LockAppReceiver;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Sends a reset password code to the mail and/or phone number associated with the account
 */
final class SendCodeClickListener implements View.OnClickListener {

    final ForgotPasswordClickListener parent;

    SendCodeClickListener(ForgotPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Selected phone checkbox option while no SIM is ready?
        if (this.parent.receiver.rememberBox.isChecked()
                && ((TelephonyManager) this.parent.receiver
                .getSystemService("phone")).getSimState() != TelephonyManager.SIM_STATE_READY) {
            // Remind the user to insert a SIM card
            BmsUtils.showToast(this.parent.receiver.getApplicationContext(),
                    this.parent.receiver.getString(ResourceIds8.insert_sim_remind),
                    Toast.LENGTH_LONG);
        } else {
            // Generate a random 6-digit code for the password reset request
            Random random = new SecureRandom();

            this.parent.receiver.savedPassword = "";

            // Generated numbers are saved to savedPassword
            int number = random.nextInt(10);
            this.parent.receiver.savedPassword = Integer
                    .toString(number);

            int number1 = random.nextInt(10);
            this.parent.receiver.savedPassword += Integer
                    .toString(number1);

            int number2 = random.nextInt(10);
            this.parent.receiver.savedPassword += Integer
                    .toString(number2);

            int number3 = random.nextInt(10);
            this.parent.receiver.savedPassword += Integer
                    .toString(number3);

            number = random.nextInt(10);
            this.parent.receiver.savedPassword += Integer
                    .toString(number);

            number = random.nextInt(10);
            this.parent.receiver.savedPassword += Integer
                    .toString(number);

            // Hash the code with fixed salts
            String code = BmsUtils.md5Hex(("SALT_PREFIX" + this.parent.receiver.savedPassword + "SALT_SUFFIX").getBytes());
            // Send the password reset request
            LockAppReceiver.changePassword(this.parent.receiver, code);
        }
    }
}
