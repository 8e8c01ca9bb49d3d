package com.braverex.antispam;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import unnamed.AccessibilityPrefs;
import unnamed.AlertDialogBuilder;
import unnamed.AppPrefs;
import unnamed.BlockedDialogDismissListener;
import unnamed.BlockedDialogKeyListener;
import unnamed.BmsUtils;

/**
 * Dialog summarising private calls and SMS blocked since it last appeared.
 */
public class NotifyPrivateBlockedActivity extends Activity {

    AppPrefs settings;
    AccessibilityPrefs prefs;
    AlertDialogBuilder dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        settings = AppPrefs.getInstance(this);
        prefs = AccessibilityPrefs.getInstance(this);
        // requestWindowFeature must run before any content is added, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The flags light the screen and lift a non-secure keyguard so the summary is seen at
        // once.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        String contentText;
        Intent notifyIntent = this.getIntent();
        String ruleName = notifyIntent.getStringExtra("Rule's mName");
        contentText = "";
        if (ruleName != null && ruleName.length() != 0) {
            // The text is HTML for the dialog; the rule name line is left out when the name is
            // empty.
            contentText += (getString(R.string.name) +
                    "<b>" +
                    ruleName +
                    "</b><br></br>");
        }
        contentText += "\n";
        contentText += (getString(R.string.number_of_call) +
                "<b>" +
                prefs.getInt("numberOfPrivateCallBlocked", 0) +
                "</b><br></br>");
        contentText += (getString(R.string.number_of_sms) +
                "<b>" +
                prefs.getInt("numberOfPrivateSMSBlocked", 0) +
                "</b>");

        // Counters are reset as soon as they are read, so each dialog reports only blocks since
        // the last one.
        prefs.putInt("numberOfPrivateCallBlocked", 0);
        prefs.putInt("numberOfPrivateSMSBlocked", 0);
        dialog = new AlertDialogBuilder(this,
                getString(R.string.private_blocked_notify_title),
                contentText);

        dialog.dismissListener = new BlockedDialogDismissListener(this);
        dialog.show();
        dialog.setOnKeyListener(new BlockedDialogKeyListener(this));
    }

    @Override
    protected void onStart() {
        // if logging is enabled
        if (settings.isLoggingEnabled(false) == true) {
            BmsUtils.appendBmsLog("LOG::NotifyPrivateBlockedActivity::onStart()");
        }

        super.onStart();
    }
}
