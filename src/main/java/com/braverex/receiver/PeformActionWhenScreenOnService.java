/*
 * Runs a fixed series of upkeep tasks on the IntentService worker thread each time it is started.
 * These are a permission check, a scheduled scan, the clean service, a weekly SMS backup if due,
 * and the app-lock service. In between, it sends an in-process SCREEN_ON broadcast and, only when
 * a network is connected, an INTERNET_CONNECTED broadcast.
 */
package com.braverex.receiver;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.braverex.cleaner.CleanService;

import unnamed.AntivirusScanner;
import unnamed.AppLockHelper;
import unnamed.BmsUtils;
import unnamed.PermissionUtils;
import unnamed.SmsBackup;

public class PeformActionWhenScreenOnService extends IntentService {

    public PeformActionWhenScreenOnService() {
        super("PeformActionWhenScreenOnService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        PermissionUtils.checkPermissionSpamPeriod(context);
        AntivirusScanner.runScheduledScan(context);
        context.startService(new Intent(context, CleanService.class));
        SmsBackup.startWeeklyBackupIfDue(context);
        // Sent through LocalBroadcastManager, so only receivers registered inside this process get
        // it.
        Intent brc = new Intent("com.braverex.mobile.bms.batman.action.SCREEN_ON");
        brc.putExtras(new Bundle());
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                brc);
        // The connectivity check runs once per intent, so listeners get INTERNET_CONNECTED only if
        // the network was up at that moment.
        if (BmsUtils.isNetworkConnected(context)) {
            Intent brc1 = new Intent("com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED");
            brc1.putExtras(new Bundle());
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    brc1);
        }
        AppLockHelper.startLockService(context);
    }
}
