/*
 * Starts ScanService under a wake lock when the scheduled broadcast arrives, and releases the wake
 * lock of the scan started before it.
 */
package com.braverex.antivirus.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.braverex.antivirus.ScanService;

import unnamed.BmsUtils;
import unnamed.AppPrefs;

public class ScheduleScanReceiver extends WakefulBroadcastReceiver {

    /**
     * The intent of the most recent scan started here, whose wake lock completeScan releases.
     */
    private static Intent wakefulIntent;

    public static void completeScan() {
        if (wakefulIntent != null) {
            completeWakefulIntent(wakefulIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppPrefs.getInstance(context).isReceiverLogEnabled(false)) {
            BmsUtils.appendBmsLog("LOG::ScheduleScanReceiver::onReceive()");
        }

        Intent intentScan = new Intent(context, ScanService.class);
        intentScan.putExtra("code_background_scan_type",
                1);
        startWakefulService(context, intentScan);
        // This runs before the new intent is stored, so it releases the previous scan's wake lock
        // and leaves the one just acquired held until the next broadcast.
        completeScan();
        wakefulIntent = intentScan;
    }
}
