/*
 * Password screen that guards the safe box before it opens a message thread, an SMS or a call
 * passed in through intent extras. onCreate decrypts a set of shared constants the first time any
 * instance runs. It then resets the LoginOk flag and looks up the contact for any given number.
 * The login, forgot-password and text-watcher listeners receive this activity and the intent
 * values, and they carry out the actual checks. Until unlocked is set, onPause marks the lock as
 * pending again. Static helpers run password change and recovery on background threads and parse
 * newline-separated key:value replies.
 */
package com.braverex.safebox.applock;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.LoginOkListener;
import unnamed.ForgotPassListener;
import unnamed.PasswordLengthWatcher;
import unnamed.ShowKeyboardTask;
import unnamed.ChangePasswordThread;
import unnamed.RecoverPasswordTask;
import unnamed.ResultHandler;
import unnamed.StringCipher;
import unnamed.ContactDatabase;
import unnamed.DatabaseHelper;
import unnamed.ContactRecord;
import unnamed.BmsUtils;
import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.PrivateConstants;
import unnamed.BmsUtils;
import unnamed.ResponseEntry;
import unnamed.AppPrefs;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringIds;

public class BkavLockActivity extends Activity {
	public String newPassword;
	public String savedPassword;

	public Context context;

	public AppPrefs prefs;
	public SharedPreferences.Editor prefsEditor;

	/**
	 * False at creation; if it is still false when the screen pauses, onPause re-arms the lock.
	 */
	public boolean unlocked;
	/**
	 * Taken at the start of onCreate, while readyTime is taken at its end.
	 */
	long createTime;
	LinearLayout passwordBackground;
	public EditText passwordInput;
	public TextView loginOkView;
	TextView forgotPassView;

	public CheckBox showPasswordBox;
	public CheckBox rememberBox;
	/**
	 * Static, so it is shared by every instance; each changePassword call replaces it with a new
	 * dialog.
	 */
	public static ProgressDialog progressDialog;
	public AlertDialog alertDialog = null;

	long readyTime;
	public AppPrefs config;
	DatabaseHelper lockStore;

	ContactDatabase appInfoStore;

	/**
	 * Set to the matched contact's id when the number extra resolves to a contact, otherwise left
	 * at 0.
	 */
	int lockedAppId;

