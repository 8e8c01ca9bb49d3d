package com.braverex.safebox.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import unnamed.ContactSettings;

/**
 * SMS_SENT for a message sent from a private conversation: stores its status (3 sent, 2 failed)
 * on the message row and tells the conversation screen which list entry changed.
 */
public class BroadcastSendSms extends BroadcastReceiver {
    final Handler handler;

    public BroadcastSendSms(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        report(context, intent, getResultCode() == Activity.RESULT_OK ? 3 : 2, handler);
    }

    static void report(Context context, Intent intent, int status, Handler handler) {
        long rowId = intent.getLongExtra("row_id", -1);
        if (rowId <= 0) {
            return;
        }
        ContactSettings.getInstance(context);
        ContactSettings.updateStatus(rowId, status);
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.arg1 = status;
            Bundle data = new Bundle();
            data.putLong("row_id", rowId);
            data.putInt("session_id", intent.getIntExtra("session_id", -1));
            message.setData(data);
            handler.sendMessage(message);
        }
    }
}
