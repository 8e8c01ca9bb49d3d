/*
 * Pops up over the lock screen showing an HTML message and an OK button. The message is a static
 * field set through setMessage, so callers must set it before starting the activity. A null
 * message shows empty text, and a value stays in place for later popups until it is replaced. The
 * OK button's listener receives this activity, and okButtonOnClick just finishes it.
 */
package com.braverex.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.NotificationOkClickListener;

public class NotificationPopupActivity extends Activity {

	private TextView messageView;
	private Button okButton;
	public static String message;

	public static void setMessage(String message) {
		NotificationPopupActivity.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		setContentView(R.layout.notification_popup);

		messageView = (TextView) findViewById(R.id.notification_content);
		messageView.setText(Html.fromHtml(message != null ? message : ""));

		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setText(getString(R.string.ok));
		okButton.setOnClickListener(new NotificationOkClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void okButtonOnClick(View view) {
		finish();
	}
}
