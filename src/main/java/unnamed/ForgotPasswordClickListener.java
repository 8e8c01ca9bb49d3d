/*
 * Responds to the lock overlay's "forgot password" action by choosing one of four outcomes. With
 * no stored password hash, an info dialog is shown. With no network, the no-network dialog is
 * shown. With neither a usable phone nor an email, a support dialog is shown. Otherwise a custom
 * dialog offers email and phone checkboxes. Those checkboxes are stored in the receiver's
 * showPasswordBox and rememberBox fields, where the reset button's SendCodeClickListener later
 * reads them.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braverex.safebox.applock.LockAppReceiver;

/* 'Forgot password?' overlay text click listener
 * Prompts for password reset
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {

    final LockAppReceiver receiver;

    public ForgotPasswordClickListener(LockAppReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        AppPrefs prefs = AppPrefs.getInstance(this.receiver.context);

        // Cannot recover an uninitialized password
        if (prefs.getString("MD5Pass", "").length() == 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.receiver.context);
            alertDialogBuilder.setTitle(this.receiver.getString(ResourceIds8.title));
            // Location 1 shows reset_pass_supporter whichever flag value is returned; any other
            // location shows the internal variant.
            if (prefs.getInt("Account's Location", 0) == 1) {
                if (prefs.getBooleanFlag(false)) {
                    alertDialogBuilder.setMessage(this.receiver.getString(ResourceIds8.reset_pass_supporter));
                } else {
                    alertDialogBuilder.setMessage(this.receiver.getString(ResourceIds8.reset_pass_supporter));
                }
            } else {
                alertDialogBuilder.setMessage(this.receiver.getString(ResourceIds8.reset_pass_supporter_internal));
            }

            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.show();
        } else {
            if (!BmsUtils.isNetworkConnected(this.receiver.getApplicationContext())) {
                BmsUtils.showNoNetworkDialog(this.receiver.context);
            } else {
                String phone = prefs.getString("Have2PhoneNumber", "");
                String email = prefs.getString("BMISEmail", "");
                // The phone counts as present only if it is longer than the stored country code.
                // For example, with code "+84", a phone of "+84" (3 ≤ 3) counts as empty, so the
                // support dialog appears only if the email is also empty.
                if (phone.length() <= prefs.getString("countrycode", "").length()
                        && email.length() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.receiver.context);
                    builder.setTitle(this.receiver.getString(ResourceIds8.title));
                    builder.setMessage(this.receiver.getString(ResourceIds8.reset_pass_supporter));
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setPositiveButton("OK", new ForgotPasswordDialogListener(this));
                    builder.show();
                } else {
                    Dialog dialog = new Dialog(this.receiver.context, StyleIds.Theme_Dialog_Transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Show dialog asking for password reset method
                    dialog.setContentView(R.layout.dialog_reset_pass_layout);
                    TextView contentView = (TextView) dialog.findViewById(ViewIds5.textview_content);
                    // These receiver fields are overwritten each time the dialog is built, so they
                    // always refer to the checkboxes of the latest dialog.
                    this.receiver.showPasswordBox = (CheckBox) dialog.findViewById(ViewIds5.checkbox_email);
                    this.receiver.rememberBox = (CheckBox) dialog.findViewById(ViewIds5.checkbox_phone);
                    Button resetButton = (Button) dialog.findViewById(ViewIds5.change_pass_button);
                    resetButton.setText(this.receiver.getString(ResourceIds8.reset_pass));
                    resetButton.setOnClickListener(new SendCodeClickListener(this));
                    Button cancelButton = (Button) dialog.findViewById(ViewIds5.cancel_button);
                    cancelButton.setText(this.receiver.getString(ResourceIds8.cancel));
                    cancelButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
                    contentView.setText(this.receiver.getString(ResourceIds8.reset_pass_notify));
                    if (email.length() > 0) {
                        this.receiver.showPasswordBox.setText(this.receiver.getString(ResourceIds8.send_by_email) + " (" + email + ")");
                    } else {
                        // Hidden rather than removed, so the checkbox stays unchecked for later
                        // isChecked tests.
                        this.receiver.showPasswordBox.setVisibility(View.GONE);
                    }

                    if (phone.length() > prefs.getString("countrycode", "").length()) {
                        // Shows the country code followed by the normalized phone, using the same
                        // length test as above.
                        this.receiver.rememberBox.setText(this.receiver.getString(ResourceIds8.send_by_trusted_phone) + " (" + prefs.getString("countrycode", "") + BmsUtils.normalizePhoneNumber(this.receiver.context, phone) + ")");
                    } else {
                        this.receiver.rememberBox.setVisibility(View.GONE);
                    }

                    dialog.show();
                }
            }
        }
    }
}
