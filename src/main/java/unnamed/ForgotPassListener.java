/*
 * Handles a forgot-password tap in one of two modes, chosen by the constructor. With a fragment,
 * it clears the password field, starts a PasswordResetController and hides the keyboard. With an
 * activity, it works from stored preferences. It shows an info dialog when no password hash is
 * stored, a no-network dialog when offline, a support message when neither a phone number nor an
 * email is on file, and otherwise a reset dialog. That dialog's checkboxes are stored on the
 * activity, so ResetCodeGenerator can read the phone option when Send is tapped.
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

import com.braverex.safebox.applock.BkavLockActivity;

public final class ForgotPassListener implements View.OnClickListener {
    final BkavLockActivity activity;
    final PrivateContentFragment fragment;

    /**
     * Activity mode: the fragment stays null, so onClick takes the preference-driven path.
     */
    public ForgotPassListener(BkavLockActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /**
     * Fragment mode: the activity is null, so onClick must return before any activity field is
     * touched, which the early return below ensures.
     */
    ForgotPassListener(PrivateContentFragment fragmentRef) {
        activity = null;
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(View v) {
        if (fragment != null) {
            fragment.passwordEdit.setText("");
            // The controller receives the field's text after it has been cleared, along with the
            // fragment's login and menu layouts.
            PasswordResetController controller = new PasswordResetController(fragment.getActivity(), fragment.passwordEdit.getText().toString(), fragment.loginLayout, fragment.menuLayout);
            controller.showResetOptions();
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) fragment.getActivity().getSystemService("input_method");
            imm.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(), 2);
            return;
        }
        AppPrefs prefs = AppPrefs.getInstance(activity.context);
        String md5Pass = prefs.getString("MD5Pass", "");
        // An empty MD5Pass means no password has been set, so the user only gets a message; the
        // message is chosen from the stored account location, and 1 selects the supporter text.
        if (md5Pass.length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.getString(R.string.title));
            if (prefs.getInt("Account's Location", 0) == 1) {
                if (prefs.isRecoveryEnabled(false)) {
                    builder.setMessage(activity.getString(R.string.reset_pass_supporter));
                } else {
                    builder.setMessage(activity.getString(R.string.reset_pass_supporter));
                }
            } else {
                builder.setMessage(activity.getString(R.string.reset_pass_supporter_internal));
            }
            builder.setPositiveButton("OK", null);
            builder.show();
            return;
        }
        // Connectivity is checked before any reset dialog is built, so the user cannot start a
        // reset while offline.
        if (!BmsUtils.isNetworkConnected(activity.getApplicationContext())) {
            BmsUtils.showNoNetworkDialog(activity.context);
            return;
        }
        String countryCode = prefs.getString("Have2PhoneNumber", "");
        String email = prefs.getString("BMISEmail", "");
        // A stored phone value counts as present only when it is longer than the stored country
        // code; for example, with a 3-character country code, a 3-character phone value counts as
        // no phone and a 12-character one counts as a phone. With no email either, there is
        // nothing to send a code to.
        if (countryCode.length() <= prefs.getString("countrycode", "").length() && email.length() <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.getString(R.string.title));
            builder.setMessage(activity.getString(R.string.reset_pass_supporter));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setPositiveButton("OK", new NoOpDialogClickListener(this));
            builder.show();
            return;
        }
        // Reset dialog: showPasswordBox holds the email option and rememberBox holds the phone
        // option, and both are stored on the activity because ResetCodeGenerator reads rememberBox
        // from there.
        Dialog dialog = new Dialog(activity.context, R.style.Theme_Dialog_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_reset_pass_layout);
        TextView contentNotify = (TextView) dialog.findViewById(R.id.textview_content);
        activity.showPasswordBox = (CheckBox) dialog.findViewById(R.id.checkbox_email);
        activity.rememberBox = (CheckBox) dialog.findViewById(R.id.checkbox_phone);
        Button sendButton = (Button) dialog.findViewById(R.id.change_pass_button);
        sendButton.setText(activity.getString(R.string.reset_pass));
        sendButton.setOnClickListener(new ResetCodeGenerator(this));
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
        cancelButton.setText(activity.getString(R.string.cancel));
        cancelButton.setOnClickListener(new DialogDismissListener3(this, dialog));
        contentNotify.setText(activity.getString(R.string.reset_pass_notify));
        // Each option appears only when its contact detail exists, and its label ends with the
        // email, or with the country code plus the normalized phone number, in parentheses.
        if (email.length() > 0) {
            activity.showPasswordBox.setText(activity.getString(R.string.send_by_email) + " (" + email + ")");
        } else {
            activity.showPasswordBox.setVisibility(View.GONE);
        }
        if (countryCode.length() > prefs.getString("countrycode", "").length()) {
            activity.rememberBox.setText(activity.getString(R.string.send_by_trusted_phone) + " ("
                    + prefs.getString("countrycode", "") + BmsUtils.normalizePhoneNumber(activity.context, countryCode) + ")");
        } else {
            activity.rememberBox.setVisibility(View.GONE);
        }
        dialog.show();
    }
}
