/*
 * Walks the user through enabling notification-listener access and an accessibility service as a
 * step wizard. The step field (0 welcome, 1 notification access, 2 accessibility, 3 done) is
 * advanced by nextButtonClick, which opens the matching system settings screen plus a guidance
 * popup. onStart then derives the step again from the real settings. onResume rewrites the step
 * text and progress bar, falling back a step when a setting is still off. When both settings are
 * on at completion, a countdown preference is cleared before closing.
 */
package com.braverex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

public class OTTRequestActivity extends Activity {
	TextView titleView, stepText, hintText;
	ProgressBar progressBar;
	Button primaryButton, skipButton;
	int step = 0;
	SharedPreferences preferences = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		setContentView(R.layout.ott_request);

		preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// initial layout
		titleView = (TextView) findViewById(R.id.help_title_autoprotect_scan);
		stepText = (TextView) findViewById(R.id.step_text);
		hintText = (TextView) findViewById(R.id.step_hint);
		hintText.setText(getString(2131624129));
		progressBar = (ProgressBar) findViewById(R.id.install_progress);
		primaryButton = (Button) findViewById(R.id.install_button);
		primaryButton.setText(getString(2131624029));
		skipButton = (Button) findViewById(R.id.install_skip);
		skipButton.setText(getString(R.string.cancel));

		titleView.setText(getString(R.string.spam_request_title));
		stepText.setText(getString(2131624116));

		// if ott settings are already enabled, finish this activity
		if (BmsUtils.isNotificationListenerEnabled(getApplicationContext())
				&& BmsUtils.isAccessibilityServiceEnabled(getApplicationContext()))
			finish();

	}

	public void nextButtonClick(View view) {
		if (step == 0) // welcome step
		{
			stepText.setText(getString(2131624125));
			step++;
		} else if (step == 1) // enable notification access settings step
		{
			// enable notification access settings
			Intent intent = new Intent(
					"android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
			startActivity(intent);

			// open notification to guide OTT settings
			NotificationPopupActivity
					.setMessage(getString(2131624126));
			// create intent for notification (only receive)
			Intent mIntent = new Intent(this, NotificationPopupActivity.class);
			startActivity(mIntent);

			step++;
		} else if (step == 2) // enable accessibility settings step
		{
			// enable accessibility settings
			Intent intent = new Intent(
					"android.settings.ACCESSIBILITY_SETTINGS");
			startActivity(intent);

			// open notification to quide accessibility settings
			NotificationPopupActivity
					.setMessage(getString(2131624128));
			// create intent for notification (only receive)
			Intent mIntent = new Intent(this, NotificationPopupActivity.class);
			startActivity(mIntent);

			step++;
		} else {
			// The countdown is cleared only if both settings are on; otherwise the click just
			// closes the wizard.
			if (BmsUtils.isNotificationListenerEnabled(getApplicationContext())
					&& BmsUtils
							.isAccessibilityServiceEnabled(getApplicationContext())) {
				// notice that ott is set
				AppPrefs mPrefs = AppPrefs
						.getInstance(getApplicationContext());
				mPrefs.putInt("BLOCK_OTT_NOTIFY_COUNTDOWN", 0);
			}

			// kill activity
			finish();
		}
	}

	public void skipButtonClick(View view) {
		// kill activity when click skip button
		finish();
	}

	@Override
	protected void onStart() {

		// if OTT setting has not been set
		if (!BmsUtils.isNotificationListenerEnabled(getApplicationContext())) {
			// A first visit keeps step 0 so the welcome text stays. Any later step with
			// notification access still off is forced back to 1.
			if (step != 0)
				step = 1;
		} else {
			// if accessibility has not been set
			if (!BmsUtils
					.isAccessibilityServiceEnabled(getApplicationContext()))
				step = 2;
			else
				step = 3;
		}

		super.onStart();
	}

	@Override
	protected void onResume() {

		if (step == 1)
			stepText.setText(getString(2131624125));
		else if (step == 2) {
			// just try again until OTT service is set
			if (!BmsUtils.isNotificationListenerEnabled(getApplicationContext())) {
				stepText.setText(getString(2131624125));
				step = 1;
			} else
				stepText.setText(getString(2131624127));
		} else if (step == 3) {
			if (!BmsUtils
					.isAccessibilityServiceEnabled(getApplicationContext())) {
				stepText.setText(getString(2131624127));
				step = 2;
			} else {
				// In the done state the primary button reads OK, and its next click reaches the
				// final branch of nextButtonClick.
				skipButton.setVisibility(View.GONE);
				primaryButton.setText(getString(R.string.ok));
				stepText.setText(getString(2131624124));
			}
		}

		// Progress is (step - 1) * 100: step 1 gives 0, step 2 gives 100 and step 3 gives 200, so
		// the bar's fill depends on its maximum.
		if (step > 0)
			progressBar.setProgress((step - 1) * 100);
		else
			progressBar.setProgress(0);

		super.onResume();
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is disabled for every finish, including the early one from onCreate.
		overridePendingTransition(0, 0);
	}
}
