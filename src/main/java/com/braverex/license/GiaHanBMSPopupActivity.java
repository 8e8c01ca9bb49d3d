/*
 * Shows a renewal popup that wakes the screen, appears over the keyguard and stays open when
 * touched outside. onCreate looks up the views, puts the remaining day count into the message and
 * sets the labels of two OK/Cancel button pairs. Each of the four buttons gets its own listener
 * object built with this activity. accountText and dateText are looked up but get no text in this
 * method.
 */
package com.braverex.license;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ExtraClickListener;
import unnamed.LaterClickListener;
import unnamed.PrimaryClickListener;
import unnamed.SecondaryClickListener;

/**
 * Renewal popup that shows the remaining days of the license.
 *
 */
public class GiaHanBMSPopupActivity extends Activity {

    /**
     * All button in Popup Email
     */
    TextView titleText, infoLabel, noteText, messageText;
    public TextView accountText, dateText;
    Button primaryButton;
    Button secondaryButton, extraButton, laterButton;
    public ScrollView messageScroll, contentScroll;
    /**
     * Input fields in the popup
     */
    public EditText firstInputField, secondInputField;

    // For preference & application context...
    public AppPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wake the screen and show above the keyguard.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // keep the popup open when touched outside
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // setFinishOnTouchOutside exists only from API 11, hence the version check; older
            // devices keep their default touch-outside behavior.
            this.setFinishOnTouchOutside(false);
        }

        this.setContentView(R.layout.more_cloudrun_popup);
        preferences = AppPrefs.getInstance(this.getApplicationContext());
        // Start lookup in UI...
        messageScroll = (ScrollView) this
                .findViewById(R.id.cloudrun_mgs_scrollview);
        contentScroll = (ScrollView) this
                .findViewById(R.id.cloudrun_content_scroll);
        // This view's text is the expired message with its "XXX" placeholder replaced by
        // BmsUtils.cacheTimeoutSeconds, the day count BuyRequestActivity stores there; for
        // example, 3 becomes "3".
        messageText = (TextView) this.findViewById(R.id.cloudrun_message);
        primaryButton = (Button) this.findViewById(R.id.primary_button);
        secondaryButton = (Button) this.findViewById(R.id.secondary_button);
        noteText = (TextView) this.findViewById(R.id.cloudrun_note);
        titleText = (TextView) this
                .findViewById(R.id.title_dialog_alert_cloudrun);
        infoLabel = (TextView) this.findViewById(R.id.info_label);
        firstInputField = (EditText) this.findViewById(R.id.first_input_field);
        secondInputField = (EditText) this
                .findViewById(R.id.second_input_field);
        extraButton = (Button) this.findViewById(R.id.extra_button);
        laterButton = (Button) this.findViewById(R.id.btn_later);

        // Initialize values for the contents in the dialog
        messageText
                .setText(Html.fromHtml(this
                        .getString(R.string.cloudrun_expired_message)
                        .replace("XXX",
                                BmsUtils.cacheTimeoutSeconds + "")));

        primaryButton
                .setText(this.getString(R.string.OK));
        secondaryButton.setText(this
                .getString(R.string.cancel));

        titleText.setText(this.getString(R.string.info_cloudrun));
        infoLabel.setText(this.getString(R.string.detail_info) + ":");

        // The extra and later buttons get the same OK and Cancel labels as the primary pair but
        // are wired to separate listeners below.
        extraButton
                .setText(this.getString(R.string.OK));
        laterButton.setText(this
                .getString(R.string.cancel));
        noteText.setText(Html.fromHtml(this
                .getString(R.string.cloudrun_email_message)));

        // Looked up after the other views; nothing here sets their text.
        accountText = (TextView) this.findViewById(R.id.info_account);
        dateText = (TextView) this.findViewById(R.id.info_expired);

        secondaryButton
                .setOnClickListener(new SecondaryClickListener(this));
        primaryButton.setOnClickListener(new PrimaryClickListener(this));
        extraButton.setOnClickListener(new ExtraClickListener(this));
        laterButton.setOnClickListener(new LaterClickListener(this));
    }
}
