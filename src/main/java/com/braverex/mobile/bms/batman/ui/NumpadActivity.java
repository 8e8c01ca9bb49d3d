/*
 * Collects a four-digit PIN through an on-screen numpad and four masked fields, in a create or a
 * confirm mode chosen by the launching intent's action. In create mode, entering four digits
 * starts a second instance of this activity in confirm mode and passes the first entry as
 * EXTRA_PARAM_PIN. The confirm instance compares the re-entry with that extra, returns it with
 * RESULT_OK on a match, and finishes. Back in the create instance, onActivityResult saves the
 * confirmed PIN through AntiTheftPreferencesManager. Typed digits are kept in characters while the
 * fields show only "*", and index tracks the slot that onKey, getInputPin and the listeners share.
 */
package com.braverex.mobile.bms.batman.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.util.view.NumpadView;

import unnamed.BmsUtils;
import unnamed.NumpadConfirmListener;
import unnamed.NumpadCreateListener;
import unnamed.NumpadKeyListener;

public class NumpadActivity extends AppCompatActivity implements
		View.OnKeyListener {
	/**
	 * Starts as the activity and is replaced by the application context in onCreate; it is used
	 * for the vibrator, the toasts and the keyboard.
	 */
	private Context context = this;

	/**
	 * pinEdits and characters are parallel arrays of PIN_LEN slots, so the digit for a field's "*"
	 * sits in characters at the same position.
	 */
	private EditText[] pinEdits = new EditText[PIN_LEN];
	private Character[] characters = new Character[PIN_LEN];
	/**
	 * Next slot to fill, from 0 to PIN_LEN; it equals PIN_LEN once all four digits are typed.
	 */
	private int index = 0;
    public static final int PIN_LEN = 4;
	public static final int REQUEST_CODE_CONFIRM_PIN = 2903;
	public static final int REQUEST_CODE_CREATE_PIN = 3003;

	public static final String ACTION_CREATE_PIN = "com.braverex.mobile.bms.batman.action.CREATE_PIN";
	public static final String ACTION_CONFIRM_PIN = "com.braverex.mobile.bms.batman.action.CONFIRM_PIN";

	public static final String EXTRA_PARAM_PIN = "com.braverex.mobile.bms.batman.extra.param.PIN";

	public static int getIndex(NumpadActivity activity) {
		return activity.index;
	}

	public static EditText[] getPinEdits(NumpadActivity activity) {
		return activity.pinEdits;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_numpad);
		context = getApplicationContext();
		initViews();
		initNumpad();
	}

	private void initViews() {
		Button btnAction = (Button) findViewById(R.id.button);
		TextView textHint = (TextView) findViewById(R.id.text_hint);

		pinEdits[0] = (EditText) findViewById(R.id.edit_pin_1);
		pinEdits[1] = (EditText) findViewById(R.id.edit_pin_2);
		pinEdits[2] = (EditText) findViewById(R.id.edit_pin_3);
		pinEdits[3] = (EditText) findViewById(R.id.edit_pin_4);

		for (EditText editText : pinEdits) {
			// TYPE_NULL keeps the system soft keyboard from opening, so digits arrive only as key
			// events through onKey.
			editText.setInputType(InputType.TYPE_NULL);
			editText.setText("");
			editText.setOnKeyListener(this);
		}

		// get focus for EditText_PIN_01
		index = 0;
		pinEdits[index].requestFocus();

		// With no action, neither mode's hint nor button listener is set, and the button keeps its
		// layout defaults.
		String action = getIntent().getAction();
		if (action == null) {
			return;
		}

		if (action.equals(ACTION_CONFIRM_PIN)) {
			textHint.setText(R.string.hint_re_enter_pin);
			btnAction.setText(R.string.btn_confirm_pin);
			btnAction.setOnClickListener(new NumpadConfirmListener(this));
		}

		if (action.equals(ACTION_CREATE_PIN)) {
			textHint.setText(R.string.hint_enter_pin);
			btnAction.setText(R.string.btn_create_pin);
			btnAction.setOnClickListener(new NumpadCreateListener(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the displayed fields are cleared here; characters and index keep their values, but
		// getInputPin ignores any slot whose field no longer shows "*".
		for (EditText editText : pinEdits) {
			editText.setText("");
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down events are handled; returning false for the others lets them pass on.
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			// With all slots filled (index 4), delete clears slot 3; otherwise it steps back one
			// slot, so index 2 clears slot 1, and index 0 drops to -1 and is clamped so slot 0 is
			// cleared again.
			if (index > 3) {
				index = 3;
			} else {
				index--;
			}
			if (index < 0) {
				index = 0;
			}
			characters[index] = null;
			pinEdits[index].setText("");
			pinEdits[index].requestFocus();
		} else {
			// Non-digit keys return false so they are not consumed.
			if (!Character.isDigit((char) event.getUnicodeChar())) {
				return false;
			}
			// Digits typed after the fourth are consumed and dropped.
			if (index > 3) {
				return true;
			}
			characters[index] = (char) event.getUnicodeChar();
			pinEdits[index++].setText("*");
			// On the fourth digit the device vibrates for 200 ms and the entry is submitted at
			// once; any action other than create is handled as confirm.
			if (index >= PIN_LEN) {
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(200);
				Button btnAction = (Button) findViewById(R.id.button);
				String action = getIntent().getAction();
				if (action.equals(ACTION_CREATE_PIN)) {
					onClickCreatePin(btnAction);
				} else {
					onClickConfirmPin(btnAction);
				}
			}

			if (index < PIN_LEN) {
				pinEdits[index].requestFocus();
			}
		}
		return true;
	}

	private void initNumpad() {
		Keyboard keyboard = new Keyboard(context, R.xml.keyboard);
		NumpadView numpadView = (NumpadView) findViewById(R.id.numpad_view);
		numpadView.setKeyboard(keyboard);
		// Key preview popups are turned off; key presses go to NumpadKeyListener.
		numpadView.setPreviewEnabled(false);
		numpadView.setOnKeyboardActionListener(new NumpadKeyListener(this));
	}

	public void onClickCreatePin(View clickedView) {
		String newPIN = getInputPin();

		// Fewer than four collected digits only shows a toast and stays on this screen.
		if (newPIN.length() != PIN_LEN) {
			BmsUtils.showToast(context,
					getString(R.string.msg_pin_length), Toast.LENGTH_LONG);
			return;
		}

		// index is reset before the confirm screen opens, and the zero transition arguments switch
		// screens without animation.
		index = 0;
		Intent intent = new Intent(this, NumpadActivity.class);
		intent.setAction(ACTION_CONFIRM_PIN);
		intent.putExtra(EXTRA_PARAM_PIN, newPIN);
		startActivityForResult(intent, REQUEST_CODE_CONFIRM_PIN);

		overridePendingTransition(0, 0);
	}

	@NonNull
	private String getInputPin() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < PIN_LEN; i++) {
			if (characters[i] == null) {
				continue;
			}
			if (pinEdits[i].getText().toString().equals("*")) {
				builder.append(characters[i]);
			}
		}
		return builder.toString();
	}

	public void onClickConfirmPin(View clickedView) {
		String oldPIN = getIntent().getStringExtra(EXTRA_PARAM_PIN);
		String newPIN = getInputPin();
		// On a match the PIN goes back in the result intent; on a mismatch no result is set, so
		// the caller receives RESULT_CANCELED.
		if (oldPIN.equals(newPIN)) {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_PARAM_PIN, newPIN);
			setResult(RESULT_OK, intent);
		} else {
			BmsUtils.showToast(context,
					getString(R.string.msg_pin_doesnt_match), Toast.LENGTH_LONG);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Non-OK results, such as a failed confirmation, are passed up unchanged and nothing is
		// saved.
		if (resultCode != Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}

		switch (requestCode) {
		case REQUEST_CODE_CONFIRM_PIN:
			String newPIN = data.getStringExtra(EXTRA_PARAM_PIN);
			AntiTheftPreferencesManager preferences = AntiTheftPreferencesManager
					.getInstance(context);

			String currentPIN = preferences.getPinCode();
			// A stored PIN that is missing or not four characters long counts as a new PIN;
			// otherwise the toast reports a change.
			if (currentPIN == null || currentPIN.length() != PIN_LEN) {
				BmsUtils.showToast(context,
						getString(R.string.msg_pin_created),
						Toast.LENGTH_LONG);
				setResult(Activity.RESULT_OK);
			} else {
				BmsUtils.showToast(context,
						getString(R.string.msg_pin_changed), Toast.LENGTH_LONG);
			}
			// finish only schedules the close, so the save and setResult below still run in this
			// call.
			finish();

			preferences.setPinCode(newPIN);
			setResult(Activity.RESULT_OK);
			break;
		default:
			// Any other request code marks this activity's result as cancelled.
			setResult(Activity.RESULT_CANCELED);
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
