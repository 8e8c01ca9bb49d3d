package com.braverex.mobile.bms.batman.gcm;

import android.content.Intent;

import com.braverex.mobile.bms.batman.base.SampleIntentService;

/**
 * Registers this device's push id with the server (action REGISTER_GCM_ID).
 */
public class RegisterGcmIdService extends SampleIntentService {
    @Override
    public void onHandleIntent(Intent intent) {
        GcmCommon.register(this);
    }
}
