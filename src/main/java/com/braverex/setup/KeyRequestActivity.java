/*
 * Collects a key split across three text fields and, after local checks, requests it on a
 * KeyRequestThread while a ProgressDialog is shown. Text watchers on the first two fields and the
 * KeyRequestHandler held in listener take part in the flow. Window flags let the screen appear
 * over the lock screen with the display on. okButtonClick and cancelButtonClick take a View
 * argument, the signature that layout onClick attributes require.
 */
package com.braverex.setup;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.FirstKeyFieldWatcher;
import unnamed.KeyRequestCancelListener;
import unnamed.KeyRequestHandler;
import unnamed.KeyRequestThread;
import unnamed.SecondKeyFieldWatcher;

public class KeyRequestActivity extends Activity {

    TextView titleView;
    EditText keyPart1;
    public EditText keyPart2;
    public EditText keyPart3;
    Button okButton;
    Button cancelButton;
    public AppPrefs prefs;

    public ProgressDialog progressDialog = null;

    /**
     * Handler bound to this activity and public, so other classes holding the activity can reach
     * it.
     */
    public KeyRequestHandler listener = new KeyRequestHandler(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // These flags let the window show over the keyguard, wake the display and keep it on while
        // this screen is open.
        getWindow().addFlags(LayoutParams.FLAG_DISMISS_KEYGUARD
                | LayoutParams.FLAG_TURN_SCREEN_ON | LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.key_request_activity);
        titleView = (TextView) findViewById(R.id.tv_request_key_title);
        titleView.setText(getString(R.string.request_key));
        keyPart1 = (EditText) findViewById(R.id.key_field_1);
        keyPart2 = (EditText) findViewById(R.id.key_field_2);
        keyPart3 = (EditText) findViewById(R.id.key_field_3);
        okButton = (Button) findViewById(R.id.btn_ok_request_key);
        okButton.setText(getString(R.string.dong_y));
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setText(getString(R.string.cancel));
        prefs = AppPrefs.getInstance(getApplicationContext());
        // Input starts in the first part so the watchers can move through the fields in order.
        keyPart1.requestFocus();
        keyPart1.addTextChangedListener(new FirstKeyFieldWatcher(this));
        keyPart2.addTextChangedListener(new SecondKeyFieldWatcher(this));

        Button btnCopy = (Button) findViewById(R.id.btn_copy_request);
        btnCopy.setOnClickListener(new KeyRequestCancelListener(this));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void okButtonClick(View v) {

        // Parts are joined in field order; for example "ABCD" + "EFGH" + "IJKL" gives a
        // 12-character candidate, the shortest accepted.
        String candidate = keyPart1.getText().toString();
        candidate = candidate + keyPart2.getText().toString();
        candidate = candidate + keyPart3.getText().toString();

        if (candidate.length() < 12) {
            BmsUtils.showMessageDialog(this, getString(R.string.request_key_info));
            return;
        }

        // Checks run in the order length, network, stored phone number; the first failure shows a
        // dialog and returns without starting a request.
        if (!BmsUtils.isNetworkConnected((Context) this)) {
            BmsUtils.showNoNetworkDialog(this);
            return;
        }
        String phoneNumber = prefs.getString("HavePhoneNumber", "");
        if (phoneNumber.length() == 0) {
            BmsUtils.showMessageDialog(this, getString(R.string.not_have_phone_number));
            return;
        }
        // Kept in a field so onStop can dismiss it if the screen stops while the request is still
        // running.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.requesting_key));
        this.progressDialog.show();

        new KeyRequestThread(this, candidate).start();
    }

    /**
     * Closes the screen without sending anything.
     */
    public void cancelButtonClick(View v) {
        finish();
    }

    @Override
    protected void onStop() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onStop();
    }

}
