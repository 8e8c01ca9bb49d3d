/*
 * Runs a once-a-day RAM clean or trash scan when the service is created, and posts the result
 * notifications. onCreate reads AUTO_CLEAN: when it is set, onCreate cleans with a
 * CleanFinishCallback, otherwise it scans with a CleanThresholdCallback. Either path reports 0.0
 * at once when "pre_lib_time_auto_clean" is under 24 hours old. The scan path also stops the
 * service early when "auto_check_trash_time" is under 24 hours old, and showAutoScanNotification
 * is what writes that time. The two static builders post under the same id, 1415, to the same
 * target activity, so each one replaces the other.
 */
package com.braverex.cleaner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.CleanFinishCallback;
import unnamed.CleanThresholdCallback;
import unnamed.DrawableIds3;
import unnamed.LayoutIds6;
import unnamed.AppPrefs;
import unnamed.RamCleaner;
import unnamed.ResourceIds5;
import unnamed.StringResourceIds5;
import unnamed.DeviceUtils;

public class CleanService extends Service {
    public CleanService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try{
            AppPrefs sharedPreferences=AppPrefs.getInstance(this.getApplicationContext());
            // With a default of false, a device without the preference goes down the scan path.
            if (sharedPreferences.getBoolean("AUTO_CLEAN", false)) {
                RamCleaner ramCleaner = new RamCleaner(this.getApplicationContext());
                ramCleaner.resultListener = new CleanFinishCallback(this);
                // Skip cleaning if the last auto clean ran less than a day ago
                long timeLast = ramCleaner.prefs.getLong("pre_lib_time_auto_clean");
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, small enough for int arithmetic. A stored
                // 0 counts as no earlier clean and goes on to startClean. A clean 3 hours ago
                // gives 10,800,000, which is below the limit, so the listener gets 0.0 straight
                // away.
                if (timeLast != 0 && (System.currentTimeMillis() - timeLast < 1000 * 60 * 60 *24)) {
                    // Both flags are set before the callback runs, so the cleaner already reads as
                    // finished when the callback sees it.
                    ramCleaner.scanDone = true;
                    ramCleaner.killDone = true;
                    ramCleaner.resultListener.onResult(0.0D);
                    return;
                }
                // true selects cleaning here; the scan path below passes false together with the
                // threshold callback.
                ramCleaner.startClean(true);

            } else{
                // Unlike timeLast, this value has no zero check. If it reads 0, the difference is
                // the whole current time, far more than a day, so the scan goes ahead.
                long lastTimeCheckTrash = AppPrefs.getInstance(this.getApplicationContext()).getLong2("auto_check_trash_time");
                if (System.currentTimeMillis() - lastTimeCheckTrash < 1000 * 60 * 60 *24) {
                    // Stops without scanning when a scan notification was posted within the last
                    // day.
                    stopSelf();
                    return;
                }
                RamCleaner ramCleaner = new RamCleaner(this.getApplicationContext());
                ramCleaner.completeListener = new CleanThresholdCallback(this);
                long timeLast = ramCleaner.prefs.getLong("pre_lib_time_auto_clean");
                if (timeLast != 0 && (System.currentTimeMillis() - timeLast < 1000 * 60 * 60 *24)) {
                    ramCleaner.scanDone = true;
                    ramCleaner.killDone = true;
                    ramCleaner.completeListener.onComplete(0.0D);
                    return;
                }
                ramCleaner.startClean(false);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The freed size is formatted once, and the same text goes to the builder's content text, the
     * custom layout and the SIZE_AUTO_CLEAN preference.
     */
    public static void showAutoCleanNotification(CleanService cleanService, double value) {
        Intent intent = new Intent();
        intent.setClassName(cleanService.getApplicationContext(), "com.braverex.ui.activity.BMSActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle args = new Bundle();
        args.putBoolean("ACTION_SHOW_AUTO_CLEAN", true);
        intent.putExtras(args);
        String format = DeviceUtils.formatSize(value);
        // With request code 0, both notifications share one PendingIntent, and the newest extras
        // replace the old ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(cleanService.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder sets a channel id for API 26 and above. The channel is created right after
        // the build and before notify is called.
        Notification notification = new NotificationCompat.Builder(cleanService).setContentTitle(cleanService.getString(StringResourceIds5.title))
                .setContentText(cleanService.getString(StringResourceIds5.auto_cleaned) + " " + format + " " + cleanService.getString(StringResourceIds5.trash_free))
                .setAutoCancel(true).setSmallIcon(DrawableIds3.ic_notify_small).setContentIntent(pendingIntent).setChannelId("bms_notification_channel_01").build();
        BmsUtils.createPhoneNotificationChannel(cleanService.getApplicationContext());
        AppPrefs appPreferences = AppPrefs.getInstance(cleanService.getApplicationContext());
        appPreferences.putString("SIZE_AUTO_CLEAN", format);
        RemoteViews contentView;

        // The bphone layout is used when that flag is set. Otherwise API 14 and above (SDK_INT >
        // 13) gets the standard layout and older versions get the old one.
        if (appPreferences.isBphone(false)) {
            contentView = new RemoteViews(cleanService.getApplicationContext().getPackageName(), LayoutIds6.notify_bphone);
        } else {
            if (Build.VERSION.SDK_INT > 13) {
                contentView = new RemoteViews(cleanService.getPackageName(), LayoutIds6.notify);
            } else {
                contentView = new RemoteViews(cleanService.getPackageName(), LayoutIds6.notify_old_version);
            }
        }
        contentView.setImageViewResource(ResourceIds5.imagenotify, DrawableIds3.icon_bms_notify);
        contentView.setTextViewText(ResourceIds5.texttitnotify, cleanService.getString(StringResourceIds5.title));
        contentView.setTextViewText(ResourceIds5.textnotify, cleanService.getString(StringResourceIds5.auto_cleaned) + " " + format + " " + cleanService.getString(StringResourceIds5.trash_free));
        // Setting contentView directly on the built notification replaces the builder's default
        // view with the custom layout.
        notification.contentIntent = pendingIntent;
        notification.contentView = contentView;
        NotificationManager notificationManager = (NotificationManager) cleanService.getSystemService(NOTIFICATION_SERVICE);
        // Id 1415 is shared with showAutoScanNotification, so this post replaces any scan notice
        // still showing.
        notificationManager.notify(1415, notification);
    }

    public static void showAutoScanNotification(CleanService cleanService) {
        try {
            // Saving the time here starts the 24-hour wait that onCreate checks on the scan path.
            // CAN_SHOW_CLEAN is set to true alongside it.
            AppPrefs.getInstance(cleanService.getApplicationContext()).putLong2("auto_check_trash_time", System.currentTimeMillis());
            AppPrefs.getInstance(cleanService.getApplicationContext()).putBoolean("CAN_SHOW_CLEAN", true);

            Intent intent = new Intent();
            intent.setClassName(cleanService.getApplicationContext(), "com.braverex.ui.activity.BMSActivity");
            Bundle args = new Bundle();
            args.putBoolean("ACTION_SHOW_CLEAN", true);
            intent.putExtras(args);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same target and request code as the auto-clean notification, so FLAG_UPDATE_CURRENT
            // swaps the extras to ACTION_SHOW_CLEAN.
            PendingIntent pendingIntent = PendingIntent.getActivity(cleanService.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(cleanService.getApplicationContext()).setContentTitle(cleanService.getString(StringResourceIds5.title))
                    .setContentText(cleanService.getString(StringResourceIds5.auto_scan_trash))
                    .setAutoCancel(true).setSmallIcon(DrawableIds3.ic_notify_small)
                    .setContentIntent(pendingIntent).setChannelId("bms_notification_channel_01").build();
            BmsUtils.createPhoneNotificationChannel(cleanService.getApplicationContext());
            RemoteViews contentView = null;
            if (AppPrefs.getInstance(cleanService.getApplicationContext()).isBphone(false)) {
                contentView = new RemoteViews(cleanService.getApplicationContext().getPackageName(), LayoutIds6.notify_bphone);
            } else if (Build.VERSION.SDK_INT > 13) {
                contentView = new RemoteViews(cleanService.getApplicationContext().getPackageName(), LayoutIds6.notify);
            } else {
                contentView = new RemoteViews(cleanService.getApplicationContext().getPackageName(), LayoutIds6.notify_old_version);
            }
            contentView.setImageViewResource(ResourceIds5.imagenotify, DrawableIds3.icon_bms_notify);
            contentView.setTextViewText(ResourceIds5.texttitnotify, cleanService.getString(StringResourceIds5.title));
            contentView.setTextViewText(ResourceIds5.textnotify, cleanService.getString(StringResourceIds5.auto_scan_trash));
            notification.contentView = contentView;
            notification.contentIntent = pendingIntent;
            NotificationManager notificationManager = (NotificationManager) cleanService.getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            // Posted under 1415 like the auto-clean notice. Exceptions anywhere in this method are
            // dropped without logging, even after the preferences above have been saved.
            notificationManager.notify(1415, notification);
        } catch (Exception e) {
        }
    }
}
