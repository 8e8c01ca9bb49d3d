/*
 * Shows a congratulation message with an OK button, forcing the screen on and dismissing the
 * keyguard so it can appear over the lock screen. The button and text are filled from string
 * resources, and clicks go to a CongratulationClickListener built with this activity. The public
 * counter is reset to zero each time the activity starts.
 */
package com.braverex.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.CongratulationClickListener;

public class CongratuationActivity extends Activity {
	Button actionButton;
	public TextView messageText;

	public int counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		setContentView(R.layout.congratulation);

		messageText = (TextView) findViewById(R.id.dialog_content);

		actionButton = (Button) findViewById(R.id.Button01);

		// If the layout lacks either view, the activity closes instead of dereferencing null.
		if (messageText == null || actionButton == null) {
			finish();
		} else {
			actionButton.setText(getString(R.string.ok));
			messageText.setText(getString(R.string.thanks_for_buy_license_key_1));

			// set button on click listener
			actionButton.setOnClickListener(new CongratulationClickListener(
					this));
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		counter = 0;
	}
}
