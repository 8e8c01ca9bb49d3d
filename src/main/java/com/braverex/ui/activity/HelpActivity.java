/*
 * Displays a help screen whose title and HTML content come from the launching intent. An optional
 * action button is chosen by comparing the content with two known strings. The public fields
 * prefs, title, content, progressDialog and receiver are shared with the click listeners and the
 * message handler, each of which is given this activity. onResume and onKeyDown reuse the same
 * content comparisons to decide when to close.
 */
package com.braverex.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.HelpCloseClickListener;
import unnamed.HelpContinueClickListener;
import unnamed.HelpMessageHandler;
import unnamed.HelpRegisterClickListener;

public class HelpActivity extends Activity {
	Button actionButton;

	/**
	 * Intent extra keys that launchers must use to pass the title and the content.
	 */
	public static String helpTitleExtra = "bms.main.help_title";
	public static String helpContentExtra = "bms.main.help_content";

	public AppPrefs prefs;
	public String title, content;
	public ProgressDialog progressDialog = null;
	public HelpMessageHandler receiver = new HelpMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = AppPrefs.getInstance(getApplicationContext());
		setContentView(R.layout.activity_help);

		// get title and content from intent
		try {
			title = getIntent().getStringExtra(helpTitleExtra);
			content = getIntent().getStringExtra(helpContentExtra);
		} catch (Exception e) {
		}

		// Missing extras become empty strings, so the equals checks in onCreate, onResume and
		// onKeyDown never meet null.
		if (title == null)
			title = "";

		if (content == null)
			content = "";

		// set text for views
		((TextView) findViewById(R.id.tv_banner_bms_notice_title)).setText(title);
		((TextView) findViewById(R.id.tv_help_content)).setText(Html
				.fromHtml(content));

		actionButton = (Button) findViewById(R.id.btn_help_action);
		actionButton.setVisibility(View.VISIBLE);

		// the action button depends on which content is shown
		if (content.equals(getString(R.string.xac_thuc_lai_tai_khoan))) {
			actionButton.setText(getString(R.string.verify));
			actionButton.setOnClickListener(new HelpContinueClickListener(this));
		} else if (content.equals(getString(R.string.check_exist_user_later))) {
			actionButton.setText(getString(R.string.try_again));
			actionButton.setOnClickListener(new HelpRegisterClickListener(this));
		} else {
			actionButton.setVisibility(View.GONE);
		}

		((ImageButton) findViewById(R.id.ib_banner_bms_notice_back))
				.setOnClickListener(new HelpCloseClickListener(this));

		BmsUtils.setHomepageClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// For the retry content, the screen closes on resume whenever prefs.isEnabled(false)
		// returns true.
		if (content.equals(getString(R.string.check_exist_user_later))
				&& prefs.isEnabled(Boolean.valueOf(false)))
			finish();

		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning false for the re-verify content swallows the back key. Any other content
			// finishes and still passes the key to the superclass.
			if (content.equals(getString(R.string.xac_thuc_lai_tai_khoan)))
				return false;
			else
				finish();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
