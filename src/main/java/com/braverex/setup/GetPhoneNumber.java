package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.braverex.receiver.SendingBroadcastReceiver;
import com.braverex.ui.activity.BMSActivity;

import java.security.SecureRandom;

import unnamed.AlertDialogBuilder;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ConfirmClickListener;
import unnamed.CountryCodeSelectedListener;
import unnamed.DropDownButtonClickListener;
import unnamed.EnableVerifyViewCallback;
import unnamed.GetPhoneNumberHandler;
import unnamed.LoadOldDataRunnable;
import unnamed.LoginLaterClickListener;
import unnamed.PhoneEditorActionListener;
import unnamed.ResetVerifyViewCallback;
import unnamed.SendSmsRunnable;
import unnamed.SmsVerifier;
import unnamed.VerificationCountDownTimer;
import unnamed.VerifyButtonClickListener;

/**
 * Phone-number entry: the user picks a country code and types the number; "verify" sends the
 * verification SMS with a one-time code to the service number and starts the two-minute countdown.
 * The number is stored as "HavePhoneNumber" once the service's reply (or its call) comes in; the
 * account check on the server then decides between login and registration.
 */
public class GetPhoneNumber extends Activity {
    public static String[] countryCodes = {"84", "66", "855", "856", "95", "65", "60", "62", "63", "1", "44", "61", "81", "82", "86", "91"};
    /** Service numbers the verification SMS goes to (short number, full number); a setting sets them. */
    public static String sortedPhoneNumber;
    public static String originalPhoneNumber;
    public static boolean secondNumberSent = false;
    public static boolean networkDialogShown = false;
    /** The number being verified, with its country code. */
    public static String x = "";
    private static boolean callVerifyResult = false;
    private static String namespace = "";
    private static String endpointName = "";

    public AppPrefs prefs;
    public String logTag = "GetPhoneNumber:: ";
    public EditText phoneEditText;
    public TextView countryCodeText;
    public View countryCodeInput;
    Spinner countryCodeSpinner;
    public Button verifyButton;
    public View verifyStatusView;
    public TextView statusText;
    public TextView successText;
    public TextView dotsText;
    public TextView messageText;
    public VerificationCountDownTimer countDownTimer;
    public boolean verifyDone = false;
    public boolean callRequested = false;
    public GetPhoneNumberHandler handler = new GetPhoneNumberHandler(this);
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPrefs.getInstance(getApplicationContext());
        setContentView(R.layout.get_phone_number);

        countryCodeInput = findViewById(R.id.country_code_box);
        countryCodeText = (TextView) findViewById(R.id.country_code_text);
        countryCodeSpinner = (Spinner) findViewById(R.id.country_code_spinner);
        phoneEditText = (EditText) findViewById(R.id.phone_number_input);
        verifyButton = (Button) findViewById(R.id.btn_verify);
        verifyStatusView = findViewById(R.id.verify_status_layout);
        statusText = (TextView) findViewById(R.id.tv_verify_status);
        successText = (TextView) findViewById(R.id.tv_verify_success);
        dotsText = (TextView) findViewById(R.id.tv_verify_dots);
        messageText = (TextView) findViewById(R.id.tv_verify_message);

        String[] labels = new String[countryCodes.length];
        for (int i = 0; i < countryCodes.length; i++) {
            labels[i] = "+" + countryCodes[i];
        }
        countryCodeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        countryCodeSpinner.setOnItemSelectedListener(new CountryCodeSelectedListener(this));
        findViewById(R.id.btn_country_drop_down).setOnClickListener(new DropDownButtonClickListener(this));
        countryCodeText.setText(prefs.getString("countrycode", "+84"));

