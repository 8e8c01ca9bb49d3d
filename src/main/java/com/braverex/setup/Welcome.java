/*
 * First-run welcome screen. It builds a message with the continue label in bold and a colored,
 * clickable terms-of-use span, and wires the continue button to WelcomeNextClickListener. onCreate
 * may first launch HelpActivity in a new task when a given package is installed. onResume finishes
 * once the "welcome" preference is set, and can start an integration activity depending on build
 * flags and installed packages. Back also sends the user to the home screen, and openWebsite opens
 * the terms-of-use URL from resources.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.ui.activity.FPTIntegrateActivity;
import com.braverex.ui.activity.HelpActivity;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.WelcomeClickListener;
import unnamed.WelcomeLinkSpan;
import unnamed.WelcomeNextClickListener;

public class Welcome extends Activity {
	TextView titleView;
	TextView messageView;
	Button continueButton;

	public AppPrefs prefs;

	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		prefs = AppPrefs.getInstance(getApplicationContext());

		this.getPackageName();

		// Starting from the application context requires FLAG_ACTIVITY_NEW_TASK, hence the flag
		// below.
		if (BmsUtils.isPackageInstalled("com.braverex.bphone.bms", this.getApplicationContext())) {
			Intent intentMarket = new Intent(this, HelpActivity.class);
			intentMarket.putExtra(HelpActivity.helpTitleExtra, getString(R.string.require_phone_pkg_title));
			intentMarket.putExtra(HelpActivity.helpContentExtra, getString(R.string.require_phone_pkg));
			intentMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.getApplicationContext().startActivity(intentMarket);
		}

		setContentView(R.layout.welcome);

		titleView = (TextView) findViewById(R.id.welcome_title);
		messageView = (TextView) findViewById(R.id.welcome_msg);
		continueButton = (Button) findViewById(R.id.btn_continue);

		titleView.setText(getString(R.string.welcome));

		String continueString = getString(R.string.keep_on);
		continueButton.setText(continueString);

		String termOfUsesString = getString(R.string.term_of_uses);
		// Both labels are inserted into the format string, and their positions are then found with
		// indexOf so the spans cover them.
		String sms = getString(R.string.start_log_msg, continueString, termOfUsesString);
		// If either label is not found, indexOf returns -1 and setSpan throws; the catch then
		// falls back to a plain click listener on the message view.
		try {
			int continueClickPoint = sms.indexOf(continueString);
			int useClickPoint = sms.indexOf(termOfUsesString);

			SpannableStringBuilder sb = new SpannableStringBuilder(sms);

			// setup character style
			StyleSpan ss = new StyleSpan(Typeface.BOLD);

			sb.setSpan(ss, continueClickPoint, continueClickPoint + continueString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			WelcomeLinkSpan useOfTerm = new WelcomeLinkSpan(this, this);
			sb.setSpan(useOfTerm, useClickPoint, useClickPoint + termOfUsesString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources()
					.getColor(R.color.main_themes));
			sb.setSpan(colorSpan, useClickPoint, useClickPoint + termOfUsesString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The view is kept unfocusable so taps reach the link span instead of focusing the
			// view.
			messageView.setFocusableInTouchMode(false);
			messageView.setFocusable(false);
			messageView.setText(sb);
			// LinkMovementMethod makes the clickable span respond to taps, and the transparent
			// highlight hides the press color.
			messageView.setMovementMethod(LinkMovementMethod.getInstance());
			messageView.setHighlightColor(getResources().getColor(android.R.color.transparent));

		} catch (Exception e) {
			e.printStackTrace();
			messageView.setOnClickListener(new WelcomeClickListener(this));
		}
		continueButton.setOnClickListener(new WelcomeNextClickListener(this));

		BmsUtils.setHomepageClickListener(this);
	}

	@Override
	protected void onResume() {

		if (prefs != null && prefs.getBoolean("welcome", false)) {
			finish();
		}

		// Starts the integration activity only when both build flags are true and the two packages
		// are not both installed; with just one of them installed it still starts.
		if (prefs.isFptBuild(false)
				&& prefs.getBoolean("build_fpt_3_in_1", Boolean.valueOf(false))
				&& !(BmsUtils.isPackageInstalled("com.braverex.bpb.main", getApplicationContext()) && BmsUtils
						.isPackageInstalled("bkav.android.btalk", getApplicationContext()))) {

			startActivity(new Intent(getApplicationContext(), FPTIntegrateActivity.class));
		}

		super.onResume();
	}

	@Override
	protected void onStart() {

		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity, then the home intent brings up the launcher.
		super.onBackPressed();
		Intent startHomescreen = new Intent(Intent.ACTION_MAIN);
		startHomescreen.addCategory(Intent.CATEGORY_HOME);
		startHomescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startHomescreen);
	}

	public static void openWebsite(Welcome activity) {
		// RuntimeExceptions, including the one thrown when no app can handle the URL, are
		// rethrown; checked exceptions are ignored.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String url = activity.getString(R.string.term_of_uses_url);
			intent.setData(Uri.parse(url));
			activity.startActivity(intent);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
		}
	}
}
