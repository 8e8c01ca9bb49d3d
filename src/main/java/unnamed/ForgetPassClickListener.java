/*
 * Handles the forgot-password button on the login screen and picks one of three responses from
 * stored preferences. With no stored password hash it shows only a support message. Otherwise,
 * after a network check, it builds a dialog that offers a reset by email, by trusted phone or
 * both, and wires its buttons to ResetPinClickListener and DismissClickListener4. Those listeners
 * reach the dialog and its check boxes through fields this method writes onto the activity, so
 * these fields must be set before the dialog is shown. If neither contact is stored, a plain alert
 * sends the user to support.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.LoginActivity;

public final class ForgetPassClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public ForgetPassClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BmsUtils.appendBmsLog(this.activity.logTag + "forgetPass::onClick()");
        // An empty MD5Pass means no password was ever set, so there is nothing to reset. The
        // message depends only on Account's Location: 1 gets reset_pass_supporter, and any other
        // value, including the default 0, gets the internal variant.
        if (this.activity.prefs.getString("MD5Pass", "").length() == 0) {
            String message = this.activity.getString(R.string.reset_pass_supporter);
            int location = this.activity.prefs.getInt("Account's Location", 0);
            if (location != 1) {
                message = this.activity.getString(R.string.reset_pass_supporter_internal);
            }
            new AlertDialogBuilder(this.activity, message).show();
            return;
        }
        if (!BmsUtils.isNetworkConnected(this.activity.getApplicationContext())) {
            BmsUtils.showNoNetworkDialog(this.activity);
            return;
        }
        String user2 = this.activity.prefs.getString("Have2PhoneNumber", "");
        String mail = this.activity.prefs.getString("BMISEmail", "");
        // A phone counts as known only when it is longer than the stored country code. A value
        // that holds just the prefix, such as a 3-character number against a 3-character code, is
        // treated as absent.
        if (user2.length() > this.activity.prefs.getString("countrycode", "").length() || mail.length() > 0) {
            this.activity.dialog = new Dialog(this.activity, R.style.Theme_Dialog_Transparent);
            this.activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.activity.dialog.setContentView(R.layout.dialog_reset_pass_layout);
            TextView message = (TextView) this.activity.dialog.findViewById(R.id.textview_content);
            // These are shared activity fields, and ResetPinClickListener later reads
            // secondCheckBox to decide whether a SIM is needed.
            this.activity.acceptCheckBox = (CheckBox) this.activity.dialog.findViewById(R.id.checkbox_email);
            this.activity.secondCheckBox = (CheckBox) this.activity.dialog.findViewById(R.id.checkbox_phone);
            this.activity.skipButton = (Button) this.activity.dialog.findViewById(R.id.change_pass_button);
            this.activity.skipButton.setText(this.activity.getString(R.string.reset_pass));
            this.activity.skipButton.setOnClickListener(new ResetPinClickListener(this));
            this.activity.registerButton = (Button) this.activity.dialog.findViewById(R.id.cancel_button);
            this.activity.registerButton.setText(this.activity.getString(R.string.cancel));
            this.activity.registerButton.setOnClickListener(new DismissClickListener4(this));
            message.setText(this.activity.getString(R.string.reset_pass_notify));
            // Each delivery option is hidden with GONE when its contact is missing, so the outer
            // condition guarantees that at least one box stays visible.
            if (mail.length() > 0) {
                this.activity.acceptCheckBox.setText(this.activity.getString(R.string.send_by_email) + " (" + mail + ")");
            } else {
                this.activity.acceptCheckBox.setVisibility(View.GONE);
            }
            if (user2.length() > this.activity.prefs.getString("countrycode", "").length()) {
                this.activity.secondCheckBox.setText(this.activity.getString(R.string.send_by_trusted_phone) + " (" + this.activity.prefs.getString("countrycode", "") + BmsUtils.normalizePhoneNumber(this.activity, user2) + ")");
            } else {
                this.activity.secondCheckBox.setVisibility(View.GONE);
            }
            this.activity.dialog.show();
            return;
        }
        // Reached when a password exists but neither an email nor a trusted phone is stored. OK
        // only closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getString(R.string.title));
        builder.setMessage(this.activity.getString(R.string.reset_pass_supporter));
        builder.setIcon(17301543);
        builder.setPositiveButton("OK", new NoOpDialogListener(this));
        builder.show();
    }
}
