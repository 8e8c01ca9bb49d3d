/*
 * Shows a renewal recommendation popup over the keyguard and, on OK, records a report and starts
 * SendSMSService with fixed extras. okButtonClick stops at a no-network dialog when offline.
 * Otherwise it grows BmsUtils.batchSize, stores a report with that value and the current time, and
 * starts the service. It then sets NotificationPopupActivity's static message, opens that popup
 * and finishes. onStop dismisses the static progressDialog if it is showing.
 */
package com.braverex.license;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braverex.sms.SendSMSService;
import com.braverex.ui.activity.NotificationPopupActivity;

import java.util.Date;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.DatabaseAdapter;
import unnamed.RecommendDialogClickListener;
import unnamed.RecommendHandler;

public class MonthlyLicenseRecommendActivity extends Activity {

    /**
     * Static, so every instance shares it; this class only dismisses it in onStop and never
     * creates one.
     */
    public static ProgressDialog progressDialog = null;
    TextView messageView;
    Button okButton, cancelButton;
    public AppPrefs preferences = null;
    RecommendHandler dialogHandler = new RecommendHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wake the screen and show above the keyguard.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.more_recommend_renew_popup);

        preferences = AppPrefs.getInstance(this.getApplicationContext());
        messageView = (TextView) this
                .findViewById(R.id.message_dialog_recommend_renew_popup_activity);
        messageView
                .setText(this
                        .getString(R.string.message_dialog_recommend_renew_popup_activity));
        okButton = (Button) this
                .findViewById(R.id.primary_button_dialog_recommend_renew_popup_activity);
        okButton.setText(this.getString(R.string.OK));
        cancelButton = (Button) this
                .findViewById(R.id.cancel_buy_button);
        cancelButton.setText(this.getString(R.string.cancel));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void okButtonClick(View view) {

        // check network connect or not.
        if (!BmsUtils.isNetworkConnected((Context) this)) {
            // show dialog to notify network.
            BmsUtils.showNoNetworkDialog(MonthlyLicenseRecommendActivity.this);
            return;
        } else {
            // add report
            DatabaseAdapter dbAdapter = new DatabaseAdapter(
                    this.getApplicationContext());
            // The adapter is opened for this single report and closed right after addReport.
            dbAdapter.open2();
            Date date = new Date();
            this.preferences = AppPrefs
                    .getInstance(this.getApplicationContext());
            long dateTime = date.getTime();

            // The first use starts at 41 when the "experied" flag is set and 31 otherwise. Each
            // later use appends the digit 1, so 31 becomes 311 and then 3111. At ten digits, such
            // as 3111111111, the value exceeds int range and Integer.parseInt throws
            // NumberFormatException.
            if (BmsUtils.batchSize == 0) {
                if (preferences.getBoolean("experied", false)) {
                    BmsUtils.batchSize = 41;
                } else {
                    BmsUtils.batchSize = 31;
                }
            } else {
                BmsUtils.batchSize = Integer.parseInt(BmsUtils.batchSize + "1");
            }
            dbAdapter.addReport(4, BmsUtils.batchSize,
                    dateTime, "");

            // close database after use
            dbAdapter.close();

            Intent sendIntent = new Intent(this.getApplicationContext(),
                    SendSMSService.class);
            sendIntent.putExtra("phone number", "9999");
            sendIntent.putExtra("content", "BK1");
            startService(sendIntent);

            // show dialog
            NotificationPopupActivity
                    .setMessage(getString(R.string.more_registered));
            // The static message is set before the popup starts, so the popup reads it when it
            // opens; finish() then removes this screen.
            startActivity(new Intent(this, NotificationPopupActivity.class));
            finish();
        }
    }

    /**
     * This method will call to cancelButton event.
     *
     * @param view
     */
    public void cancelButtonClick(View view) {
        // Close the Activity.
        finish();
    }

    @Override
    protected void onStop() {
        // The dialog is static and may already be gone or hidden, hence both checks before
        // dismissing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * This method will create a new dialog to display a message for the user so
     * the user knows what happened with the registration of the product.
     *
     * @param message
     */
    public final void showMessageDialog(String message) {

        // The dialog uses this activity as its context, so it needs the activity to still be
        // running; its OK button gets a listener built with this activity.
        AlertDialog.Builder alertdialogBox = new AlertDialog.Builder(this);

        // Apply a title.
        alertdialogBox.setTitle(this.getString(R.string.more_dialog_report));
        // Apply message to the dialog.
        alertdialogBox.setMessage(message);
        // Add button click listener.
        alertdialogBox.setPositiveButton("OK", new RecommendDialogClickListener(
                this));

        alertdialogBox.show();
    }
}
