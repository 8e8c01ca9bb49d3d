package com.braverex.ads;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateUtils;

import java.io.File;
import java.util.Date;

import unnamed.AdManager;
import unnamed.BmsUtils;
import unnamed.DrawableIds;

/**
 * Started by a daily alarm; each start either shows one ad notification and re-arms the alarm, or
 * cancels the alarm when the ad window, click state or frequency rule it out.
 */
public class AdNotifyService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        this.getClass().toString();
        try {
            boolean isShowNotify = false;
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int id = settings.getInt("ad_nofify_id", 0);
            if (id > 0) {
                // Show popup khi dang trong thoi gian duoc phep show notify
                long time_start = (new Date().getTime()) - settings.getLong("ad_nofify_date_start", 0);
                long time_end = settings.getLong("ad_nofify_date_end", 0);
                long time_withing = time_start;
                // The end date is extended by one day (86,400,000 ms), so the ad still shows on
                // the whole last day; a click sets this to zero and ends the campaign.
                long time_can_within = (time_end + 3600 * 24 * 1000) - (new Date().getTime());
                if (settings.getBoolean("ad_notify_is_clicked", false) == true) time_can_within = 0;

                if (time_withing > 0 && time_can_within > 0) {
                    // Frequency is the number of shows left; at zero the branch below cancels the
                    // alarm.
                    if (settings.getInt("ad_nofify_frequency", 0) > 0) {
                        isShowNotify = true;
                    }
                }
            }

            if (isShowNotify == true) {
                this.getClass().toString();
                AdManager adManager = new AdManager(getApplicationContext());
                // Tru lai 1 trong frequency
                SharedPreferences.Editor editor = settings.edit();
                int freq = settings.getInt("ad_nofify_frequency", 0);
                // Decremented before showing, so a failure building the notification still uses up
                // one show.
                editor.putInt("ad_nofify_frequency", freq - 1);
                editor.commit();

                Intent serviceIntent = new Intent(getApplicationContext(), AdNotifyService.class);
                // Request code 0 and the same explicit intent give the same PendingIntent as the
                // cancel below, so setRepeating replaces any earlier alarm instead of adding one.
                PendingIntent mAlarmSender2 = PendingIntent.getService(getApplicationContext(), 0, serviceIntent, 0);
                AlarmManager alarm_mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
                /* Dat thong bao len sau 24 tieng */
                long before = System.currentTimeMillis() + 24 * DateUtils.HOUR_IN_MILLIS;
                alarm_mgr.setRepeating(AlarmManager.RTC_WAKEUP, before, 24 * DateUtils.HOUR_IN_MILLIS, mAlarmSender2);

                try {
                    SharedPreferences settingsShows = PreferenceManager.getDefaultSharedPreferences(adManager.context);
                    File file = new File(settingsShows.getString("ad_notify_image_path", ""));
                    // Without a downloaded image no notification is posted, but the frequency has
                    // already been reduced and the alarm re-armed.
                    if (file.exists() == true) {
                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(adManager.context)
                                        .setSmallIcon(DrawableIds.ic_notify_small)
                                        .setContentTitle(settingsShows.getString("ad_nofify_title", "Bphone"))
                                        .setContentText(settingsShows.getString("ad_nofify_content", "Bphone mở bán thứ 5 hàng tuần"));

                        // Gan anh vao day
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(BitmapFactory.decodeFile(settingsShows.getString("ad_notify_image_path", "")))
                                .setBigContentTitle(settingsShows.getString("ad_nofify_title", "Bphone"))
                                .setSummaryText(settingsShows.getString("ad_nofify_content", "Bphone"));
                        mBuilder.setStyle(bigPictureStyle);

                        // Creates an explicit intent for the click handling service
                        Intent resultIntent = new Intent(adManager.context, AdNotifyClickIntentService.class);

                        PendingIntent resultPendingIntent =
                                PendingIntent.getService(
                                        adManager.context,
                                        0,
                                        resultIntent,
                                        0
                                );

                        mBuilder.setContentIntent(resultPendingIntent);
                        mBuilder.setAutoCancel(true);
                        // Channel id must match the one created by createPhoneNotificationChannel,
                        // or on Android O and later the notification is dropped.
                        mBuilder.setChannelId("bms_notification_channel_01");
                        BmsUtils.createPhoneNotificationChannel(adManager.context);

                        NotificationManager mNotificationManager =
                                (NotificationManager) adManager.context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // mId allows you to update the notification later on.
                        mNotificationManager.notify(73, mBuilder.build());

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The service does its work in onCreate and stops itself; it is never bound.
                stopSelf();

            }

            // Kiem tra, neu khong con bat trong Nofify thi Stop cho no doc maaoi
            if (isShowNotify == false) {
                Intent serviceIntent = new Intent(getApplicationContext(), AdNotifyService.class);
                PendingIntent mAlarmSender2 = PendingIntent.getService(getApplicationContext(), 0, serviceIntent, 0);
                AlarmManager alarm_mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarm_mgr.cancel(mAlarmSender2);
            }
            stopSelf();
        } catch (Exception ex) {

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
