package com.braverex.sms;

import android.app.IntentService;
import android.content.Intent;
import android.telephony.SmsManager;

import unnamed.BmsUtils;

/**
 * Sends one SMS in the background: the text of extra "content" to extra "phone number" (the new
 * password to the trusted phone, the activation codes).
 */
public class SendSMSService extends IntentService {
    public SendSMSService() {
        super("SendSMSService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String number = intent.getStringExtra("phone number");
        String content = intent.getStringExtra("content");
        try {
            SmsManager manager = SmsManager.getDefault();
            manager.sendMultipartTextMessage(number, null, manager.divideMessage(content), null, null);
        } catch (Exception e) {
            BmsUtils.appendBmsLog("SendSMSService:: " + e.getLocalizedMessage());
        }
    }
}
