/*
 * Screen for entering a new lock PIN using an on-screen keyboard in the layout instead of the
 * system input method. onCreate loads the keyboard from a resource, turns off key previews, and
 * routes key presses to a PinKeyboardActionListener and OK clicks to a PinOkClickListener, both
 * given this activity. The public pin string, which starts empty, and pinInput are the state those
 * listeners share.
 */
package com.braverex.util.setting;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BmsUtils;
import unnamed.LayoutIds;
import unnamed.PinKeyboardActionListener;
import unnamed.PinOkClickListener;
import unnamed.PreferenceResourceIds;
import unnamed.StringResourceIds;
import unnamed.ViewIds;

public class CreateLockPinActivity extends Activity {
	public EditText pinInput;
	public TextView okView;
	public String pin = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.app_lock_pin_setting);
		BmsUtils.setWallpaperBackground(this, (LinearLayout) findViewById(ViewIds.ll_app_lock_pin_background));
		okView = (TextView) findViewById(ViewIds.tv_app_lock_pin_login);
		okView.setEnabled(true);
		okView.setText(getString(StringResourceIds.ok));
		KeyboardView keyboardView = (KeyboardView) findViewById(ViewIds.keyboard_app_lock_pin);
		Keyboard keyboard = new Keyboard(getApplicationContext(),
				PreferenceResourceIds.keyboard);
		keyboardView.setKeyboard(keyboard);
		// Key previews are off, so pressed digits do not pop up above the keyboard.
		keyboardView.setPreviewEnabled(false);
		keyboardView.setOnKeyboardActionListener(new PinKeyboardActionListener(this));
		pinInput = (EditText) findViewById(ViewIds.et_app_lock_pin_input_password);
		// The field starts empty and takes focus, so entry begins from a blank PIN.
		pinInput.setText("");
		pinInput.requestFocus();
		pinInput.setFocusable(true);
		okView.setOnClickListener(new PinOkClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
