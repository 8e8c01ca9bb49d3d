package com.braverex.safebox.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import unnamed.ContactSettings;

/**
 * Receives SMS_SENT for a private SMS: stores the row's status (3 sent, 2 failed) and hands it to
 * the conversation screen's handler.
 */
public class BroadcastSendSms extends BroadcastReceiver {
	private final Handler handler;

	public BroadcastSendSms(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int status = getResultCode() == Activity.RESULT_OK ? 3 : 2;
		ContactSettings.updateStatus(intent.getLongExtra("row_id", -1), status);
		Message msg = handler.obtainMessage();
		msg.arg1 = status;
		msg.setData(intent.getExtras());
		handler.sendMessage(msg);
	}
}
