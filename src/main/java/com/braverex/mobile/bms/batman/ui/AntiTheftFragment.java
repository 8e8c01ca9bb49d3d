/*
 * Shows either a password login panel or a panel of anti-theft feature checkboxes, and picks
 * between them from a stored "LoginOk" flag each time the fragment resumes. Login compares an MD5
 * of the wrapped entry with a stored hash, falls back to the PIN when the PIN feature is on, and
 * otherwise hands the entry to a reset controller. Checkbox values come from the feature
 * preferences store, and changes go to listener objects that reach the fragment's private views
 * through static accessors. A nested handler on the main looper starts trusted-number updates on
 * worker threads and turns the server's reply into preference changes, a progress dialog and
 * alerts.
 */
package com.braverex.mobile.bms.batman.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import unnamed.BmsUtils;
import unnamed.PasswordResetController;
import unnamed.AppPrefs;
import unnamed.FragmentHintWatcher;
import unnamed.FocusHideKeyboardListener;
import unnamed.FragmentClickListener;
import unnamed.FragmentToggleListener;
import unnamed.PinCreateCallback;
import unnamed.OpenLocationLogListener;
import unnamed.AntiTheftCheckedListener;
import unnamed.ApplyClickListener;
import unnamed.FragmentActionListener;
import unnamed.SubmitClickListener;
import unnamed.SubmitEditorActionListener;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import unnamed.ServerConfig;
import unnamed.StringCipher;
import unnamed.HandlerMessageRunnable;
import unnamed.HandlerMessageRunnableAlt;
import unnamed.HandlerDialogClickListener;

public class AntiTheftFragment extends Fragment {

    /**
     * Shared with the nested handler through getLogger(), so both classes log under the same tag.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("AntiTheftFragment");
    /**
     * Filled lazily by getAntiTheftPrefs(); onActivityResult reads the field directly and relies
     * on onCreateView having already filled it through initValueViewItemOption().
     */
    public AntiTheftPreferencesManager antiTheftPreferences;
    private EditText etPassword;
    private Button bLogin;
    private Button bChangePin;
    private Button bForgetPass;
    private LinearLayout llPinCode;
    private ImageButton bMainHelp;
    private CheckBox cbPinCode;
    private CheckBox cbTrustedPhone;
    private CheckBox cbLocation;
    private CheckBox cbWipe;
    private CheckBox cbScream;
    private CheckBox cbLock;
    private CheckBox cbCallLog;
    private CheckBox cbCapture;
    private CheckBox cbBackup;
    private CheckBox cbSimAlert;
    private CheckBox cbAntiUninstall;
    private RelativeLayout rlLoginAntiTheft;
    private RelativeLayout rlMainAntiTheft;

    /**
     * Supplied from outside through setHandler(); close() posts what=1 to it and skips the message
     * while it is null.
     */
    private Handler mHandler;
    /**
     * Only setOpened() writes this flag, and closing it also hides the soft keyboard.
     */
    private boolean isOpened = false;
    private InputMethodManager inputMethodManager;
    private AppPrefs mBmsPreference;
    /**
     * Created in onCreateView, so getFragmentHandler() returns null before the view exists.
     */
    private AntiTheftFragmentHandler mFragmentHandler;

