/*
 * Reports whether two companion packages, the safe box and btalk, are installed, and offers to
 * install whichever is missing. onCreate fills the header, both status rows and the install button
 * from string resources. Each onResume checks both packages again, records the results in two
 * flags and puts an installed or missing icon left of each row. installButtonOnClick reads those
 * flags, so it acts on the state seen at the last resume. The activity closes itself once both
 * packages are present.
 */
package com.braverex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.BmsUtils;

public class FPTIntegrateActivity extends Activity {
	TextView headerView, safeBoxStatus, btalkStatus;
	Button installButton;

	/**
	 * These flags are set only in onResume, so they reflect the last resume rather than the
	 * current device state.
	 */
	boolean safeBoxInstalled = false;
	boolean btalkInstalled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fpt_integrate);

		// initial layout
		headerView = (TextView) findViewById(R.id.tv_fpt_header);
		safeBoxStatus = (TextView) findViewById(R.id.tv_fpt_safebox);
		btalkStatus = (TextView) findViewById(R.id.tv_fpt_btalk);
		installButton = (Button) findViewById(R.id.btn_fpt_install);

		headerView.setText(getString(R.string.fpt_integerate_title));
		safeBoxStatus.setText(getString(R.string.fpt_integrate_safebox));
		btalkStatus.setText(getString(R.string.fpt_integrate_btalk));
		installButton.setText(getString(R.string.install));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * The check runs on every resume so that coming back from an installer refreshes the icons.
	 * The bitmaps are decoded again each time.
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
											R.drawable.ic_safebox_installed)), null,
							null, null);
		} else {
			safeBoxInstalled = false;
			safeBoxStatus
					.setCompoundDrawablesWithIntrinsicBounds(
							new BitmapDrawable(
									getResources(),
									BmsUtils.decodeSampledBitmap(
											getResources(),
											R.drawable.ic_safebox_missing)), null,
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
											R.drawable.ic_btalk_installed)), null,
							null, null);
		} else {
			btalkInstalled = false;
			btalkStatus
					.setCompoundDrawablesWithIntrinsicBounds(
							new BitmapDrawable(
									getResources(),
									BmsUtils.decodeSampledBitmap(
											getResources(),
											R.drawable.ic_btalk_missing)), null,
							null, null);
		}

		super.onResume();

		// With both packages found there is nothing left to install, so the screen closes after
		// the resume completes.
		if (safeBoxInstalled && btalkInstalled)
			finish();
	}

	public void installButtonOnClick(View view) {
		// Each tap handles one package, safe box first. If both are missing, the first tap only
		// targets the safe box, and btalk is offered after a later resume finds the safe box
		// installed. A null install intent is skipped silently.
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
