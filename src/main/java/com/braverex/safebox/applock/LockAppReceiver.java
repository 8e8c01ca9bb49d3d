/*
 * Lock screen shown over a protected app, unlocked either by password or, from Android M on, by
 * fingerprint through FingerprintCallback. The package_name extra names the app being guarded, or
 * it equals the locked-app provider URI when the request is to remove locks. Unlocking normally
 * records the package in AppLockService's static fields and closes the screen. For the provider
 * case, it instead deletes the matching lock rows using the selection extras, then kills the app
 * and goes home. onResume creates a new fingerprint listener each time and onStop stops it. Static
 * wrappers give listener classes access to the private shake and unlock code.
 */
package com.braverex.safebox.applock;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.PasswordCheckClickListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.PasswordInputWatcher;
import unnamed.ResetPasswordThread;
import unnamed.SendResetEmailTask;
import unnamed.LockAppHandler;
import unnamed.AppLockHelper;
import unnamed.DatabaseHelper;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ResponseEntry;
import unnamed.AppPrefs;
import unnamed.FingerprintAuth;
import unnamed.FingerprintCallback;
import unnamed.FingerprintAuthImpl;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class LockAppReceiver extends Activity implements FingerprintCallback {
	/**
	 * True only on Android M or later with fingerprint hardware and at least one enrolled print;
	 * below M it keeps its default false, so the password field gets focus.
	 */
	boolean fingerprintAvailable;
	boolean fingerprintUsable;
	/**
	 * Read from the package_name extra; unlock compares it against the provider URI string to
	 * choose its path.
	 */
	String packageName;
	TextView forgotPassView;
	public EditText passwordInput;
	public Context context;

	public String newPassword;
	public String savedPassword;
	public LockAppHandler callback = new LockAppHandler(this);

	public AppPrefs prefs;
	public SharedPreferences.Editor prefsEditor;
	public static ProgressDialog progressDialog;
	public CheckBox showPasswordBox;
	public CheckBox rememberBox;
	public AlertDialog alertDialog = null;

	public AppPrefs config;

	LinearLayout passwordBackground;
	ImageView fingerprintIcon;

	DatabaseHelper lockStore;

	/**
	 * Filled in onResume, where onFailure later reads it; the local variable of the same name in
	 * onCreate does not set this field.
	 */
	protected FingerprintManager fingerprintManager;
	/**
	 * Replaced on each resume; the previous one is stopped first so only one is ever listening.
	 */
	protected FingerprintAuth fingerprintAuth;

	/**
	 * Static bridges let listener classes trigger the private shake and a password unlock.
	 */
	public static void shakeInput(EditText passwordInput2) {
		shakeField(passwordInput2);
	}

	public static void unlockByPassword(LockAppReceiver receiver) {
		receiver.unlock(false);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling and finish, the guarded app is killed and the user is
		// sent home, so backing out never reveals it.
		super.onBackPressed();
		finish();
		AppLockHelper.killAppAndGoHome(this, packageName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		config = AppPrefs.getInstance(this);
		prefsEditor = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).edit();

		if (AppPrefs.getInstance(context).isLogEnabled(false)) {
			BmsUtils.appendBmsLog("SafeBox::LockAppReceiver:OnCreate");
		}

		lockStore = DatabaseHelper.getInstance(context);
		prefs = AppPrefs.getInstance(context);

		setContentView(LayoutIds.safebox_login);

		// These checks only decide fingerprintAvailable, which controls whether the password field
		// takes focus; starting the sensor happens in onResume.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			FingerprintManager fingerprintManager = (FingerprintManager) context
					.getSystemService(Context.FINGERPRINT_SERVICE);

			// No fingerprint hardware
			if (!fingerprintManager.isHardwareDetected()) {
				fingerprintAvailable = false;

				// There is hardware but no fingerprints.
			} else if (!fingerprintManager.hasEnrolledFingerprints()) {
				fingerprintAvailable = false;
				fingerprintUsable = false;

				// There is fingerprint hardware and there are enrolled
				// fingerprints.
			} else {
				fingerprintAvailable = true;
			}
		}
		packageName = getIntent().getStringExtra("package_name");

		passwordBackground = ((LinearLayout) findViewById(R.id.input_password_background));
		TextView loginOkView = (TextView) findViewById(R.id.login_ok);
		loginOkView.setEnabled(true);
		loginOkView
				.setOnClickListener(new PasswordCheckClickListener(this,
						loginOkView));

		forgotPassView = ((TextView) findViewById(R.id.forgot_pass));
		forgotPassView.setOnClickListener(new ForgotPasswordClickListener(this));

		fingerprintIcon = (ImageView) findViewById(R.id.iv_fingerprint);

		passwordInput = (EditText) findViewById(R.id.login_edt_input_password);

		// With fingerprint available the field is not given focus here, leaving the sensor as the
		// first choice.
		if (!fingerprintAvailable) {
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
		}

		passwordInput.addTextChangedListener(new PasswordInputWatcher(this,
				loginOkView));
	}

	@Override
	protected void onResume() {

		super.onResume();

		// The keyboard is shown with a delay only when fingerprint is not an option.
		if (!fingerprintAvailable) {
			passwordInput.requestFocus();
			BmsUtils.showKeyboardDelayed(this, passwordInput);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			fingerprintManager = (FingerprintManager) this
					.getSystemService(FINGERPRINT_SERVICE);

			// Stops the listener from an earlier resume before a new one is created.
			if (fingerprintAuth != null) {
				fingerprintAuth.stopListening();
			}

			FingerprintAuthImpl impl = new FingerprintAuthImpl(fingerprintManager);

			fingerprintAuth = impl.create(this, this);

			// Listening starts, and the fingerprint icon appears, only when hardware is present,
			// the auth object reports itself available and prints are enrolled.
			if (fingerprintManager.isHardwareDetected()) {
				if (fingerprintAuth.isAvailable()
						&& fingerprintManager.hasEnrolledFingerprints()) {

					fingerprintAuth.startListening();
					fingerprintIcon.setVisibility(View.VISIBLE);

				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopped here so the sensor is released whenever the screen is no longer visible.
		if (fingerprintAuth != null) {
			fingerprintAuth.stopListening();
		}
		if (AppPrefs.getInstance(this).isLogEnabled(false)) {
			BmsUtils.appendBmsLog("SafeBox::LockAppReceiver:OnStop");
		}
	}

	private static void shakeField(EditText passwordInput) {
		// shake password
		TranslateAnimation translate = new TranslateAnimation(0, 5, 0, 0);
		translate.setInterpolator(new CycleInterpolator(5));
		translate.setDuration(300);
		passwordInput.startAnimation(translate);
	}

	/**
	 * A recognised fingerprint unlocks through the same path as a password, with the success toast
	 * enabled.
	 */
	@Override
	public final void onSuccess() {
		unlock(true);
	}

	@Override
	public final void onFailure() {
		// Any failure clears and shakes the password field; the toast then tells apart having no
		// enrolled prints from a rejected print.
		passwordInput.setText("");
		shakeField(passwordInput);

		if (!fingerprintManager.hasEnrolledFingerprints()) {
			Toast.makeText(
					this,
					getString(R.string.pl_fingerprint_not_created),
					Toast.LENGTH_SHORT).show();
			return;
		}

		Toast.makeText(this, getString(R.string.pl_fingerprint_fail),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Hides the keyboard first, then either lets the guarded app through or, for the provider URI,
	 * removes the lock rows and closes the app.
	 */
	private void unlock(boolean fingerUnlock) {

		BmsUtils.hideKeyboard(this, passwordInput);

		// Normal case: packageName is stored as AppLockService.lockedPackage and isLockShowing is
		// cleared before this screen finishes.
		if (!packageName
				.equals("content://com.braverex.bms.applocked/locked_app")) {
			if (fingerUnlock) {
				Toast.makeText(this,
						getString(R.string.pl_fingerprint_success),
						Toast.LENGTH_SHORT).show();
			}

			AppLockService.lockedPackage = packageName;
			AppLockService.isLockShowing = false;
			finish();
			return;
		}
		// Unlock request coming from the locked-app provider
		AppLockHelper.deleteLockRecords(getApplicationContext(),
				Uri.parse("content://com.braverex.bms.applocked/locked_app"),
				getIntent().getStringExtra("lock_selection"),
				getIntent().getStringArrayExtra("lock_selectionArgs"));

		finish();
		// Runs after finish so this screen is closing while the app is killed and home is shown.
		AppLockHelper.killAppAndGoHome(getApplicationContext(), packageName);

	}

	/**
	 * The progress dialog is shown first, then ResetPasswordThread runs newPwd off the UI thread.
	 */
	public static void changePassword(LockAppReceiver activity, String newPwd) {
		AppPrefs config = AppPrefs.getInstance(activity.context);
		progressDialog = new ProgressDialog(activity.context);
		progressDialog.setMessage(activity.getString(R.string.changing));
		progressDialog.show();
		(new ResetPasswordThread(activity, config, newPwd)).start();
	}

	/**
	 * Parse key:value pairs separated by '\n'
	 */
	public static List<ResponseEntry> parseEntries(String entryString) {
		// Tokens that do not split into exactly two parts are dropped, so "k:v\nbad\nx:y:z" yields
		// only (k, v), and empty input yields an empty list.
		List<ResponseEntry> entries = new ArrayList<ResponseEntry>();
		ResponseEntry entry;
		String token;
		StringTokenizer st1 = new StringTokenizer(entryString, "\n");
		StringTokenizer st2;
		while (st1.hasMoreElements()) {
			token = st1.nextToken();
			st2 = new StringTokenizer(token, ":");
			if (st2.countTokens() != 2) {
				entry = null;
			} else {
				entry = new ResponseEntry(st2.nextToken(), st2.nextToken());
			}
			if (entry != null)
				entries.add(entry);
		}

		return entries;
	}

	public static void startWork(LockAppReceiver activity) {
		// Sending the reset email runs on a new plain Thread, keeping network work off the UI
		// thread.
		SendResetEmailTask worker = new SendResetEmailTask(activity);
		(new Thread(worker)).start();
	}
}
