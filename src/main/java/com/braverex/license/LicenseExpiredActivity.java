/*
 * Shows the license-expired dialog and tracks whether it is visible. onCreate sets up the primary
 * button from "Account's Location": 0 or a missing key gives Register, 1 gives Buy and 3 hides the
 * button. A second read of the same key, with a different default, picks the message and the
 * change-account handler. onStart and onStop set the static isActivityVisible flag, which other
 * classes in the package can read.
 */
package com.braverex.license;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.OpenBuyScreenListener;
import unnamed.NoOpClickListener;
import unnamed.CloseClickListener12;
import unnamed.ExceptionSafeClickListener;
import unnamed.KeyRequestClickListener2;
import unnamed.TermsClickListener;

/**
 * The LicenseExpiredActivity class activates when an Intent is fired. This
 * class displays the License Expired screen.
 *
 */
public class LicenseExpiredActivity extends Activity {

    TextView titleText, messageText, termsText;
    Button primaryButton, secondaryButton;
    ImageButton closeButton;
    /**
     * Static, so it reflects whichever instance last started or stopped; it is true only between
     * onStart and onStop.
     */
    static boolean isActivityVisible = false;
    public AppPrefs preferences = null;
    SharedPreferences.Editor preferencesEditor = null;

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
        preferences = AppPrefs.getInstance(getApplicationContext());
        titleText.setText(this.getString(R.string.buy_bms));
        secondaryButton.setText(this.getString(R.string.change_account));

        // Initialize the terms and conditions of web service.
        String temp = this.getString(R.string.tos_msg);
        termsText.setText(Html.fromHtml(temp));
        termsText.setOnClickListener(new TermsClickListener(this));

        // Initialize the text and corresponding click listeners to the popup
        // buttons depending on the account location.
        if (preferences.getInt("Account's Location", 0) != 0) {
            // Nonzero values other than 1 and 3 leave the primary button with the layout's text
            // and no listener set here.
            if (preferences.getInt("Account's Location", 0) == 1) {
                primaryButton.setText(this.getString(R.string.buy_bms));
                primaryButton.setOnClickListener(new OpenBuyScreenListener(this));
            } else if (preferences.getInt("Account's Location", 0) == 3) {
                primaryButton.setVisibility(View.GONE);
            }
        } else {
            primaryButton.setText(this.getString(R.string.register));
            primaryButton.setOnClickListener(new ExceptionSafeClickListener(this));
        }

        // The default here is -1, not 0, so a missing key skips both branches. The error text then
        // shows and the secondary button is hidden, while the primary button still shows Register.
        if (preferences.getInt("Account's Location", -1) == 1) {
            messageText
                    .setText(Html
                            .fromHtml(this
                                    .getString(R.string.license_expired_message)
                                    + "<br>"
                                    + this.getString(R.string.email_not_found)));
            secondaryButton
                    .setOnClickListener(new KeyRequestClickListener2(this, (byte) 0));
        } else if (preferences.getInt("Account's Location", -1) == 3) {
            messageText
                    .setText(Html.fromHtml(this
                            .getString(R.string.expired_message_other)));
            secondaryButton.setOnClickListener(new NoOpClickListener(this, (byte) 0));
        } else {
            messageText.setText(Html.fromHtml(this
                    .getString(R.string.error_accout_exits) + "<br><br>"
                    + this.getString(R.string.not_understand_push_out)));
            secondaryButton.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new CloseClickListener12(this));
    }

    /*
     * OnStart method invoke when this Activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isActivityVisible = true;
    }

    /*
     * onStop method invoke when the Activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isActivityVisible = false;
    }
}
