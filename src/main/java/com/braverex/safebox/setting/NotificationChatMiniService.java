package com.braverex.safebox.setting;

import com.braverex.mobile.bms.batman.R;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.braverex.safebox.applock.BkavLockActivity;

import unnamed.BmsUtils;

/**
 * The safe box's chat notification (setting key_setting_lock_chat_mini): a lasting notification,
 * id 0, that opens the private messages through the safe box's lock screen.
 */
public class NotificationChatMiniService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BmsUtils.createPhoneNotificationChannel(this);
        Intent open = new Intent(this, BkavLockActivity.class).putExtra("open_sms", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "bms_notification_channel_01")
                .setSmallIcon(R.drawable.bpb_favicon2)
                .setContentTitle(getString(R.string.sbc_setting_lock_chat_mini))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification.build());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
