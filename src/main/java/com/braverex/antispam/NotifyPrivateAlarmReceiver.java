package com.braverex.antispam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

/**
 * Turns a private-block alarm into the blocked-summary activity, passing the rule name on.
 */
public class NotifyPrivateAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppPrefs settings = AppPrefs.getInstance(context);

        if (settings.isLoggingEnabled(false) == true) {
            BmsUtils.appendBmsLog("LOG::NotifyPrivateAlarmReceiver::onReceive()");
        }

        String ruleName = intent.getStringExtra("Rule's mName");
        // A missing rule name becomes an empty string, which the activity treats as no name.
        ruleName = (ruleName == null ? "" : ruleName);

        Intent mIntent = new Intent(context.getApplicationContext(), NotifyPrivateBlockedActivity.class);
        mIntent.putExtra("Rule's mName", ruleName);
        // Started from a receiver context, so FLAG_ACTIVITY_NEW_TASK is required.
        mIntent.setFlags(Intent.FLAG_FROM_BACKGROUND |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(mIntent);
    }


}
