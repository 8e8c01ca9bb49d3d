/*
 * Handles the user's choice of reset channel from the choice dialog. It maps the checked boxes to
 * email and phone flags on the owning controller. If at least one channel is chosen, it makes a
 * six-digit code and starts PasswordResetThread behind a progress dialog. Otherwise it shows a
 * reminder toast and returns false.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.Random;

final class ResetChoiceListener implements CheckboxValidator {
    final PasswordResetController owner;
    final String email;

    ResetChoiceListener(PasswordResetController owner, String email) {
        this.owner = owner;
        this.email = email;
    }

    @Override
    public final boolean validate(boolean[] checked) {
        owner.emailSelected = false;
        owner.phoneSelected = false;
        // Two options follow the controller's list order: index 0 is email and index 1 is the
        // phone.
        if (checked.length == 2) {
            owner.emailSelected = checked[0];
            owner.phoneSelected = checked[1];
        } else if (checked.length == 1) {
            // With a single option, a non-empty email means the list holds only the email entry;
            // otherwise it holds only the phone entry.
            if (email.length() > 0) {
                owner.emailSelected = checked[0];
            } else {
                owner.phoneSelected = checked[0];
            }
        } else {
            // Any other option count selects nothing and reports the choice as not accepted.
            return false;
        }
        if (owner.emailSelected || owner.phoneSelected) {
            // six random digits for the new password
            Random random = new SecureRandom();
            // Each digit is drawn separately from 0 to 9, so leading zeros are kept and the code
            // is always six characters long.
            String code = Integer.toString(random.nextInt(10)) + Integer.toString(random.nextInt(10));
            code = code + Integer.toString(random.nextInt(10));
            code = code + Integer.toString(random.nextInt(10));
            code = code + Integer.toString(random.nextInt(10));
            code = code + Integer.toString(random.nextInt(10));
            owner.progressDialog = new ProgressDialog(owner.context);
            owner.progressDialog.setMessage(owner.context.getString(StringResourceIds4.changing));
            owner.progressDialog.show();
            new PasswordResetThread(owner, code).start();
            return true;
        }
        // Reached when the boxes are all unchecked; returning false reports the choice as not
        // accepted.
        BmsUtils.showToast(owner.context.getApplicationContext(), owner.context.getString(StringResourceIds4.not_choose_reset_pass_remind), Toast.LENGTH_LONG);
        return false;
    }
}