    // Static accessors used by the listener and handler classes.
    public static EditText getPasswordInput(AntiTheftFragment fragment) {
        return fragment.etPassword;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static void dispatchPinCodeCheckedChanged(AntiTheftFragment fragment, boolean isChecked) {
        fragment.onPinCodeCheckBoxCheckedChanged(isChecked);
    }

    public static InputMethodManager getInputMethodManager(AntiTheftFragment fragment) {
        return fragment.inputMethodManager;
    }

    public static void openChangePin(AntiTheftFragment fragment) {
        fragment.startChangePin();
    }

    public static CheckBox getCbPinCode(AntiTheftFragment fragment) {
        return fragment.cbPinCode;
    }

    public static CheckBox getCbTrustedPhone(AntiTheftFragment fragment) {
        return fragment.cbTrustedPhone;
    }

    public static CheckBox getCbSimAlert(AntiTheftFragment fragment) {
        return fragment.cbSimAlert;
    }

    public static void performLogin(AntiTheftFragment fragment) {
        fragment.login();
    }

    public static RelativeLayout getLoginLayout(AntiTheftFragment fragment) {
        return fragment.rlLoginAntiTheft;
    }

    public static RelativeLayout getMainLayout(AntiTheftFragment fragment) {
        return fragment.rlMainAntiTheft;
    }

    public static void showHelp(AntiTheftFragment fragment) {
        fragment.help();
    }

    public static CheckBox getCbLocation(AntiTheftFragment fragment) {
        return fragment.cbLocation;
    }

    public static CheckBox getCbWipe(AntiTheftFragment fragment) {
        return fragment.cbWipe;
    }

    public static CheckBox getCbScream(AntiTheftFragment fragment) {
        return fragment.cbScream;
    }

    public static CheckBox getCbLock(AntiTheftFragment fragment) {
        return fragment.cbLock;
    }

    public static CheckBox getCbCallLog(AntiTheftFragment fragment) {
        return fragment.cbCallLog;
    }

    public static CheckBox getCbCapture(AntiTheftFragment fragment) {
        return fragment.cbCapture;
    }

    public static CheckBox getCbBackup(AntiTheftFragment fragment) {
        return fragment.cbBackup;
    }

    public static CheckBox getCbAntiUninstall(AntiTheftFragment fragment) {
        return fragment.cbAntiUninstall;
    }

    public static AppPrefs getBmsPreference(AntiTheftFragment fragment) {
        // Goes through the lazy getPreference() rather than the field, so callers get an instance
        // even before the fragment has read any preference itself.
        return fragment.getPreference();
    }

    public static AntiTheftFragmentHandler getFragmentHandler(AntiTheftFragment fragment) {
        // Null until onCreateView has run.
        return fragment.mFragmentHandler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * The null check on inputMethodManager also protects etPassword, because onCreateView assigns
     * both; before that, closing only records the flag.
     */
    public void setOpened(final boolean opened) {
        isOpened = opened;
        if (!isOpened && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etPassword.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public AntiTheftPreferencesManager getAntiTheftPrefs() {
        // The first call needs a context, so calling this before the fragment is attached passes a
        // null context to getInstance.
        if (antiTheftPreferences == null) {
            antiTheftPreferences = AntiTheftPreferencesManager.getInstance(getContext());
        }
        return antiTheftPreferences;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The handler constructor reads getActivity().getMainLooper() and getContext(), so it has
        // to be created while the fragment is attached, as it is here.
        mFragmentHandler = new AntiTheftFragmentHandler(this);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both panels live in one layout; showViewLogin and showViewMain switch between them by
        // visibility only.
        View v = inflater.inflate(R.layout.fragment_anti_theft, container, false);
        rlLoginAntiTheft = (RelativeLayout) v.findViewById(R.id.rl_anti_theft_login);
        rlMainAntiTheft = (RelativeLayout) v.findViewById(R.id.rl_anti_theft_main);

        initViewItemLogin(v);
        // Must run after the two panel lookups above, because later visibility switches use those
        // fields.
        initViewItemOption(v);

        return v;
    }

    private AppPrefs getPreference() {
        if (mBmsPreference == null) {
            mBmsPreference = AppPrefs.getInstance(getContext());
        }
        return mBmsPreference;
    }

    private void initViewItemLogin(final View view) {
        etPassword = (EditText) view.findViewById(R.id.edit_text_password);
        bLogin = (Button) view.findViewById(R.id.login_button);
        bForgetPass = (Button) view.findViewById(R.id.forgot_password_button);

        // Starts each new view with an empty field, whatever text the widget held before.
        etPassword.setText("");
        etPassword.addTextChangedListener(new FragmentHintWatcher(this));
        etPassword.setOnEditorActionListener(new SubmitEditorActionListener(this, (byte) 0));
        etPassword.setOnFocusChangeListener(new FocusHideKeyboardListener(this));
        bLogin.setOnClickListener(new SubmitClickListener(this, (byte) 0));
        // Login can be submitted from the keyboard action or from the button, and both listeners
        // are given this fragment so they can call back through the static accessors.
        bForgetPass.setOnClickListener(new ApplyClickListener(this, (byte) 0));
    }

    private void initViewItemOption(final View view) {
        bMainHelp = (ImageButton) view.findViewById(R.id.button_main_help);
        llPinCode = (LinearLayout) view.findViewById(R.id.layout_pin_code);
        bChangePin = (Button) view.findViewById(R.id.button_change_pin);
        cbPinCode = (CheckBox) view.findViewById(R.id.checkbox_pin_code);
        cbTrustedPhone = (CheckBox) view.findViewById(R.id.checkbox_trusted_phone);
        cbLocation = (CheckBox) view.findViewById(R.id.checkbox_location);
        cbWipe = (CheckBox) view.findViewById(R.id.checkbox_wipe);
        cbScream = (CheckBox) view.findViewById(R.id.checkbox_scream);
        cbLock = (CheckBox) view.findViewById(R.id.checkbox_lock);
        cbCallLog = (CheckBox) view.findViewById(R.id.checkbox_call_log);
        cbCapture = (CheckBox) view.findViewById(R.id.checkbox_capture);
        cbBackup = (CheckBox) view.findViewById(R.id.checkbox_backup);
        cbSimAlert = (CheckBox) view.findViewById(R.id.checkbox_sim_alert);
        cbAntiUninstall = (CheckBox) view.findViewById(R.id.checkbox_device_admin);

        // Hides the device-admin checkbox entirely when the stored flag says the feature is
        // disabled; its value and listener are still set up below.
        if (AppPrefs.getInstance(getContext()).isAntiUninstallDisabled(false)) {
            cbAntiUninstall.setVisibility(View.GONE);
        } else {
            cbAntiUninstall.setVisibility(View.VISIBLE);
        }
        // Saved values are loaded before any OnCheckedChangeListener is attached, so this first
        // load does not fire the listeners; later reloads from showViewMain do fire them for any
        // box whose value changes.
        initValueViewItemOption();
        bMainHelp.setOnClickListener(new FragmentActionListener(this, (byte) 0));
        LinearLayout llShowLocation = (LinearLayout) view.
                findViewById(R.id.ll_fragment_anti_theft_view_log_location);
        // The whole row opens the location log, not only a button inside it.
        llShowLocation.setOnClickListener(new OpenLocationLogListener(this, (byte) 0));
        bChangePin.setOnClickListener(new FragmentClickListener(this));

        // The PIN box has its own listener, which leads to onPinCodeCheckBoxCheckedChanged; each
        // other box gets one shared listener type that is given the box it belongs to.
        cbPinCode.setOnCheckedChangeListener(new FragmentToggleListener(this));
        cbTrustedPhone.setOnCheckedChangeListener(new AntiTheftCheckedListener(this,
                cbTrustedPhone));
        cbLocation.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbLocation));
        cbWipe.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbWipe));
        cbScream.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbScream));
        cbLock.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbLock));
        cbCallLog.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbCallLog));
        cbCapture.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbCapture));
        cbBackup.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbBackup));
        cbSimAlert.setOnCheckedChangeListener(new AntiTheftCheckedListener(this, cbSimAlert));
        cbAntiUninstall.setOnCheckedChangeListener(new AntiTheftCheckedListener(this,
                cbAntiUninstall));

    }

    /**
     * Each box mirrors one feature key in the preferences store; the PIN box is not set here
     * because showViewMain sets it separately.
     */
    private void initValueViewItemOption() {
        cbTrustedPhone.setChecked(getAntiTheftPrefs().isEnableFeature(
                "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"));
        cbLocation.setChecked(getAntiTheftPrefs().isEnableFeature("UseLocationRemote"));
        cbWipe.setChecked(getAntiTheftPrefs().isEnableFeature("UseWipeRemote"));
        cbScream.setChecked(getAntiTheftPrefs().isEnableFeature("SCREAMMODE"));
        cbLock.setChecked(getAntiTheftPrefs().isEnableFeature("UseLockRemote"));
        cbCallLog.setChecked(getAntiTheftPrefs().isEnableFeature("UseCallLog"));
        cbCapture.setChecked(getAntiTheftPrefs().isEnableFeature("TakePictureMode"));
        cbBackup.setChecked(getAntiTheftPrefs().isEnableFeature("BackupDataMode"));
        cbSimAlert.setChecked(getAntiTheftPrefs().isEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION"));
        cbAntiUninstall.setChecked(getAntiTheftPrefs().isEnableFeature(
                "DeviceAdmin"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume means a login state changed elsewhere, or one set by
        // login(), decides the panel when the user comes back to the fragment.
        showViewContent();
    }

    public void showViewContent() {
        // Only the exact value 1 counts as logged in; a missing key reads as 0 and shows the login
        // panel.
        if (getPreference().getInt("LoginOk", 0) == 1) {
            showViewMain();
        } else {
            showViewLogin();
        }
    }

    private void showViewLogin() {
        rlLoginAntiTheft.setVisibility(View.VISIBLE);
        rlMainAntiTheft.setVisibility(View.GONE);
    }

    public void showViewMain() {
        // The image is looked up by resource name in the host activity's views, not in this
        // fragment's layout, so it is hidden only when the activity actually contains that id.
        ImageView ivFp = (ImageView) getActivity().findViewById(getResources().getIdentifier(
                "iv_layout_anti_theft_fingerprint", "id", getActivity().getPackageName()));
        if (ivFp != null) {
            ivFp.setVisibility(View.GONE);
        }
        rlLoginAntiTheft.setVisibility(View.GONE);
        rlMainAntiTheft.setVisibility(View.VISIBLE);
        boolean isEnablePinCode = getAntiTheftPrefs().
                isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE");
        String strPinCode = getAntiTheftPrefs().getPinCode();
        // The PIN row is only ever made visible here, never hidden: a stored "1234" shows it,
        // while null or "123" leaves its current visibility unchanged.
        if (strPinCode != null && strPinCode.length() == 4) {
            llPinCode.setVisibility(View.VISIBLE);
        }
        cbPinCode.setChecked(isEnablePinCode);
        // Runs with the listeners attached, so a value that differs from the box's current state
        // is passed on to that box's listener.
        initValueViewItemOption();
    }

    public void clearPassword() {
        if (etPassword != null) {
            etPassword.setText("");
        }
    }

    public void updateLanguage() {
        if (bLogin != null) {
            // Reapplies the localized labels after a language change; the null checks cover calls
            // made before onCreateView.
            bLogin.setText(R.string.login);
        }
        if (bForgetPass != null) {
            bForgetPass.setText(R.string.forgot_pass);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void startChangePin() {
        // Opens the numpad in PIN-creation mode with a plain startActivity, so no result comes
        // back to onActivityResult from this launch.
        Intent i = new Intent(getContext(), NumpadActivity.class);
        i.setAction("com.braverex.mobile.bms.batman.action.CREATE_PIN");
        startActivity(i);
    }

    private void close() {
        LOGGER.debug("close()");

        if (getHandler() != null) {
            // what=1 is the only message this fragment sends to the outside handler.
            Message closeMsg = getHandler().obtainMessage(1);
            getHandler().sendMessage(closeMsg);
        }

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etPassword.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void help() {
        LOGGER.debug("help()");
        Intent intent = new Intent();
        // The target activity is named by a string, so the help screen's class is not referenced
        // in code here.
        intent.setClassName(getContext(), "com.braverex.ui.activity.HelpActivity");
        String strPinCode = getAntiTheftPrefs().getPinCode();
        // Uses the same four-character test as showViewMain to choose between the help text for
        // the PIN case and the general help text.
        if (strPinCode != null && strPinCode.length() == 4) {
            intent.putExtra("bms.main.help_content", getString(R.string.help_anti_theft_pin));
        } else {
            intent.putExtra("bms.main.help_content", getString(R.string.help_anti_theft));
        }
        intent.putExtra("bms.main.help_title", getString(R.string.help));
        // Needed because the fragment's context may not be an activity context when starting the
        // help screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    private void login() {
        LOGGER.debug("login()");
        String sPassword;
        // The broadcast is sent only when a password hash has been stored, before the entry is
        // checked, so it goes out whether or not the login succeeds.
        if (getPreference().getString("MD5Pass", "").length() > 0) {
            LocalBroadcastManager mBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            Intent intent = new Intent("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
            Bundle extra = new Bundle();
            intent.putExtras(extra);
            mBroadcastManager.sendBroadcast(intent);
        }
        sPassword = etPassword.getText().toString();
        // The field is cleared before the check, so the typed entry leaves the screen on every
        // path below.
        clearPassword();
        String md5Pass = getPreference().getString("MD5Pass", "");
        // The stored hash is computed over the password wrapped in a fixed prefix and suffix.
        if (BmsUtils.md5Hex(("SALT_PREFIX" + sPassword
                + "SALT_SUFFIX").getBytes()).equals(md5Pass)) {
            // Storing LoginOk=1 makes showViewContent open the main panel directly on later
            // resumes; the entry is kept under PLAIN_TEXT_PASS because updateTrustedNumber sends
            // it to the server.
            getPreference().putInt("LoginOk", 1);
            getPreference().putString("PLAIN_TEXT_PASS", sPassword);
            showViewMain();
        } else {
            // A matching PIN opens the main panel without setting LoginOk, so the next resume
            // shows the login panel again.
            if (getAntiTheftPrefs().isEnableFeature(
                    "com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE") && sPassword.
                    equals(getAntiTheftPrefs().getPinCode())) {
                showViewMain();
            } else {
                // When the fragment is detached, a wrong entry does nothing further.
                if (getActivity() != null) {
                    PasswordResetController mPasswordResetController = new PasswordResetController(
                            getActivity(), sPassword, rlLoginAntiTheft, rlMainAntiTheft);
                    // The controller is given both panels, so it may switch between them itself
                    // after its own check.
                    mPasswordResetController.checkPassword();
                }
            }
        }
    }

    private void onPinCodeCheckBoxCheckedChanged(final boolean isChecked) {
        if (isChecked) {
            // The row is shown first and hidden again below when no valid PIN exists yet, so a
            // stored four-character PIN leaves it visible.
            llPinCode.setVisibility(View.VISIBLE);
            String strPin = getAntiTheftPrefs().getPinCode();
            if (strPin == null || strPin.length() != 4) {
                llPinCode.setVisibility(View.GONE);
                // Without a four-character PIN, the user gets an info dialog whose callback
                // handles creating one; the feature flag itself is not enabled in this method.
                BmsUtils.showDialogWithCallback(getActivity(),
                        getString(R.string.msg_pin_info), new PinCreateCallback(this));

            }
        } else {
            llPinCode.setVisibility(View.GONE);
            // Unchecking turns the feature off at once, while checking relies on other code to
            // turn it on.
            getAntiTheftPrefs().setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case NumpadActivity.REQUEST_CODE_CREATE_PIN:
                // Any result other than RESULT_OK, including a cancel, unchecks the PIN box and
                // hides its row.
                if (resultCode != Activity.RESULT_OK) {
                    cbPinCode.setChecked(false);
                    llPinCode.setVisibility(View.GONE);
                } else {
                    cbPinCode.setChecked(true);
                    llPinCode.setVisibility(View.VISIBLE);
                    // After a PIN is created, help() shows the PIN version of the help text, since
                    // a PIN now exists.
                    help();
                }
                break;
            case 2812:
                // For this request code, RESULT_OK turns the device-admin feature on and any other
                // result turns it off, keeping the checkbox and the stored flag the same.
                if (resultCode == Activity.RESULT_OK) {
                    cbAntiUninstall.setChecked(true);
                    antiTheftPreferences.setEnableFeature("DeviceAdmin", true);
                } else {
                    cbAntiUninstall.setChecked(false);
                    antiTheftPreferences.setEnableFeature("DeviceAdmin", false);
                }
                break;
            case 28121:
                // This request code maps the other way: RESULT_OK turns the feature off and any
                // other result leaves it on.
                if (resultCode == Activity.RESULT_OK) {
                    cbAntiUninstall.setChecked(false);
                    antiTheftPreferences.setEnableFeature("DeviceAdmin", false);
                } else {
                    cbAntiUninstall.setChecked(true);
                    antiTheftPreferences.setEnableFeature("DeviceAdmin", true);
                }
                break;
            default:
                break;
        }
        // Runs after the local handling for every request code, including ones not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public EditText getEditTextPassword() {
        return etPassword;
    }


    /**
     * A Handler for obtain message from {@link AntiTheftFragment}.
     */
    public static class AntiTheftFragmentHandler extends Handler {

        /**
         * Log tag
         */
        public static final String TAG = "AntiTheftFragmentHandler";

        /**
         * These values travel in Message.obj: SUCCESS goes with what=3, and the other three go
         * with what=4 so processUpdateTrustedNumberFailed can tell the failure cases apart.
         */
        private static final String SUCCESS = "changePhoneSuccess";
        private static final String ERROR_NONE_RESPONSE = "-1";
        private static final String ERROR_CLIENT_IMEI_DOESNT_MATCH = "-2";
        private static final String ERROR_UNKNOWN = "changePhoneFailure";

        /**
         * Taken from the fragment when the handler is built; the handler keeps referring to that
         * fragment for as long as it exists.
         */
        private Context mContext;
        private AntiTheftFragment mAntiTheftFragment;
        private AppPrefs mBMSPreferenceManager;
        /**
         * Built once and reused, so each what=6 shows this same dialog and each what=7 dismisses
         * it.
         */
        ProgressDialog progressDialog;

        /**
         * Lets other classes run the private updateTrustedNumber, which makes a blocking HTTP
         * request and so belongs on a worker thread like the ones handleMessage starts for cases 2
         * and 5.
         */
        public static void startUpdateTrustedNumber(AntiTheftFragmentHandler handler,
                                                    String trustedNumber) {
            handler.updateTrustedNumber(trustedNumber);
        }

        AntiTheftFragmentHandler(@NonNull AntiTheftFragment antiTheftFragment) {
            // Bound to the main looper, so messages sent from worker threads, such as the progress
            // and result messages in updateTrustedNumber, are handled on the UI thread where
            // dialogs and checkboxes may be touched.
            super(antiTheftFragment.getActivity().getMainLooper());
            mAntiTheftFragment = antiTheftFragment;
            mContext = mAntiTheftFragment.getContext();
            mBMSPreferenceManager = AppPrefs.getInstance(mContext);
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(mContext.getString(R.string.changing));
        }

        @Override
        public void handleMessage(final Message msg) {
            // Every message's obj is cast to String here, whatever its what code.
            String strTrustedNumber = (String) msg.obj;
            switch (msg.what) {
                case 2:
                    // A null or empty number starts no thread; cases 2 and 5 differ only in which
                    // runnable they start with the number.
                    if (strTrustedNumber != null && !"".equals(strTrustedNumber)) {
                        new Thread(new HandlerMessageRunnable(this, strTrustedNumber)).start();
                    }
                    break;
                case 3:
                    // Success turns on both the trusted-number and SIM-notification features, and
                    // reads the number back from the store, where updateTrustedNumber saved it
                    // before sending what=3.
                    mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                            "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                    mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                            "com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
                    Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                    intent.putExtra("bms_number", mAntiTheftFragment.getAntiTheftPrefs().
                            getTrustedNumber(""));
                    mAntiTheftFragment.getActivity().sendBroadcast(intent);
                    alertMessage(
                            mAntiTheftFragment.getActivity().getString(R.string.change_2phone_success)
                    );
                    break;
                case 4://change phone failed
                    processUpdateTrustedNumberFailed(msg);
                    break;
                case 5:
                    if (strTrustedNumber != null && !"".equals(strTrustedNumber)) {
                        new Thread(new HandlerMessageRunnableAlt(this, strTrustedNumber)).start();
                    }
                    break;
                // Cases 6 and 7 show and dismiss the shared progress dialog, bracketing the
                // network call.
                case 6:
                    progressDialog.show();
                    break;
                case 7:
                    progressDialog.dismiss();
                    break;
                default:
                    break;

            }
        }

        /**
         * For the three known codes this ends in the generic failure alert; for any other code no
         * alert appears, but in both cases both features are turned off afterwards.
         */
        private void processUpdateTrustedNumberFailed(final Message msg) {
            String errorMessage = (String) msg.obj;
            Message dialog;
            switch (errorMessage) {
                case ERROR_NONE_RESPONSE:
                case ERROR_CLIENT_IMEI_DOESNT_MATCH:
                    dialog = new Message();
                    Bundle extra = new Bundle();
                    extra.putCharSequence("data", String.valueOf(msg.arg1));
                case ERROR_UNKNOWN:
                    dialog = new Message();
                    extra = new Bundle();
                    extra.putCharSequence("data", ERROR_UNKNOWN);
                    dialog.setData(extra);
                    alertMessage(mAntiTheftFragment.getActivity().getString(R.string.unsuccess));
                    break;
                default:
                    break;
            }
            //setting on/off checkbox
            mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                    "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
            // Unchecking the boxes keeps the UI in line with the flags just written, and it also
            // fires those boxes' change listeners.
            AntiTheftFragment.getCbTrustedPhone(mAntiTheftFragment).setChecked(false);
            mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                    "com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);
            AntiTheftFragment.getCbSimAlert(mAntiTheftFragment).setChecked(false);
        }

        public void alertMessage(String errMsg) {
            AlertDialog.Builder alertErr = new AlertDialog.Builder(mAntiTheftFragment.getActivity());
            alertErr.setTitle(mAntiTheftFragment.getActivity().getString(R.string.title));
            alertErr.setMessage(errMsg);
            // The OK button gets a listener that holds this handler.
            alertErr.setPositiveButton("OK", new HandlerDialogClickListener(this));
            alertErr.show();
        }

        /**
         * Called off the UI thread. It shows progress with what=6, posts a form-encoded request,
         * dismisses progress with what=7, then reports the outcome as what=3 or what=4.
         */
        private void updateTrustedNumber(@NonNull String trustedNumber) {
            PreferenceManager.getDefaultSharedPreferences(mContext);
            sendMessage(obtainMessage(6));
            String params;
            try {
                // Each value is URL-encoded in UTF-8, so a number such as "+84 9" is sent as
                // "%2B84+9"; the "emei" field carries the new trusted number and "imei" carries
                // the device's own identifier.
                params = "username="
                        + URLEncoder.encode(mBMSPreferenceManager.getString("HavePhoneNumber", ""),
                        "utf-8")
                        + "&password="
                        + URLEncoder.encode(mBMSPreferenceManager.
                                getString("PLAIN_TEXT_PASS", ""),
                        "utf-8")
                        + "&emei=" + URLEncoder.encode(trustedNumber,
                        "utf-8")
                        + "&imei=" + URLEncoder.encode(BmsUtils.getImei(mContext),
                        "utf-8");
            } catch (UnsupportedEncodingException e) {
                AntiTheftFragment.getLogger().error("Error while build params. Should never happen.", e);
                // UTF-8 is always supported by the Java platform, so this branch cannot be reached
                // in practice.
                sendMessage(obtainMessage(4));
                return;
            }
            // The endpoint is decrypted on first use and cached in a static field, so later calls
            // in the same process reuse it.
            if (ServerConfig.changePhoneUrl == null) {
                ServerConfig.changePhoneUrl = StringCipher.decrypt(
                        "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM9902tyVKT6k9rVEeTLEk+g=");
            }
            String response = BmsUtils.postHttpsRequest(ServerConfig.changePhoneUrl, params);
            // Dismissal is sent right after the request returns, so the dialog closes whatever the
            // reply turns out to be.
            sendMessage(obtainMessage(7));

            // A null or empty reply is reported as code "-1".
            if (response == null || "".equals(response)) {
                AntiTheftFragment.getLogger().error("Response is null or empty.");
                Message msg = obtainMessage(4);
                msg.obj = ERROR_NONE_RESPONSE;
                sendMessage(msg);
                return;
            }

            // This prefix check runs on the reply as received, before it is lowercased below, and
            // is reported as code "-2".
            if (response.startsWith("result:imei:0")) {
                AntiTheftFragment.getLogger().error("IMEIs don't match.");
                Message msg = obtainMessage(4);
                msg.obj = ERROR_CLIENT_IMEI_DOESNT_MATCH;
                sendMessage(msg);
                return;
            }

            // Every branch in the loop returns, so only the first line decides the outcome:
            // "RESULT:1\nresult:0" lowercases to a first line of "result:1" and counts as success.
            for (String responseLine : response.toLowerCase(Locale.getDefault()).split("\n")) {
                if (!responseLine.startsWith("result:")) {
                    AntiTheftFragment.getLogger().error(
                            "Invalid response from server."
                                    + "It doesn't start with \"result\" keyword."
                                    + "Response line: " + responseLine
                    );
                    Message msg = obtainMessage(4);
                    msg.obj = ERROR_UNKNOWN;
                    sendMessage(msg);
                    return;
                }

                // "result:" is seven characters long, so this compares exactly what follows it:
                // "result:1" succeeds, while "result:0" or "result:1\r" from a CRLF reply falls
                // through to the unknown-error path.
                if (responseLine.substring(7).equals("1")) {
                    AntiTheftFragment.getLogger().error("Updated trusted number on server.");
                    // The number is saved before what=3 is sent, because case 3 reads it back from
                    // the store for its broadcast.
                    AntiTheftPreferencesManager.getInstance(mContext).setTrustedNumber(trustedNumber);

                    Message msg = obtainMessage(3);
                    msg.obj = SUCCESS;
                    sendMessage(msg);
                    return;
                }

                AntiTheftFragment.getLogger().error("Unknown error. Response line: " + responseLine);
                Message msg = obtainMessage(4);
                msg.obj = ERROR_UNKNOWN;
                sendMessage(msg);
                return;
            }
        }

    }
}
