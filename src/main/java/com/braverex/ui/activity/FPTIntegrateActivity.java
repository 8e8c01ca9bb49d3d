package com.braverex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.BmsUtils;

/**
 * Lists whether two companion packages are installed and offers to install the first one that is
 * missing.
 */
public class FPTIntegrateActivity extends Activity {
	TextView headerView, safeBoxStatus, btalkStatus;
	Button installButton;

	boolean safeBoxInstalled = false;
	boolean btalkInstalled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2131361936);

		// initial layout
		headerView = (TextView) findViewById(2131231216);
		safeBoxStatus = (TextView) findViewById(2131231869);
		btalkStatus = (TextView) findViewById(2131230932);
		installButton = (Button) findViewById(2131231307);

		headerView.setText(getString(2131624429));
		safeBoxStatus.setText(getString(2131624431));
		btalkStatus.setText(getString(2131624430));
		installButton.setText(getString(2131624502));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Installed state is checked again on each resume, so returning from an installer refreshes
	 * the icons and flags.
	 */
	@Override
	protected void onResume() {
		// check if safe box installed
		if (BmsUtils.isPackageInstalled("com.braverex.bpb.main",
				getApplicationContext())) {
			safeBoxInstalled = true;
			safeBoxStatus
					.setCompoundDrawablesWithIntrinsicBounds(
							new BitmapDrawable(
									getResources(),
									BmsUtils.decodeSampledBitmap(
											getResources(),
											2131165706)), null,
							null, null);
		} else {
			safeBoxInstalled = false;
			safeBoxStatus
					.setCompoundDrawablesWithIntrinsicBounds(
							new BitmapDrawable(
									getResources(),
									BmsUtils.decodeSampledBitmap(
											getResources(),
											2131165705)), null,
							null, null);
		}

		// check if btalk installed
		if (BmsUtils.isPackageInstalled("bkav.android.btalk",
				getApplicationContext())) {
			btalkInstalled = true;
			btalkStatus
					.setCompoundDrawablesWithIntrinsicBounds(
							new BitmapDrawable(
									getResources(),
									BmsUtils.decodeSampledBitmap(
											getResources(),
											2131165385)), null,
							null, null);
		} else {
			btalkInstalled = false;
			btalkStatus
					.setCompoundDrawablesWithIntrinsicBounds(
							new BitmapDrawable(
									getResources(),
									BmsUtils.decodeSampledBitmap(
											getResources(),
											2131165384)), null,
							null, null);
		}

		// The activity closes itself once both packages are present, so it only stays open while
		// something is still missing.
		super.onResume();

		if (safeBoxInstalled && btalkInstalled)
			finish();
	}

	/**
	 * Safe Box is always offered before Btalk; nothing is started when the install intent comes
	 * back null.
	 */
	public void installButtonOnClick(View view) {
		if (!safeBoxInstalled) {
			// show install guide if Safe Box not installed
			Intent installSafeBoxIntent = BmsUtils.createInstallIntent(
					getApplicationContext(),
					"bkav_safe_box.apk");
			if (installSafeBoxIntent != null)
				startActivity(installSafeBoxIntent);

		} else if (!btalkInstalled) {
			// show install guide if Btalk not installed
			Intent installBtalkIntent = BmsUtils.createInstallIntent(
					getApplicationContext(),
					"btalk.apk");
			if (installBtalkIntent != null)
				startActivity(installBtalkIntent);

		}

	}
}
