package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import unnamed.AccountMessageHandler;
import unnamed.AccountSaveListener;
import unnamed.AppPrefs;
import unnamed.EmptyDialogListener;
import unnamed.PasswordConfirmListener;
import unnamed.PrimaryCodeWatcher;
import unnamed.RegisterClickListener;
import unnamed.RegistrationThread;
import unnamed.SecondaryCodeWatcher;

/**
 * Account registration for the verified number. Step one takes the password twice
 * (PasswordConfirmListener); step two the customer's name, a trusted number and an e-mail
 * (AccountSaveListener), then RegistrationThread posts the account to the server and
 * AccountMessageHandler stores it ("MD5Pass", "Have2PhoneNumber", "BMISEmail") on success. A licence
 * key can also be entered in three fields of four characters (RegisterClickListener).
 */
public class Account extends Activity {
    private static final List<String> COMMON_PASSWORDS = Arrays.asList("123456", "1234567", "12345678",
            "123456789", "111111", "000000", "123123", "654321", "abcdef", "abc123", "password", "qwerty");

    private static AppPrefs prefs;
    /** The account's number ("username" on the server). */
    private static String phoneNumber = "";
    /** The trusted number. */
    private static String accountKey = "";
    /** The customer's name. */
    private static String userName = "";
    /** The e-mail address. */
    private static String deviceId = "";
    /** The password, and its repetition. */
    private static String emailAddress = "";
    private static String verifyCode = "";
    /** The number typed in the form, sent as "edPhoneNumber". */
    private static String pendingCode = "";
    /** Filled in the login form when the user comes back to it. */
    public static String presetNumber = "";
    /** The password step is done and the details step shown. */
    public static boolean phoneVerified = false;

    public AccountMessageHandler handler = new AccountMessageHandler(this);
    ProgressDialog progressDialog;
    EditText passwordField;
    EditText confirmField;
    EditText nameField;
    EditText trustedPhoneField;
    EditText emailField;
    EditText pinField1;
    EditText pinField2;
    EditText pinField3;
    View mainLayout;
    View verifyLayout;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.getInstance(getApplicationContext());
        setContentView(R.layout.account);
        titleView = (TextView) findViewById(R.id.tv_account_title);
        mainLayout = findViewById(R.id.account_password_layout);
        verifyLayout = findViewById(R.id.account_info_layout);
        passwordField = (EditText) findViewById(R.id.et_account_password);
        confirmField = (EditText) findViewById(R.id.et_account_repassword);
        nameField = (EditText) findViewById(R.id.et_account_name);
        trustedPhoneField = (EditText) findViewById(R.id.et_account_trusted_phone);
        emailField = (EditText) findViewById(R.id.et_account_email);
        pinField1 = (EditText) findViewById(R.id.et_key_1);
        pinField2 = (EditText) findViewById(R.id.et_key_2);
        pinField3 = (EditText) findViewById(R.id.et_key_3);

        titleView.setText(getString(R.string.register_title_text));
        verifyLayout.setVisibility(View.GONE);
        phoneVerified = false;
        findViewById(R.id.btn_account_next).setOnClickListener(new PasswordConfirmListener(this));
        findViewById(R.id.btn_account_save).setOnClickListener(new AccountSaveListener(this));
        pinField1.addTextChangedListener(new PrimaryCodeWatcher(this));
        pinField2.addTextChangedListener(new SecondaryCodeWatcher(this));
        findViewById(R.id.btn_account_key).setOnClickListener(new RegisterClickListener(this));
    }

    /** Sends the registration with a progress dialog; the handler takes the server's answer. */
    public static void startVerification(Account account) {
        pendingCode = phoneNumber;
        account.progressDialog = new ProgressDialog(account);
        account.progressDialog.setMessage(account.getString(R.string.bms_sending));
        account.progressDialog.show();
        new RegistrationThread(account).start();
    }

    public static void showErrorDialog(Account account, String message) {
        new AlertDialog.Builder(account).setMessage(message)
                .setPositiveButton("OK", new EmptyDialogListener(account)).show();
    }

    public static boolean isCommonPassword(String password) {
        return COMMON_PASSWORDS.contains(password.toLowerCase());
    }

    public static AppPrefs getPrefs() { return prefs; }
    public static String getPhoneNumber() { return phoneNumber; }
    public static void setPhoneNumber(String value) { phoneNumber = value; }
    public static String getAccountKey() { return accountKey; }
    public static void setAccountKey(String value) { accountKey = value; }
    public static String getUserName() { return userName; }
    public static void setUserName(String value) { userName = value; }
    public static String getAccountEmail() { return deviceId; }
    public static void setAccountEmail(String value) { deviceId = value; }
    public static String getEmailAddress() { return emailAddress; }
    public static void setEmailAddress(String value) { emailAddress = value; }
    public static String getVerifyCode() { return verifyCode; }
    public static void setVerifyCode(String value) { verifyCode = value; }
    public static String getPendingCode() { return pendingCode; }

    public static ProgressDialog getProgressDialog(Account account) { return account.progressDialog; }
    public static void setProgressDialog(Account account, ProgressDialog dialog) { account.progressDialog = dialog; }
    public static EditText getPhoneEdit(Account account) { return account.passwordField; }
    public static EditText getConfirmPhoneEdit(Account account) { return account.confirmField; }
    public static EditText getPasswordEdit(Account account) { return account.nameField; }
    public static EditText getPhoneContactEdit(Account account) { return account.trustedPhoneField; }
    public static EditText getEmailEdit(Account account) { return account.emailField; }
    public static EditText getPinEdit(Account account) { return account.pinField1; }
    public static EditText getSecondPinEdit(Account account) { return account.pinField2; }
    public static EditText getThirdPinEdit(Account account) { return account.pinField3; }
    public static View getMainLayout(Account account) { return account.mainLayout; }
    public static View getVerifyLayout(Account account) { return account.verifyLayout; }
    public static TextView getTitleView(Account account) { return account.titleView; }
}
