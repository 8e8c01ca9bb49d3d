package com.braverex.mobile.bms.batman.report;

import android.content.Intent;
import android.telephony.SmsManager;

import com.braverex.mobile.bms.batman.base.SampleIntentService;

/**
 * Sends an anti-theft reply (action SEND_SMS, extras PARAM_SMS_ADDRESS and PARAM_SMS_BODY).
 */
public class SmsService extends SampleIntentService {
    @Override
    public void onHandleIntent(Intent intent) {
        String address = intent.getStringExtra("com.braverex.mobile.bms.batman.extra.PARAM_SMS_ADDRESS");
        String body = intent.getStringExtra("com.braverex.mobile.bms.batman.extra.PARAM_SMS_BODY");
        if (address == null || address.isEmpty() || body == null) {
            return;
        }
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendMultipartTextMessage(address, null, smsManager.divideMessage(body), null, null);
    }
}
