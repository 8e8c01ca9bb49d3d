package com.braverex.core;

import android.app.Service;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.ResponseEntry;
import unnamed.TypeReportTask;
import unnamed.VersionReportTask;
import unnamed.WolConfigBackupTask;

/**
 * Started by ConnectivityReceiver every 6 hours online ("pushTasksShortTimer" true) or 12 hours
 * (false): reports the app version until the server has it, sends again a network-type report the
 * server refused, and on the long run also backs up the rule configuration.
 */
public class NetworkTimerProcesser extends Service {
    /** Type of a report the server refused, 0 when none is pending. */
    public static int pendingCount = 0;
    /** True while a username-change report must be sent again. */
    public static boolean reportPending = false;
    private static boolean versionChanged = false;
    public BackupManager backupManager;

    /** A new app version is installed: it is reported on the next run. */
    public static void startBackgroundTask() {
        versionChanged = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppPrefs prefs = AppPrefs.getInstance(getApplicationContext());
        if (versionChanged || !prefs.getBoolean("reportVersion", false)) {
            versionChanged = false;
            new Thread(new VersionReportTask(this)).start();
        }
        if (pendingCount != 0) {
            new Thread(new TypeReportTask(BmsUtils.getImei(getApplicationContext()),
                    prefs.getString("HavePhoneNumber", ""), pendingCount)).start();
        }
        if (!prefs.getBoolean("pushTasksShortTimer", false)) {
            new Thread(new WolConfigBackupTask(this)).start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The server's answer: one "key:value" pair a line; other lines are skipped. */
    public static List<ResponseEntry> parseResponse(String response) {
        List<ResponseEntry> list = new ArrayList<>();
        StringTokenizer lines = new StringTokenizer(response, "\n");
        while (lines.hasMoreTokens()) {
            StringTokenizer pair = new StringTokenizer(lines.nextToken(), ":");
            if (pair.countTokens() == 2) {
                list.add(new ResponseEntry(pair.nextToken(), pair.nextToken()));
            }
        }
        return list;
    }
}
