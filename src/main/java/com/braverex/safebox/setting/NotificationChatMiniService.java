package com.braverex.safebox.setting;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.main.PrivateContentLoginActivity;

import unnamed.BmsUtils;

/**
 * Started when the "chat notification" setting is turned on: keeps a notification (id 0, which
 * the setting cancels when turned off) that opens the safe box's login screen.
 */
public class NotificationChatMiniService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BmsUtils.createPhoneNotificationChannel(this);
        Intent login = new Intent(this, PrivateContentLoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "bms_notification_channel_01")
                .setSmallIcon(R.drawable.bpb_favicon2)
                .setContentTitle(getString(R.string.sms_private_content_title))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, login, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(0, builder.build());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
