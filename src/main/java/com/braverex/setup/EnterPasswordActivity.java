/*
 * Shows a password prompt from which the user can log in or re-register. On API 23+ it can also
 * offer fingerprint login, when a non-empty "MD5Pass" preference exists and fingerprint hardware
 * is detected. The static helpers take the activity as an argument and share one static
 * ProgressDialog: verifyPassword and verifyPasswordRetry show it and pass the activity's
 * LoginMessageHandler to AccountCheckHelper, while startRegistration shows it and starts a
 * LoginThread. onLoginSuccess writes the login flags to AppPrefs, returns RESULT_OK and finishes.
 * resetPasswordField clears the field and shows an invalid-password hint with a shake.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.receiver.SmsReceiver;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.EnterPasswordCallbackImpl;
import unnamed.FinishOnClickListener2;
import unnamed.FingerprintAuth;
import unnamed.FingerprintAuthImpl;
import unnamed.HintResetWatcher2;
import unnamed.LoginMessageHandler;
import unnamed.LoginThread;
import unnamed.PasswordSubmitListener2;
import unnamed.AccountCheckHelper;
import unnamed.RequestCodeClickListener;

public class EnterPasswordActivity extends Activity {
    /**
     * Static, so every instance shares it and each verify or registration helper replaces it;
     * onStop dismisses only whichever one is current.
     */
    public static ProgressDialog progressDialog;
    public EditText passwordField;
    public String password;
    /**
     * Handler bound to this activity; both verify helpers hand it to AccountCheckHelper to receive
     * results.
     */
    public LoginMessageHandler callback = new LoginMessageHandler(this);
    public AppPrefs prefs;
    AlertDialog dialog = null;

    /**
     * Set only when fingerprint listening starts in onCreate; onDestroy stops listening and clears
     * it.
     */
    FingerprintAuth fingerprintHelper;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        prefs = AppPrefs.getInstance(getApplicationContext());
        setContentView(R.layout.enter_password);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.vui_long_nhap_password));
        ImageButton homepage = (ImageButton) findViewById(R.id.btnHome);
        homepage.setOnClickListener(new FinishOnClickListener2(this));

        Intent intent = getIntent();
        if (intent != null) {
            // The extra defaults to 0 when absent, so the info line stays hidden unless a caller
            // sets it to exactly 1.
            int calledFromNotify = intent.getIntExtra("extra_from_call", 0);
            if (calledFromNotify == 1) {
                TextView txtInfo = (TextView) findViewById(R.id.txt_info);
                txtInfo.setVisibility(View.VISIBLE);
                txtInfo.setText(getString(R.string.info_dialog_call_inter_password));
            }
        }
        passwordField = (EditText) findViewById(R.id.et_pass);
        passwordField.addTextChangedListener(new HintResetWatcher2(this));
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        Button btnRegistryAgain = (Button) findViewById(R.id.btn_regist_again);
        btnLogin.setText(getString(R.string.login));
        btnRegistryAgain.setText(getString(R.string.registry_again));
        btnLogin.setOnClickListener(new PasswordSubmitListener2(this));
        btnRegistryAgain.setOnClickListener(new RequestCodeClickListener(this));

        // FingerprintManager exists only from API 23, so older devices get the password field
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String passwordMd5 = prefs.getString("MD5Pass", "");
            // Fingerprint login is offered only when a password preference is already stored; an
            // empty value skips the whole block.
            if (passwordMd5.length() > 0) {
                FingerprintManager fm = (FingerprintManager) getSystemService(
                        Context.FINGERPRINT_SERVICE);
                if (fm != null && fm.isHardwareDetected()) {
                    fingerprintHelper = new FingerprintAuthImpl(fm).create(this,
                            new EnterPasswordCallbackImpl(this));
                    // create may return null, and the icon is shown only after listening has
                    // actually started.
                    if (fingerprintHelper != null && fingerprintHelper.isAvailable()) {
                        fingerprintHelper.startListening();
                        ImageView fingerprintIcon = (ImageView) findViewById(R.id.fingerprint_icon);
                        fingerprintIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers every path in onCreate that skipped fingerprint setup.
        if (fingerprintHelper != null) {
            fingerprintHelper.stopListening();
            fingerprintHelper = null;
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before pausing so it does not stay up over the next screen.
        BmsUtils.hideKeyboard(getApplicationContext(), passwordField);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Each dialog is checked for null and showing state, since either may never have been
        // created in this session.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }

    public static void verifyPassword(EnterPasswordActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.verifying));
        progressDialog.show();

        AccountCheckHelper.checkExistUser(activity, activity.callback);
    }

    public static void verifyPasswordRetry(EnterPasswordActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.verifying));
        progressDialog.show();

        AccountCheckHelper.checkExistUserInBackground(activity, activity.callback);
    }

    public static void startRegistration(EnterPasswordActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.registering));
        progressDialog.show();
        new LoginThread(activity).start();
    }

    public static void onLoginSuccess(EnterPasswordActivity activity, boolean showWarning) {
        if (showWarning) {
            // Only with showWarning is the typed password also handed to SmsReceiver.pendingBody
            // and stored under "PLAIN_TEXT_PASS"; the flags below are written either way.
            SmsReceiver.pendingBody = activity.password;
            activity.prefs.putString("PLAIN_TEXT_PASS", activity.password);
        }
        // Marks the login as done and clears the conflict flag before returning RESULT_OK with an
        // empty Intent to the caller.
        activity.prefs.putInt("LoginOk", 1);
        activity.prefs.putBoolean("account conflict", false);
        activity.setResult(RESULT_OK, new Intent());
        activity.finish();
    }

    public static void resetPasswordField(EnterPasswordActivity activity) {
        // The text is cleared first so the hint becomes visible; the small tags make Html.fromHtml
        // render it smaller than normal text.
        activity.passwordField.setText("");
        activity.passwordField.setHint(Html.fromHtml("<small>"
                + activity.getString(R.string.invalid_password) + "</small>"));
        activity.passwordField.startAnimation(BmsUtils.createShakeAnimation());
    }
}
