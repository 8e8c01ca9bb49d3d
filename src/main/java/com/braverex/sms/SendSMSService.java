package com.braverex.sms;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;

import com.braverex.receiver.SendingBroadcastReceiver;

import java.util.ArrayList;

/**
 * Sends the text of "content" to "phone number" by SMS. Each part's sent result goes to
 * SendingBroadcastReceiver.
 */
public class SendSMSService extends IntentService {
    public SendSMSService() {
        super("SendSMSService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String number = intent.getStringExtra("phone number");
        String content = intent.getStringExtra("content");
        if (number == null || number.length() == 0 || content == null) {
            return;
        }
        SmsManager manager = SmsManager.getDefault();
        ArrayList<String> parts = new ArrayList<String>();
        if (content.length() <= 160) {
            // one part: no need to ask the SMS service how to divide it
            parts.add(content);
        } else {
            parts = manager.divideMessage(content);
        }
        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
        for (int i = 0; i < parts.size(); i++) {
            sentIntents.add(PendingIntent.getBroadcast(this, i,
                    new Intent(this, SendingBroadcastReceiver.class), 0));
        }
        if (parts.size() > 1) {
            manager.sendMultipartTextMessage(number, null, parts, sentIntents, null);
        } else {
            manager.sendTextMessage(number, null, content, sentIntents.get(0), null);
        }
    }
}
