/*
 * Shows the buy-request dialog, choosing its texts and button handlers from stored preferences.
 * onCreate reads which screen sent the request and shows the extra registration row only when
 * "SGTC_FLAG" is 1. It sets the primary button to buy or register based on "Account's Location"
 * and stores the remaining license days in BmsUtils statics. The message text depends on the same
 * location key and on the source screen. The close, terms and primary controls get listener
 * objects built with this activity.
 */
package com.braverex.license;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ScreenCloseListener;
import unnamed.PrimaryBuyClickListener;
import unnamed.BuyRequestRegisterListener;
import unnamed.TermsClickListener;

/**
 * The BuyRequestActivity class activates when an Intent is fired. This class
 * displays the BuyRequest screen.
 *
 */
public class BuyRequestActivity extends Activity {

    TextView titleView, messageView, termsView, sgtcMessageView;
    Button primaryButton, secondaryButton, tertiaryButton, sgtcButton;
    private ImageButton closeButton;
    /**
     * Stays null when the activity has no intent or the extra is absent; the message choice below
     * checks for null.
     */
    private String fromWhere = null;
    AppPrefs preferences = null;
    Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_layout_request_buy_bms);
        // get the screen the request came from
        Intent iMainUI = getIntent();
        if (iMainUI != null) {
            fromWhere = iMainUI.getStringExtra("bms.main.MESSAGE_FROM_WHERE");
        }

        // Start lookup in UI...
        titleView = (TextView) findViewById(R.id.title_dialog_license_expired);
        messageView = (TextView) findViewById(R.id.message_dialog_license_expired);
        termsView = (TextView) findViewById(R.id.terms_dialog_buy_bms);
        sgtcMessageView = (TextView) findViewById(R.id.sgtc_message);
        primaryButton = (Button) findViewById(R.id.primary_button_dialog_license_expired);
        closeButton = (ImageButton) findViewById(R.id.close_button_dialog_license_expired);
        secondaryButton = (Button) findViewById(R.id.primary_button_dialog_recommend_renew_popup_activity);
        secondaryButton.setText(this.getString(R.string.OK));
        tertiaryButton = (Button) findViewById(R.id.cancel_buy_button);
        tertiaryButton.setText(this.getString(R.string.cancel));
        sgtcButton = (Button) findViewById(R.id.sgtc_register);
        preferences = AppPrefs.getInstance(this.getApplicationContext());
        int flagGotSgtcAccount = preferences.getInt("SGTC_FLAG", 0);
        // Only the exact value 1 shows the row; 0, a missing key or any other value hides both
        // views.
        if (flagGotSgtcAccount == 1) {
            sgtcMessageView.setText(this.getString(R.string.got_sgtc_account));
            sgtcButton.setText(this.getString(R.string.sgtc_register));
            sgtcMessageView.setVisibility(View.VISIBLE);
            sgtcButton.setVisibility(View.VISIBLE);
        } else {
            sgtcMessageView.setVisibility(View.GONE);
            sgtcButton.setVisibility(View.GONE);
        }

        titleView.setText(this.getString(R.string.expired_keep_protecting_dialog_title));
        // Initialize the terms and conditions of web service.
        String temp = this.getString(R.string.tos_msg);
        termsView.setText(Html.fromHtml(temp));
        termsView.setOnClickListener(new TermsClickListener(this));

        // Initialize the text and corresponding click listeners to the popup
        // buttons depending on whether the account location has been set.
        if (preferences.getInt("Account's Location", 0) != 0) {
            primaryButton.setText(this.getString(R.string.buy_bms));
            primaryButton.setOnClickListener(new PrimaryBuyClickListener(this));
        } else {
            primaryButton.setText(this.getString(R.string.register));
            primaryButton.setOnClickListener(new BuyRequestRegisterListener(this));
        }

        // calculate the remaining days of license
        BmsUtils.lastCheckTime = preferences.getLong(
                "timer server", Calendar
                        .getInstance().getTimeInMillis());

        // The start time is the stored server time, or now when none is stored. Whole days left
        // are date_end minus that start, divided by milliseconds per day and truncated. A positive
        // result gets one added, so 2.5 days left gives 2, then 3. Zero or negative becomes 0, and
        // a missing date_end reads as 0, which also gives 0.
        BmsUtils.cacheTimeoutSeconds = (preferences.getLong(
                "date_end", 0) - BmsUtils.lastCheckTime)
                / (1000 * 60 * 60 * 24);
        if (BmsUtils.cacheTimeoutSeconds > 0) {
            BmsUtils.cacheTimeoutSeconds = BmsUtils.cacheTimeoutSeconds + 1;
        } else {
            BmsUtils.cacheTimeoutSeconds = 0;
        }
        String message = Long.toString(BmsUtils.cacheTimeoutSeconds);
        // Here a missing key reads as -1, so an account with no location gets the error text in
        // the else branch. Location 1 shows the sale-off preference string, empty when unset, in
        // bold orange under one of two messages.
        if (preferences.getInt("Account's Location", -1) == 1) {
            // The advanced-scan checkbox source picks msg2; a null or any other source picks msg1.
            if (fromWhere != null
                    && fromWhere
                    .equals("MESSAGE_FROM_SCAN_ADVANCED_CHECKBOX")) {
                messageView.setText(Html
                        .fromHtml(" "
                                        + this.getString(R.string.expired_keep_protecting_dialog_msg2)
                                        + "<br><br>" + "<b>"
                                        + "<font color='#fe4624'>"
                                        + preferences.getString(
                                        "BKAV_SALEOFF_POPUP", "")
                                        + "</font>"
                                        + "</b>"));
            } else {
                messageView.setText(Html
                        .fromHtml(" "
                                        + this.getString(R.string.expired_keep_protecting_dialog_msg1)
                                        + "<br><br>" + "<b>"
                                        + "<font color='#fe4624'>"
                                        + preferences.getString(
                                        "BKAV_SALEOFF_POPUP", "")
                                        + "</font>"
                                        + "</b>"));
            }
        } else {
            messageView.setText(Html.fromHtml(this
                    .getString(R.string.error_accout_exits)
                    + "<br><br>"
                    + this.getString(R.string.not_understand_push_out)));
        }

        closeButton.setOnClickListener(new ScreenCloseListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * This method will call to cancelButton event.
     *
     * @param view
     */
    public void cancelButtonClick(View view) {
        finish();
    }

    /**
     * This method will call to okButton event.
     *
     * @param view
     */
    public void okButtonClick(View view) {
    }

    /**
     * Opens MonthlyLicenseRecommendActivity and finishes this dialog, so Back does not return to
     * it.
     */
    public void sgtcRegister(View view) {
        Intent iBuy = new Intent(this, MonthlyLicenseRecommendActivity.class);
        startActivity(iBuy);
        finish();
    }
}
