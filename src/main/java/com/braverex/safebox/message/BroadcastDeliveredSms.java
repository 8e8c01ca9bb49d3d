package com.braverex.safebox.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * SMS_DELIVERED for a message sent from a private conversation: stores status 4 (delivered), or 2
 * when delivery failed, the way BroadcastSendSms does.
 */
public class BroadcastDeliveredSms extends BroadcastReceiver {
    final Handler handler;

    public BroadcastDeliveredSms(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BroadcastSendSms.report(context, intent, getResultCode() == Activity.RESULT_OK ? 4 : 2, handler);
    }
}
