package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the application for screen on/off and user-present: when the screen comes on, the
 * screen-on work (scheduled scan, weekly backup, app lock) runs in PeformActionWhenScreenOnService.
 */
public class ManualScreenOnReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            context.startService(new Intent(context, PeformActionWhenScreenOnService.class));
        }
    }
}
