package com.braverex.safebox.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import unnamed.ContactSettings;

/**
 * Receives SMS_DELIVERED for a private SMS: a delivered row gets status 4 and the conversation
 * screen's handler shows the delivery icon.
 */
public class BroadcastDeliveredSms extends BroadcastReceiver {
	private final Handler handler;

	public BroadcastDeliveredSms(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (getResultCode() != Activity.RESULT_OK) {
			return;
		}
		ContactSettings.updateStatus(intent.getLongExtra("row_id", -1), 4);
		Message msg = handler.obtainMessage();
		msg.arg1 = 4;
		msg.setData(intent.getExtras());
		handler.sendMessage(msg);
	}
}
