package com.braverex.setting;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ChangePassCancelListener;
import unnamed.ChangePassForgotListener;
import unnamed.ChangePassHandler;
import unnamed.ChangePassOkListener;
import unnamed.ChangePasswordThread2;
import unnamed.ResetPasswordRunnable;
import unnamed.ResponseEntry;

/**
 * Changes the account password on the server (ChangePasswordThread2). "Forgot password" makes a new
 * password instead, changes it on the server the same way and, once accepted, sends it to the
 * trusted phone by SMS and/or to the account's e-mail (the two check boxes); ChangePassHandler
 * takes the answers.
 */
public class ChangePassActivity extends Activity {
    public static ProgressDialog progressDialog;
    public AppPrefs prefs;
    public ChangePassHandler passwordHandler = new ChangePassHandler(this);
    public AlertDialog alertDialog;
    /** The new password's stored hash ("MD5Pass" once the server accepts). */
    public String confirmPassword;
    /** The new password itself. */
    public String extraText;
    /** The new password's stored hash, for the forgotten-password path. */
    public String extraValue;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    EditText oldPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    boolean forgotten = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.getInstance(getApplicationContext());
        setContentView(R.layout.change_pass);
        oldPasswordField = (EditText) findViewById(R.id.et_old_pass);
        newPasswordField = (EditText) findViewById(R.id.et_new_pass);
        confirmPasswordField = (EditText) findViewById(R.id.et_confirm_new_pass);
        firstCheckBox = (CheckBox) findViewById(R.id.cb_send_email);
        secondCheckBox = (CheckBox) findViewById(R.id.cb_send_trusted_phone);
        findViewById(R.id.btn_change_pass_ok).setOnClickListener(new ChangePassOkListener(this));
        findViewById(R.id.btn_change_pass_cancel).setOnClickListener(new ChangePassCancelListener(this));
        findViewById(R.id.btn_change_pass_forgot).setOnClickListener(new ChangePassForgotListener(this));
    }

    static String localHash(String password) {
        return BmsUtils.md5Hex(("SALT_PREFIX" + password + "SALT_SUFFIX").getBytes());
    }

    public void okButtonOnClick(View view) {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        if (!localHash(oldPassword).equals(prefs.getString("MD5Pass", ""))) {
            BmsUtils.showToast(this, getString(R.string.invalid_password), Toast.LENGTH_SHORT);
        } else if (newPassword.length() < 6) {
            BmsUtils.showToast(this, getString(R.string.bms_error_password_lenght), Toast.LENGTH_SHORT);
        } else if (!newPassword.equals(confirmPasswordField.getText().toString())) {
            BmsUtils.showToast(this, getString(R.string.bms_error_password_mismatch), Toast.LENGTH_SHORT);
        } else {
            forgotten = false;
            send(newPassword);
        }
    }

    public void forgotPassButtonOnClick(View view) {
        forgotten = true;
        send(String.valueOf(100000 + new SecureRandom().nextInt(900000)));
    }

    private void send(String newPassword) {
        extraText = newPassword;
        confirmPassword = localHash(newPassword);
        extraValue = confirmPassword;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        new ChangePasswordThread2(this, newPassword).start();
    }

    /** True on the forgotten-password path, where the new password is sent out instead of shown. */
    public static boolean isUpdating(ChangePassActivity activity) {
        return activity.forgotten;
    }

    /** Asks the server to send the new password to the account's e-mail. */
    public static void startPasswordUpdate(ChangePassActivity activity) {
        new Thread(new ResetPasswordRunnable(activity)).start();
    }

    public static List<ResponseEntry> parseEntries(String response) {
        List<ResponseEntry> list = new ArrayList<>();
        StringTokenizer lines = new StringTokenizer(response, "\n");
        while (lines.hasMoreTokens()) {
            StringTokenizer pair = new StringTokenizer(lines.nextToken(), ":");
            if (pair.countTokens() == 2) {
                list.add(new ResponseEntry(pair.nextToken(), pair.nextToken()));
            }
        }
        return list;
    }
}
