/*
 * Shows the buy/upgrade dialog on the same layout as the license-expired screen, with text and
 * handlers chosen from stored preferences. A nonzero "Account's Location" gives a Buy button,
 * while 0 or a missing key gives Register with a restore listener. Only location 1 shows the
 * sale-off string and the change-account button; other values hide that button. The close button
 * and the terms text get their own listener objects built with this activity.
 */
package com.braverex.license;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.UpgradeBuyClickListener;
import unnamed.UpgradeCloseClickListener;
import unnamed.UpgradeKeyRequestClickListener;
import unnamed.UpgradeRestoreClickListener;
import unnamed.TermsClickListener;

public class UpgradeBMSPro extends Activity {

	TextView titleText, messageText, termsText;
	Button primaryButton, secondaryButton;
	private ImageButton closeButton;

	public AppPrefs preferences = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog_layout_license_expired);

		titleText = (TextView) findViewById(R.id.title_dialog_license_expired);
		messageText = (TextView) findViewById(R.id.message_dialog_license_expired);

		termsText = (TextView) findViewById(R.id.terms_dialog_license_expired);

		primaryButton = (Button) findViewById(R.id.primary_button_dialog_license_expired);
		secondaryButton = (Button) findViewById(R.id.secondary_button_dialog_license_expired);

		closeButton = (ImageButton) findViewById(R.id.close_button_dialog_license_expired);

		preferences = AppPrefs.getInstance(this.getApplicationContext());

		titleText.setText(this.getString(R.string.buy_uninstall_bms_pro));

		// Initialize the terms and conditions of web service.
		String temp = this.getString(R.string.tos_msg);
		termsText.setText(Html.fromHtml(temp));
		termsText.setOnClickListener(new TermsClickListener(this));

		// A missing key reads as 0 here and as -1 below, so an account with no location shows
		// Register together with the other-region message.
		if (preferences.getInt("Account's Location", 0) != 0) {
			primaryButton.setText(this.getString(R.string.buy_bms));
			primaryButton
					.setOnClickListener(new UpgradeBuyClickListener(this));

		} else {
			primaryButton.setText(this.getString(R.string.register));
			primaryButton
					.setOnClickListener(new UpgradeRestoreClickListener(this));

		}

		// The label is set for every case, even though the check below may hide the button.
		secondaryButton.setText(this.getString(R.string.change_account));

		if (preferences.getInt("Account's Location", -1) == 1) {

			// The sale-off preference string, empty when unset, is shown in bold orange under the
			// upgrade message.
			messageText.setText(Html.fromHtml(this
					.getString(R.string.more_upgrade_msg_us)
					+ "<br><br><b><font color='#fe4624'>"
					+ preferences.getString("BKAV_SALEOFF_POPUP", "")
					+ "</font></b>"));

			secondaryButton
					.setOnClickListener(new UpgradeKeyRequestClickListener(this, (byte) 0));
		} else {
			messageText.setText(Html.fromHtml(this
					.getString(R.string.more_upgrade_msg_other)
					+ "<br><br>"
					+ this.getString(R.string.not_understand_push_out)));
			secondaryButton.setVisibility(View.GONE);
		}

		closeButton.setOnClickListener(new UpgradeCloseClickListener(this));

	}

	/*
	 * OnStart method invoke when this Activity starts.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

}
