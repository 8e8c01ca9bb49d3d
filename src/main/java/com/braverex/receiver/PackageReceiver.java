/*
 * Watches package add, replace and remove broadcasts, including matching custom actions, and
 * updates the app's own records for each. The package name is taken from an extra, the data URI or
 * the sender uid. A removal clears that package's network-usage row and its stored notifications,
 * then refreshes or cancels the summary notification. An install or update starts
 * ScanUpdateBackgound with the package name and a scan type, and records baseline traffic counters
 * for non-system apps. Static fields keep the last package, action and time so that repeated
 * broadcasts for one package are dropped. Removals skip this duplicate check.
 */
package com.braverex.receiver;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.braverex.antivirus.MalwareListActivity;
import com.braverex.antivirus.ScanUpdateBackgound;
import com.braverex.core.AutoProtect;

import unnamed.AntivirusScanner;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.DataUsageEntry;
import unnamed.NetworkUsageDb;
import unnamed.NotificationLayoutUpdater;
import unnamed.NotificationsDbHelper;
import unnamed.WhiteListDbHelper;

public class PackageReceiver extends BroadcastReceiver {
    /**
     * Static so the duplicate check outlasts the receiver object, because Android may build a new
     * instance for each broadcast; all three are written together after the check passes.
     */
    static String lastPackageName;
    static long lastEventTime = -1;
    static String lastAction = "";
    /**
     * Filled lazily on the first broadcast handled by this instance.
     */
    AppPrefs preferences;

