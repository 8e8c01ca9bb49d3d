package com.braverex.license;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.ScreenCloseListener;
import unnamed.UpdateInfoHandler;
import unnamed.UpdateInfoRunnable;

/**
 * This class will display when click View/Edit Customer Information.
 *
 */
public class CustomerProInfoActivity extends Activity {

    /**
     * Progress dialog and field labels in Customer Information
     */
    public ProgressDialog progressDialog = null;
    /**
     * Labels get their text in code rather than in the layout.
     */
    TextView nameLabel = null;
    TextView addressLabel = null;
    TextView phoneLabel = null;
    TextView emailLabel = null;

    /**
     * EditText all field for fill in Customer Information
     */
    public EditText nameField = null;
    public EditText addressField = null;
    public EditText phoneField = null;
    public EditText emailField = null;
    Button confirmButton = null;
    Button cancelButton = null;

    /**
     * All information about of Customer
     */
    public AppPrefs preferences = null;
    /**
     * Made with the field initializer, so it exists before onCreate and outlives any single
     * update.
     */
    public UpdateInfoHandler updateHandler = new UpdateInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the fields are filled, since every field reads its starting value from it.
        preferences = AppPrefs.getInstance(this.getApplicationContext());
        setContentView(R.layout.view_edit_customer_info_activity);

        TextView titleText = (TextView) this
                .findViewById(R.id.titleViewCustomerProperties);
        titleText.setText(this.getString(R.string.customer_information));

        // Add click listener on close button.
        ImageButton button = (ImageButton) findViewById(R.id.customer_info_close_button);
        button.setOnClickListener(new ScreenCloseListener(this));

        // Lookup the Customer Information layout and associated controls.
        nameLabel = (TextView) findViewById(R.id.client_name_label);
        nameLabel.setText(this.getString(R.string.name));

        addressLabel = (TextView) findViewById(R.id.client_address_label);
        addressLabel.setText(this.getString(R.string.address));

        phoneLabel = (TextView) findViewById(R.id.client_phone_label);
        phoneLabel.setText(this.getString(R.string.phone_number));

        emailLabel = (TextView) findViewById(R.id.client_email_label);
        emailLabel.setText(this.getString(R.string.email_address));

        nameField = (EditText) findViewById(R.id.client_name_field);
        // Each field shows the value last saved, or stays empty when none was saved.
        nameField.setText(preferences.getString(
                "customerProInfoName", ""));

        addressField = (EditText) findViewById(R.id.client_address_field);
        addressField.setText(preferences.getString(
                "customerProInfoAddress", ""));

        phoneField = (EditText) findViewById(R.id.client_phone_field);
        phoneField.setText(preferences.getString(
                "customerProInfoPhoneNumber", ""));

        emailField = (EditText) findViewById(R.id.client_email_field);
        emailField.setText(preferences.getString(
                "customerProInfoEmail", ""));

        // Lookup the button bar and both click buttons.
        confirmButton = (Button) findViewById(R.id.ok_button_customer_info);
        // The confirm button reuses the screen title string as its label.
        confirmButton.setText(this.getString(R.string.customer_information));

        cancelButton = (Button) findViewById(R.id.cancel_button_customer_info);
        cancelButton.setText(this.getString(R.string.cancel));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * This method will call when touch button "OK" in CustomerProInfoActivity.
     */
    public void updateCustomerProInfoButton(View view) {
        // show progress dialog
        progressDialog = new ProgressDialog(this);
        // The dialog is kept in a public field so the update code can dismiss it when it finishes.
        progressDialog.setMessage(this.getString(R.string.message_update_info));
        progressDialog.show();

        // Thread for update Customer Information
        Thread thread = new Thread(new UpdateInfoRunnable(this));
        thread.start();
    }

    /**
     * This method will call to cancelButton event.
     *
     * @param view CustomerProInfoActivity
     */
    public void cancelCustomerProInfoButton(View view) {
        // Close the activity.
        finish();
    }

    @Override
    protected void onPause() {
        // hide keyboard on the screen
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The name field's window token is used to hide the keyboard, whichever field has focus.
        imm.hideSoftInputFromWindow(nameField.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        super.onPause();
    }
}
