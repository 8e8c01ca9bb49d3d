/*
 * Login screen that guards private content behind the stored password and, on API 23+ devices with
 * fingerprint hardware, a fingerprint check. onCreate reads the open_type extra and lays out the
 * password field. It starts fingerprint listening only when the helper reports it is available.
 * onResume closes the screen if no password hash is stored, and otherwise shows the keyboard.
 * onLoginSuccess is static and takes the activity. It records a login flag, opens either the
 * private call log or a message thread based on open_type, then hides the keyboard and finishes.
 * onDestroy stops fingerprint listening.
 */
package com.braverex.safebox.main;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import unnamed.PrivateLoginClickListener;
import unnamed.LoginFingerprintListener;
import unnamed.BmsUtils;
import unnamed.AppPrefs;
import unnamed.FingerprintAuth;
import unnamed.FingerprintAuthImpl;
import unnamed.ViewIds5;

public class PrivateContentLoginActivity extends Activity {
	FingerprintAuth fingerprintHelper;
	/**
	 * Defaults to 1 when the extra is absent; onLoginSuccess acts only on 0 and 1.
	 */
	int openType;
	public EditText passwordInput;
	public AppPrefs prefs;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		prefs =  AppPrefs.getInstance(this);
		Intent intent = getIntent();
		if (intent != null) {
			openType = intent.getIntExtra("open_type", 1);
		}
		setContentView(R.layout.app_lock_password);
		BmsUtils.setWallpaperBackground(getApplicationContext(), (LinearLayout) findViewById(ViewIds5.ll_app_lock_password));
		passwordInput  = (EditText) findViewById(ViewIds5.et_app_lock_password_input_pass);
		// FingerprintManager exists only from API 23, so older devices get the password field
		// alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
			if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
				FingerprintAuthImpl fingerprintAuth = new FingerprintAuthImpl(fingerprintManager);
				fingerprintHelper = fingerprintAuth.create(this, new LoginFingerprintListener(this));
				// The fingerprint icon is shown only once listening has actually started.
				if (fingerprintHelper != null && fingerprintHelper.isAvailable()) {
					fingerprintHelper.startListening();
					((ImageView) findViewById(ViewIds5.iv_banner_app_lock_fingerprint)).setVisibility(View.VISIBLE);
				}
			}
		}
		((TextView)findViewById(ViewIds5.tv_app_lock_password_login)).setOnClickListener(new PrivateLoginClickListener(this));
	}
	@Override
	public void onResume() {
		super.onResume();
		// When no hash is stored, the preference reads back as its empty default and the screen
		// closes, because there is no password to check against.
		if (prefs.getString("MD5Pass", "").length() == 0) {
			finish();
			return;
		}
		BmsUtils.showKeyboardDelayed(getApplicationContext(), passwordInput);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (fingerprintHelper != null) {
			// Nulled after stopping so that a later onDestroy path does nothing more.
			fingerprintHelper.stopListening();
			fingerprintHelper = null;
		}
	}
	public static void onLoginSuccess(PrivateContentLoginActivity act) {
		Intent nextIntent;
		// The flag is written before the next screen starts, so that screen can already see it.
		act.prefs.putInt("LoginOk", 1);
		// open_type 1 opens the private call log, open_type 0 the message thread.
		if (act.openType == 1) {
			nextIntent = new Intent(act.getApplicationContext(),
					CallLogPrivateActivity.class);
			act.startActivity(nextIntent);
		} else if (act.openType == 0) {
			// Passes the thread id and number from this screen's own intent to the message screen,
			// with 0 as the default thread id.
			int threadId = act.getIntent().getIntExtra(
					"thread_id", 0);
			String number = act.getIntent().getStringExtra(
					"number");
			nextIntent = new Intent(act.getApplicationContext(),
					BkavMessageActivity.class);
			nextIntent.putExtra("thread_id", threadId);
			nextIntent.putExtra("number", number);
			nextIntent.putExtra("lock", true);
			// NEW_TASK is needed because the start goes through the application context. CLEAR_TOP
			// and SINGLE_TOP reuse a message screen already on the stack instead of stacking
			// another one.
			nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			act.startActivity(nextIntent);
		}
		// For an open_type other than 0 or 1 nothing is started, but the keyboard is still hidden
		// and the screen still closes.
		BmsUtils.hideKeyboard(act.getApplicationContext(),
				act.passwordInput);
		act.finish();
	}
}