    @Override
    @SuppressLint("NewApi")
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are dropped before any lookup, so the later getExtras() calls
        // cannot return null.
        if (intent == null || context == null || intent.getExtras() == null) {
            return;
        }
        try {
            if (preferences == null)
                preferences = AppPrefs.getInstance(context);
            PackageManager pm = context.getPackageManager();
            Uri uri = intent.getData();
            // Kept as a one-element array because the same array is handed to the scan service as
            // the "pkg_names" string array.
            String[] pkgNames = {
                intent.getExtras().getString(
                        "extra_package_name", "")
            };
            // Fallback order: the extra first, then the scheme-specific part of the data URI (for
            // "package:com.example.app" this is "com.example.app"), then the first package sharing
            // EXTRA_UID.
            if (TextUtils.isEmpty(pkgNames[0]))
                pkgNames[0] = uri != null ? uri.getSchemeSpecificPart()
                        : null;
            if (TextUtils.isEmpty(pkgNames[0])) {
                String[] ps = pm.getPackagesForUid(intent.getExtras().getInt(
                        Intent.EXTRA_UID));
                if (ps != null && ps.length > 0) {
                    pkgNames[0] = ps[0];
                }
            }
            // With no name from any of the three sources there is nothing to act on.
            if (TextUtils.isEmpty(pkgNames[0])) {
                return;
            }
            final String act = intent.getAction();
            if (TextUtils.isEmpty(act)) {
                return;
            }
            // Removal is handled fully here and returns before the duplicate check, so it neither
            // is filtered by nor changes the last-event fields.
            if (act.equals(Intent.ACTION_PACKAGE_REMOVED) || act.equals("bms.intent.action.PACKAGE_REMOVED")) {
                try {
                    if (!TextUtils.isEmpty(pkgNames[0])) {
                        NetworkUsageDb.getInstance(context);
                        // The usage row is deleted only when one exists; a failure here is printed
                        // and does not stop the notification cleanup below.
                        if (NetworkUsageDb.countForPackage(pkgNames[0]) > 0) {
                            NetworkUsageDb.deleteByPackage(pkgNames[0]);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The flag ends up true only when the scan has finished and "experied" is already
                // true; every other combination writes false.
                if (MalwareListActivity.scanFinished) {
                    if (preferences.getBoolean("experied", false)) {
                        preferences.putBoolean(
                                "UNINTSTALL_ONCE_TIME_EXPERIED", true);
                    } else {
                        preferences.putBoolean(
                                "UNINTSTALL_ONCE_TIME_EXPERIED", false);
                    }
                } else {
                    preferences.putBoolean(
                            "UNINTSTALL_ONCE_TIME_EXPERIED", false);
                }
                String packageName = pkgNames[0];
                NotificationsDbHelper dbHelper = new NotificationsDbHelper(context);
                WhiteListDbHelper whiteListDatabase = new WhiteListDbHelper(context);
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                String[] columns = new String[]{"Notification_Package_Name"};

                String selection = "(Notification_Package_Name LIKE ?)";

                // A distinct query that only tests whether any notification row exists for the
                // package before opening the database again to delete.
                Cursor c = db.query(true, "Notifications", columns, selection, new String[]{packageName}, null, null, null, null);
                boolean isNotificationExits = false;
                if (c != null && c.getCount() > 0) {
                    isNotificationExits = true;
                    c.close();
                    db.close();
                } else {
                    c.close();
                    db.close();
                }

                // After the delete the remaining count decides the outcome: with rows left the
                // notification layout is rebuilt from them, and with none the notification with id
                // 9999 is cancelled.
                if (isNotificationExits) {
                    db = dbHelper.getWritableDatabase();
                    String sql = "DELETE FROM Notifications WHERE Notification_Package_Name=?";
                    db.execSQL(sql, new Object[]{packageName});
                    db.close();
                    if (dbHelper.getNotificationCount() > 0) {
                        NotificationLayoutUpdater.updateNotificationLayout(context, dbHelper);
                    } else {
                        ((NotificationManager) context.getSystemService(
                                Context.NOTIFICATION_SERVICE)).cancel(9999);
                    }
                }
                return;
            }
            // Ignore repeated broadcasts for the same package
            if (lastPackageName != null && lastEventTime != -1) {
                // Drops the same package and action within 10000 ms, for example a second ADDED 4
                // s after the first. The else branch drops a REPLACED that directly follows an
                // ADDED for the same package, with no time limit.
                if (pkgNames[0].equals(lastPackageName)
                        && SystemClock.elapsedRealtime() - lastEventTime < 10000
                        && lastAction.equals(intent.getAction())) {
                    return;
                } else if (pkgNames[0].equals(lastPackageName) && intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) && lastAction.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    return;
                }
            }

            // Recorded only after the duplicate check passes, so a dropped broadcast does not
            // extend the 10 s window.
            lastPackageName = pkgNames[0];
            lastEventTime = SystemClock.elapsedRealtime();
            lastAction = act;
            // Set for every add, replace or my-package-replaced event that gets this far, before
            // the action is known.
            AntivirusScanner.scanVersion = 1;
            if (act.equals(Intent.ACTION_PACKAGE_ADDED) || act.equals("bms.intent.action.PACKAGE_ADDED")) {
                try {
                    // If the package is already gone this throws NameNotFoundException, which the
                    // catch below prints, so no scan starts and no usage row is written.
                    PackageInfo packageInfo = pm.getPackageInfo(pkgNames[0], 0);
                    // Skip the package recorded as last installed if that was less than five minutes ago
                    if (pkgNames[0].equals(preferences.getString("LAST_PACKAGE_INSTALL_APK", ""))
                            && System.currentTimeMillis() - preferences.getLong("LAST_TIME_INSTALL_APK", 0L) - 300000L < 0L) {
                        return;
                    }

                    // firstInstallTime and lastUpdateTime exist from API 9. Equal times mean the
                    // package has never been updated, so it gets scan type 1; an update, or an
                    // older platform, gets type 2.
                    if (Build.VERSION.SDK_INT >= 9 && packageInfo != null) {
                        if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                            Intent scaIntent = new Intent(context, ScanUpdateBackgound.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("pkg_names", pkgNames);
                            bundle.putInt("type", 1);
                            scaIntent.putExtras(bundle);
                            context.startService(scaIntent);

                        } else {
                            Intent scaIntent = new Intent(context, ScanUpdateBackgound.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("pkg_names", pkgNames);
                            bundle.putInt("type", 2);
                            scaIntent.putExtras(bundle);
                            context.startService(scaIntent);
                        }
                    } else {
                        Intent scaIntent = new Intent(context, ScanUpdateBackgound.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("pkg_names", pkgNames);
                        bundle.putInt("type", 2);
                        scaIntent.putExtras(bundle);
                        context.startService(scaIntent);
                    }

                    NetworkUsageDb.getInstance(context);
                    // A baseline row is written only once per package and only for non-system
                    // apps. It holds the uid's current transmit and receive byte totals from
                    // TrafficStats.
                    if (NetworkUsageDb.countForPackage(pkgNames[0]) == 0) {
                        PackageManager pm1 = context.getPackageManager();
                        ApplicationInfo info;
                        try {
                            info = pm1.getApplicationInfo(pkgNames[0], 0);
                            if (!BmsUtils.isSystemApp(context, pkgNames[0])) {
                                NetworkUsageDb
                                        .insertEntry(new DataUsageEntry(
                                                info.uid,
                                                TrafficStats
                                                        .getUidTxBytes(info.uid),
                                                TrafficStats
                                                        .getUidRxBytes(info.uid),
                                                0, 0, 0, 0, pkgNames[0],
                                                0));
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            } else if (act.equals(Intent.ACTION_PACKAGE_REPLACED) || act.equals("bms.intent.action.PACKAGE_REPLACED")) {
                try {
                    // A replace event acts only for the package "bms.main": it clears
                    // HAVE_NEW_VERSION and starts AutoProtect. For any other package it returns
                    // with no effect beyond the last-event fields set above.
                    if ("bms.main".equals(pkgNames[0])) {
                        if (preferences.getBoolean("HAVE_NEW_VERSION", false)) {
                            preferences.putBoolean("HAVE_NEW_VERSION", false);
                        }
                        context.startService(new Intent(context,
                                AutoProtect.class));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (intent.getAction().equals(
                    Intent.ACTION_MY_PACKAGE_REPLACED)) {
                // Reached only when the earlier checks found a package name in the broadcast; it
                // restarts the AutoProtect service.
                context.startService(new Intent(context, AutoProtect.class));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
