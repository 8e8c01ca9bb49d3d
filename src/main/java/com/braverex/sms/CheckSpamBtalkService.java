package com.braverex.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.SpamCheckAdapter;

/**
 * Bound service through which another app asks whether a number or a message is spam
 * (interface "bms.main.ISpamCheckerService").
 */
public class CheckSpamBtalkService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new SpamCheckAdapter(this);
    }
}