	/**
	 * Built per instance around this activity so background work can report back to it.
	 */
	public ResultHandler loginHandler = new ResultHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = AppPrefs.getInstance(this);
		createTime = System.currentTimeMillis();
		prefsEditor = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).edit();

		setContentView(LayoutIds.safebox_login);

		if (AppPrefs.getInstance(context).isLogEnabled(false)) {
			BmsUtils.appendBmsLog("SafeBox::BkavLockPassActivity:OnCreate");
		}

		context = this;
		unlocked = false;

		// Decrypt the shared constants once
		if (AppConstants.constantA == null) {
			// The null check on constantA guards all nine assignments, since they are set
			// together; any later instance skips decryption because the static fields are already
			// filled.
			PrivateConstants.tag = StringCipher
					.decrypt("e3VFIKyi4jJ3Oz04FxUg7/D+8+CCacKwAvK1iHJwDMZ5n95ZlCfAWkPD5R5aYpnfJwlwsM/3vD9GrWRfVfQbh/Aiyt10bU2147oo5H2t5vA=");
			PrivateConstants.name = StringCipher
					.decrypt("bR6SgUXaX1S0xxByvSo/srzCAto2dIaXpTZEUn5e+aRPR7/wGUxSnxrqu5mx6Rp523HSMOH4+j8=");
			PrivateConstants.prefKey = StringCipher
					.decrypt("qLK1PhO/Fc8=");
			PrivateConstants.prefValue = StringCipher
					.decrypt("xxyUtKccKwVti6lvgaTfZQ==");
			AppConstants.constantA = StringCipher
					.decrypt("Rx4IENTGX5RAAutVmPvB9g==");
			AppConstants.constantB = StringCipher
					.decrypt("IcU18zt36DaieQ+0sV/OhXWTsXeZvMd9");
			AppConstants.constantE = StringCipher
					.decrypt("b6giCU6B8+Rti6lvgaTfZQ==");
			AppConstants.constantD = StringCipher
					.decrypt("EwnctSocOK0=");
			AppConstants.constantC = StringCipher
					.decrypt("MXuyp5QxstYwJM+jDuhCAg==");
		}

		prefs = AppPrefs.getInstance(this);
		// Each new screen stores LoginOk as 0 before any password has been entered.
		prefs.putInt("LoginOk", 0);

		Intent intent = getIntent();
		// Missing extras fall back to 0, null or false, and these values are passed on to the
		// login listener.
		int openThreadId = intent.getIntExtra("thread_id", 0);
		String openNumber = intent.getStringExtra("number");
		boolean openSMS = intent.getBooleanExtra("open_sms", false);
		boolean openCall = intent.getBooleanExtra("open_call",
				false);
		boolean openThread = intent.getBooleanExtra("open_thread",
				false);
		ContactRecord contactInfo = null;
		appInfoStore = ContactDatabase.getInstance(getApplicationContext());

		if (openNumber != null) {
			// Formatting is removed from the number before the contact lookup, so formatted and
			// plain numbers should match the same record.
			String strippedNumber = BmsUtils.stripPhoneFormatting(openNumber);
			contactInfo = ContactDatabase.findContact(context, strippedNumber);
		}
		if (contactInfo != null) {
			lockedAppId = contactInfo.id;
		}

		lockStore = DatabaseHelper.getInstance(this);
		prefs = AppPrefs.getInstance(this);

		passwordBackground = ((LinearLayout) findViewById(R.id.input_password_background));

		loginOkView = ((TextView) findViewById(R.id.login_ok));
		// The login listener receives every open-* value, so what opens after a correct password
		// is decided there.
		loginOkView.setOnClickListener(new LoginOkListener(this, openSMS,
				openThreadId, openNumber, openCall, openThread));

		forgotPassView = ((TextView) findViewById(R.id.forgot_pass));
		forgotPassView.setOnClickListener(new ForgotPassListener(this));

		passwordInput = (EditText) findViewById(R.id.login_edt_input_password);
		passwordInput.addTextChangedListener(new PasswordLengthWatcher(this));
		passwordInput.requestFocus();
		// The keyboard is requested 500 ms later, after the field has taken focus, rather than at
		// once while the window is still being set up.
		passwordInput.postDelayed(new ShowKeyboardTask(this), 500);

		this.readyTime = System.currentTimeMillis();

	}

	@Override
	protected void onPause() {
		// Leaving without unlocking clears AppLockService.lockedPackage, sets lockPending, and
		// stores an empty package_name and isLock true.
		if (!unlocked) {
			AppLockService.lockedPackage = "";
			AppLockService.lockPending = true;
			prefs.putString("package_name", "");
			prefs.putBoolean("isLock", true);
		}
		if (AppPrefs.getInstance(context).isLogEnabled(false)) {
			BmsUtils.appendBmsLog("SafeBox::BkavLockPassActivity:OnPause");
		}
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back never returns to the screen underneath; it opens the home screen and closes this
		// one.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			startActivity(homeIntent);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Moves the field up to 5 px sideways, and CycleInterpolator(5) repeats the motion five times
	 * within 300 ms.
	 */
	public static void shake(EditText passwordInput) {
		// shake password
		TranslateAnimation translate = new TranslateAnimation(0, 5, 0, 0);
		translate.setInterpolator(new CycleInterpolator(5));
		translate.setDuration(300);
		passwordInput.startAnimation(translate);
	}

	/**
	 * The progress dialog is shown before the thread starts, so the user sees it while
	 * ChangePasswordThread works with newPwd.
	 */
	public static void changePassword(BkavLockActivity activity, String newPwd) {
		AppPrefs config = AppPrefs.getInstance(activity.context);
		progressDialog = new ProgressDialog(activity.context);
		progressDialog.setMessage(activity.getString(R.string.changing));
		progressDialog.show();
		(new ChangePasswordThread(activity, config, newPwd)).start();
	}

	/**
	 * Parse key:value pairs separated by '\n'
	 */
	public static List<ResponseEntry> parseEntries(String entryString) {
		// Tokens that do not split into exactly two parts are dropped. For "a:1\nb\nc:2:3" the
		// result holds only (a, 1). StringTokenizer skips empty tokens, so "a::1" still gives (a,
		// 1), and an empty input gives an empty list.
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

	public static void startWork(BkavLockActivity activity) {
		// Recovery runs on a new plain Thread, not on the UI thread.
		RecoverPasswordTask worker = new RecoverPasswordTask(activity);
		(new Thread(worker)).start();
	}
}