        verifyButton.setText(getString(R.string.verify_your_info));
        verifyButton.setOnClickListener(new VerifyButtonClickListener(this));
        phoneEditText.setOnEditorActionListener(new PhoneEditorActionListener(this));
        findViewById(R.id.btn_login_later).setOnClickListener(new LoginLaterClickListener(this));
        verifyStatusView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(new LoadOldDataRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissDialog();
        super.onDestroy();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static Spinner getCountryCodeDropDown(GetPhoneNumber activity) {
        return activity.countryCodeSpinner;
    }

    public static void submitPhoneNumber(GetPhoneNumber activity) {
        startVerify(activity);
    }

    /**
     * Checks the typed number (digits only, 8 to 11 of them without the country code and trunk 0),
     * then sends the verification SMS and starts the countdown. A malformed number is refused.
     */
    public static void startVerify(GetPhoneNumber activity) {
        String typed = activity.phoneEditText.getText().toString().trim();
        String national = BmsUtils.normalizePhoneNumber(activity, typed);
        if (!BmsUtils.isNumeric(typed) || national.length() < 8 || national.length() > 11) {
            showMessage(activity, activity.getString(R.string.number_not_valid));
            return;
        }
        if (!BmsUtils.isNetworkConnected(activity) && !networkDialogShown) {
            activity.dialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.not_network_for_verify))
                    .setPositiveButton("OK", new ConfirmClickListener(activity)).show();
            return;
        }
        x = activity.prefs.getString("countrycode", "+84") + national;
        activity.verifyDone = false;
        activity.callRequested = false;
        secondNumberSent = false;
        callVerifyResult = false;
        SmsVerifier.verifyCode = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        SmsVerifier.verifying = true;
        activity.prefs.putBoolean("verifyNumberFailure", false);

        activity.phoneEditText.setEnabled(false);
        activity.verifyStatusView.setVisibility(View.VISIBLE);
        activity.statusText.setText(activity.getString(R.string.verifying_text));
        activity.successText.setText("");
        activity.verifyButton.setText(activity.getString(R.string.cancel));
        activity.countDownTimer = new VerificationCountDownTimer(activity);
        activity.countDownTimer.start();

        String message = "BMS " + x + " " + SmsVerifier.verifyCode;
        PendingIntent sent = PendingIntent.getBroadcast(activity, 0,
                new Intent(activity, SendingBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        BmsUtils.appendBmsLog(activity.logTag + "startVerify():: " + x);
        new Thread(new SendSmsRunnable(activity, SmsManager.getDefault(), message, sent, null,
                originalPhoneNumber)).start();
    }

    /** Called while a call verification is pending: looks again for the service's call or SMS. */
    public static void startVerifyWithNumber(GetPhoneNumber activity, String numbers) {
        activity.prefs.putString("LIST_PHONE_NUMBER_FOR_VERIFY", numbers);
        SmsVerifier.processVerifySms(activity.getApplicationContext());
    }

    public static boolean isCallPending() {
        return callVerifyResult;
    }

    public static void setCallVerifyResult(boolean result) {
        callVerifyResult = result;
    }

    public static boolean hasVerifiedAccount(GetPhoneNumber activity) {
        return activity.prefs.getString("HavePhoneNumber", "").length() > 0;
    }

    public static void showVerifyNumbers(GetPhoneNumber activity, String numbers) {
        final String text = activity.getString(R.string.verify_call_numbers) + " " + numbers.replace(";", " ");
        activity.runOnUiThread(() -> activity.messageText.setText(text));
    }

    public static void resetVerifyUi(GetPhoneNumber activity) {
        SmsVerifier.verifying = false;
        activity.verifyStatusView.setVisibility(View.INVISIBLE);
        activity.verifyButton.setText(activity.getString(R.string.verify_your_info));
    }

    public static void showVerifyFailed(GetPhoneNumber activity) {
        activity.prefs.putBoolean("verifyNumberFailure", true);
        AlertDialogBuilder alert = new AlertDialogBuilder(activity, activity.getString(R.string.verify_failed));
        alert.actionCallback = new EnableVerifyViewCallback(activity);
        alert.show();
    }

    public static void showMessage(GetPhoneNumber activity, String message) {
        AlertDialogBuilder alert = new AlertDialogBuilder(activity, message);
        alert.actionCallback = new ResetVerifyViewCallback(activity);
        alert.show();
    }

    /** The server has no account for this number: registration. */
    public static void handleRequestFailed(GetPhoneNumber activity) {
        SmsVerifier.verifying = false;
        activity.startActivity(new Intent(activity, Account.class));
        activity.finish();
    }

    public static void handleNotRegistered(GetPhoneNumber activity) {
        handleRequestFailed(activity);
    }

    /** The number is verified and its account known: the main screen routes on (login). */
    public static void finishVerification(GetPhoneNumber activity) {
        activity.startActivity(new Intent(activity, BMSActivity.class));
        activity.finish();
    }

    public static String getNamespace() {
        return namespace;
    }

    public static void setNamespace(String value) {
        namespace = value;
    }

    public static void setEndpointName(String value) {
        endpointName = value;
    }

    public static String getSoapActionUri() {
        return namespace + "MakeCall";
    }
}
