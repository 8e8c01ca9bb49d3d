package com.braverex.antivirus;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import unnamed.BmsUtils;
import unnamed.DrawableIds3;
import unnamed.MalwareDatabaseHelper;
import unnamed.PackageScanTask2;

/**
 * Scan on install: PackageReceiver starts it with the installed or updated packages ("pkg_names",
 * "type" 1 new, 2 update); PackageScanTask2 scans each and reports it in a notification that opens
 * the result screen.
 */
public class ScanUpdateBackgound extends Service {
    public Context context;
    private static PackageManager sharedPackageManager;
    private static MalwareDatabaseHelper malwareDb;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        sharedPackageManager = getPackageManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.getStringArray("pkg_names") != null)
            new PackageScanTask2(this, this, extras.getInt("type", 1) == 2).execute((Object[]) extras.getStringArray("pkg_names"));
        return START_NOT_STICKY;
    }

    public static PackageManager getSharedPackageManager() {
        return sharedPackageManager;
    }

    public static void setMalwareDb(MalwareDatabaseHelper db) {
        malwareDb = db;
    }

    public static MalwareDatabaseHelper getMalwareDb() {
        return malwareDb;
    }

    /** One notification per package; a tap opens AutoProtectScanActivity on it. */
    public static void showScanNotification(Context context, String title, String text, PackageInfo packageInfo) {
        Intent intent = new Intent(context, AutoProtectScanActivity.class);
        intent.putExtra("package", packageInfo.packageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, packageInfo.packageName.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        BmsUtils.createPhoneNotificationChannel(context);
        ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).notify(packageInfo.packageName.hashCode(),
                new NotificationCompat.Builder(context).setContentTitle(title).setContentText(text)
                        .setSmallIcon(DrawableIds3.ic_notify_small).setAutoCancel(true).setContentIntent(pendingIntent)
                        .setChannelId("bms_notification_channel_01").build());
    }
}
