package com.braverex.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.setup.KeyRequestActivity;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/**
 * The buy screen: what the order is for (order_type, set by the screen that opened it: "01" buy,
 * "02" renew, "03"-"06" from the prompts) and the way to activate a bought key. Payment itself
 * goes through the store, which is not here.
 */
public class BuyBMSActivity extends Activity {
    AppPrefs preferences;

    /** Brings the licence state up to date with the licence server. */
    public static void checkLicense(Context context) {
        BmsUtils.startUpdateCheck(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_bms_activity);
        preferences = AppPrefs.getInstance(getApplicationContext());
        ((TextView) findViewById(R.id.tv_buy_bms_title)).setText(getString(R.string.buy_bms));
        int message = "02".equals(preferences.getString("order_type", "01")) ? R.string.error_accout_exits
                : R.string.statusText_ex;
        ((TextView) findViewById(R.id.tv_buy_bms_message)).setText(getString(message) + "\n"
                + preferences.getString("HavePhoneNumber", ""));
    }

    public void enterKeyClick(View view) {
        startActivity(new Intent(this, KeyRequestActivity.class));
        finish();
    }

    public void closeClick(View view) {
        finish();
    }
}
