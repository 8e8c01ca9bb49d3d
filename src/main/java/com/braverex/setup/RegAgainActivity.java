/*
 * Shows a help title and content passed as intent extras and lets the user confirm
 * re-registration. startRequest runs that request on a RegAgainThread behind a non-cancelable
 * ProgressDialog, and results go to the RegAgainHandler in resultListener. showMessageDialog shows
 * a message whose OK button is bound to a RegAgainDialogListener given the same message text.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.CancelClickListener4;
import unnamed.RegAgainDialogListener;
import unnamed.RegAgainHandler;
import unnamed.RegAgainSubmitListener;
import unnamed.RegAgainThread;

public class RegAgainActivity extends Activity {
	TextView titleView, contentView;
	Button okButton;
	private ImageButton closeButton;
	public AppPrefs prefs;
	public ProgressDialog progressDialog = null;
	/**
	 * Static, so all instances share it; it starts at -1.
	 */
	static long lastRequestId = -1;
	public RegAgainHandler resultListener = new RegAgainHandler(this);
	String helpContent = null;
	String helpTitle = null;

	@Override
	protected void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		prefs = AppPrefs.getInstance(getApplicationContext());
		setContentView(R.layout.reg_again_activity);

		this.okButton = (Button) findViewById(R.id.btn_regagain_ok);
		this.okButton.setText(this.getString(R.string.registry_again_confirm));
		this.okButton.setOnClickListener(new RegAgainSubmitListener(this));

		Intent intent = getIntent();
		// Both help strings come from the launching intent; the content is parsed as HTML, while
		// the title is shown as plain text.
		helpContent = intent.getStringExtra("bms.main.help_content");
		helpTitle = intent.getStringExtra("bms.main.help_title");

		titleView = (TextView) findViewById(R.id.tv_title_regagain);
		contentView = (TextView) findViewById(R.id.tv_content_regagain);

		titleView.setText(helpTitle);
		contentView.setText(Html.fromHtml(helpContent));

		closeButton = (ImageButton) findViewById(R.id.btn_regagain_close);
		closeButton.setOnClickListener(new CancelClickListener4(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Title comes from resources and the message from the caller; the listener receives the
	 * message so the OK action can depend on it.
	 */
	public final void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(this.getString(R.string.thong_bao));
		builder.setMessage(message);
		builder.setPositiveButton("OK", new RegAgainDialogListener(this, message));
		builder.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public static void startRequest(RegAgainActivity activity) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
		// Non-cancelable, so the back key cannot dismiss it while the thread runs.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();

		new RegAgainThread(activity).start();
	}

}
