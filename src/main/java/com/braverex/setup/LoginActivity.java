/*
 * Asks for the account password and runs account checks, login, phone validation and reset on
 * worker threads or through AccountCheckHelper, with results going to the LoginHandler in
 * loginCallback. onResume uses several AppPrefs flags and the stored location to decide whether to
 * start a check on its own. The static helpers take the activity, show the shared static
 * ProgressDialog and start the matching thread or task. Back returns to BMSActivity when the
 * screen was launched from main; otherwise it clears customer info and goes to GetPhoneNumber.
 * parseEntries turns a newline-separated "key:value" response into ResponseEntry objects.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.ui.activity.BMSActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ChangePasswordThread3;
import unnamed.ForgetPassClickListener;
import unnamed.ResponseEntry;
import unnamed.LoginClickListener2;
import unnamed.LoginHandler;
import unnamed.LoginThread2;
import unnamed.AccountCheckHelper;
import unnamed.ResetPasswordTask;
import unnamed.SkipLoginClickListener;

public class LoginActivity extends Activity {
    Button confirmButton;
    /**
     * Static, and each helper that starts work overwrites it, so onStop dismisses only the most
     * recent one.
     */
    public static ProgressDialog progressDialog;
    public AppPrefs prefs;
    public String pendingPass;
    public String phoneNumber;
    public String trustedPhone;
    public Dialog dialog;
    public Button skipButton;
    public EditText passwordField;
    public Button registerButton;
    public CheckBox secondCheckBox;
    public CheckBox acceptCheckBox;
    /**
     * Set from an intent extra in onCreate: true only when the extra equals "OK".
     */
    public boolean trustedPhoneChanged = false;
    public LoginHandler loginCallback = new LoginHandler(this);
    public AlertDialog alertDialog = null;
    public String logTag = "LoginActivity:: ";
    boolean calledFromMain = false;

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        setContentView(R.layout.login);
        prefs = AppPrefs.getInstance(getApplicationContext());

        BmsUtils.setHomepageClickListener(this);

        BmsUtils.appendBmsLog(logTag + "onCreate()");

        // Extras may be null when the screen starts without any; calledFromMain then stays false.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            calledFromMain = bundle.getBoolean("extra_call_from_activity_main", false);
        }

        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getStringExtra("bkav.android.bms.action_change_trusted_phone");
            if (action != null && action.equals("OK")) {
                trustedPhoneChanged = true;
            } else {
                trustedPhoneChanged = false;
            }
        }
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.vui_long_nhap_password));

        TextView phoneInfo = (TextView) findViewById(R.id.tvPhoneInfo);
        // The stored phone number replaces the "XXX" placeholder before HTML parsing; an unset
        // number leaves that spot blank.
        phoneInfo.setText(Html.fromHtml(getString(R.string.tvPhoneInfo).replace("XXX", prefs.getString("HavePhoneNumber", ""))));

        passwordField = (EditText) findViewById(R.id.et_login_pass);

        confirmButton = (Button) findViewById(R.id.btn_confirm_log_ok);
        confirmButton.setText(getString(R.string.login));
        Button registryButton = (Button) findViewById(R.id.btn_regist_login);
        registryButton.setText(getString(R.string.registry_again));

        confirmButton.setOnClickListener(new LoginClickListener2(this));

        // The skip button stays hidden unless this flag is set.
        boolean isSkipRequest = prefs.getBoolean("xac_thuc_chua_co_pass", false);
        if (isSkipRequest) {

            Button skipLoginButton = (Button) findViewById(R.id.btn_skip);
            skipLoginButton.setVisibility(View.VISIBLE);
            skipLoginButton.setText(getString(R.string.nhan_ked_sau));

            skipLoginButton.setOnClickListener(new SkipLoginClickListener(this));
        }
        registryButton.setOnClickListener(new ForgetPassClickListener(this));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // With phoneVerified set and a password stored, the screen finishes and the flag is reset
        // so the next resume is not affected. Because a password is stored, the automatic check
        // below is also skipped.
        if (Account.phoneVerified) {
            String pass = prefs.getString("MD5Pass", "");
            if (pass.length() != 0) {
                Account.phoneVerified = false;
                finish();
            }
        }

        // An automatic check runs only when there is no stored password, no conflict, no pending
        // verification and no skip flag.
        if (prefs.getString("MD5Pass", "").length() == 0
                && !prefs.getBoolean("account conflict", false)
                && !prefs.needsVerification(false)
                && !prefs.getBoolean("xac_thuc_chua_co_pass", false)) {
            if (!BmsUtils.isNetworkConnected(getApplicationContext())) {
                BmsUtils.showNoNetworkDialog(this);
            } else {
                BmsUtils.appendBmsLog(logTag + "onResume: doCheckExistUser");
                // Location 3 uses the background check; any other value, including the unset
                // default 0, uses checkExistUser.
                int location = prefs.getInt("Account's Location", 0);
                if (location != 3) {
                    startVerify();
                } else {
                    startVerifyRetry();
                }
            }
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:

                // Both branches start the next screen and finish; the key event is still passed to
                // super afterward.
                if(calledFromMain) {
                    Intent intent = new Intent(this, BMSActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    BmsUtils.clearCustomerInfo(this);
                    Intent intent = new Intent(this, GetPhoneNumber.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }

        return super.onKeyDown(keycode, e);
    }

    /**
     * Static wrappers let outside classes trigger the private verify methods.
     */
    public static void startVerifyFor(LoginActivity loginActivity) {
        loginActivity.startVerify();
    }

    private void startVerify() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.verifying));
        progressDialog.show();

        AccountCheckHelper.checkExistUser(this, loginCallback);
    }

    public static void startVerifyRetryFor(LoginActivity loginActivity) {
        loginActivity.startVerifyRetry();
    }
    private void startVerifyRetry() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.verifying));
        progressDialog.show();

        AccountCheckHelper.checkExistUserInBackground(this, loginCallback);
    }

    public void closeActivity(View v) {
        // Here an unset flag counts as a skip request, so the counter is decremented.
        boolean isSkipRequest = prefs.getBoolean("xac_thuc_chua_co_pass", true);

        if (isSkipRequest) {
            BmsUtils.appendBmsLog(logTag + "skip::onClick(): lan:"
                    + prefs.getInt("SKIP_LOGIN_COUNTER", 3));
            // The counter starts at 3 when unset and drops by one per skip, so 3 becomes 2 on the
            // first skip; no lower bound is applied here.
            prefs.putInt("SKIP_LOGIN_COUNTER",
                    prefs.getInt("SKIP_LOGIN_COUNTER", 3) - 1);
            prefs.putBoolean("SKIP_LOGIN", true);
        }

        if (!isSkipRequest) {

            boolean conflict = prefs.getBoolean("account conflict", false);
            // On a conflict the launcher home screen is shown and the method returns without
            // finishing this activity.
            if (conflict) {
                // home
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return;
            }
        }
        finish();
    }

    @Override
    protected void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden using the password field's window token before the screen pauses.
        imm.hideSoftInputFromWindow(passwordField.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Each dialog is dismissed only if it exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Logs the call, shows the registering dialog, then starts LoginThread2 with this activity.
     */
    public static void doLogin2(LoginActivity loginActivity) {
        BmsUtils.appendBmsLog(loginActivity.logTag + "doLogin()");
        progressDialog = new ProgressDialog(loginActivity);
        progressDialog.setMessage(loginActivity.getString(R.string.registering));
        progressDialog.show();
        new LoginThread2(loginActivity).start();
    }

    /**
     * finalPassword is passed unchanged to ChangePasswordThread3 while the phone-validation
     * message is shown.
     */
    public static void startPhoneCheck(LoginActivity loginActivity, String finalPassword) {
        progressDialog = new ProgressDialog(loginActivity);
        progressDialog.setMessage(loginActivity.getString(R.string.validating_phone));
        progressDialog.show();
        new ChangePasswordThread3(loginActivity, finalPassword).start();
    }

    public static void startBackgroundTask(LoginActivity loginActivity) {
        // Unlike the other helpers, this one starts its task without a progress dialog.
        new Thread(new ResetPasswordTask(loginActivity)).start();
    }

    /**
     * Each line must split into exactly two ':' tokens. For example, "a:1\nb\nc:2:3" yields only
     * (a, 1): "b" has one token and "c:2:3" has three. StringTokenizer drops empty tokens, so
     * blank lines are skipped and "a::1" still gives (a, 1).
     */
    public static List parseEntries(String value) {
        List list = new ArrayList();
        StringTokenizer entries = new StringTokenizer(value, "\n");
        ResponseEntry entry;
        String s;
        StringTokenizer pair;
        while (entries.hasMoreElements()) {
            entry = null;
            s = entries.nextToken();
            pair = new StringTokenizer(s, ":");
            if (pair.countTokens() != 2) {
                continue;
            }
            entry = new ResponseEntry(pair.nextToken(), pair.nextToken());
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }

}
