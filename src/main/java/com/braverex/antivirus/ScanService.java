package com.braverex.antivirus;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.braverex.antivirus.receiver.ScheduleScanReceiver;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AntivirusScanner;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.DetectionRecord;
import unnamed.DrawableIds3;
import unnamed.ScanServiceInitTask;
import unnamed.StringIds2;
import unnamed.VirusDiaryDatabase;
import unnamed.VirusFileScanner;

/**
 * Background scan ("code_background_scan_type" 1 the scheduled scan of the apps and, when
 * "sdcardScanCheckBox" is on, the storage; 2 the apps only, for the licence recommendation):
 * detections go to the malware list and the diary, and a notification tells the result.
 */
public class ScanService extends Service {
    public BackupManager backupManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        final int type = intent == null ? 1 : intent.getIntExtra("code_background_scan_type", 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(type);
                new ScanServiceInitTask(ScanService.this, getApplicationContext()).run();
                ScheduleScanReceiver.completeScan();
                stopSelf();
            }
        }).start();
        return START_NOT_STICKY;
    }

    void scan(int type) {
        AppPrefs prefs = AppPrefs.getInstance(getApplicationContext());
        AntivirusScanner.scannedCount = 0;
        AntivirusScanner.infectedCount = 0;
        AntivirusScanner.infectedApps.clear();
        AntivirusScanner.scanAllPackages(getApplicationContext());
        try {
            if (type == 1 && prefs.getBoolean("sdcardScanCheckBox", true))
                VirusFileScanner.scanSdCard(getApplicationContext());
        } catch (Exception e) {
            BmsUtils.appendBmsLog("ScanService: " + e);
        }
        ArrayList<DetectionRecord> found = new ArrayList<>(AntivirusScanner.infectedApps);
        if (!found.isEmpty()) {
            VirusDiaryDatabase.getInstance(getApplicationContext());
            VirusDiaryDatabase.insertDiary(Calendar.getInstance().getTimeInMillis(), 1, found.size(), found);
            AntivirusScanner.startNotifySoundService(getApplicationContext());
        }
        String text = found.isEmpty() ? getString(StringIds2.no_virus_in_your_phone)
                : getString(StringIds2.virus_found) + " " + found.size();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MalwareListActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        BmsUtils.createPhoneNotificationChannel(getApplicationContext());
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1417,
                new NotificationCompat.Builder(this).setContentTitle(getString(StringIds2.scan_complete))
                        .setContentText(text).setSmallIcon(DrawableIds3.ic_notify_small).setAutoCancel(true)
                        .setContentIntent(pendingIntent).setChannelId("bms_notification_channel_01").build());
    }
}
