/*
 * Runs periodic work when connectivity changes. While a network is connected or connecting, it
 * compares stored timestamps with the clock to set a daily flag and to restart
 * NetworkTimerProcesser in a long or short mode. It also checks the license and retries a failed
 * weekly backup. In every case it then classifies the Wi-Fi and mobile links and passes the result
 * to NetworkChangeTask on a new thread.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.braverex.core.NetworkTimerProcesser;
import com.braverex.license.BuyBMSActivity;

import unnamed.AppPrefs;
import unnamed.BackupManager2;
import unnamed.BackupPreferences;
import unnamed.NetworkChangeTask;

public class ConnectivityReceiver extends BroadcastReceiver {

	/**
	 * Public statics that every connected broadcast overwrites; they hold the last stored
	 * timestamps and the elapsed times, in milliseconds.
	 */
	public static long lastTimerTime;
	public static long timeSinceLastTimer;
	public static long lastDayTime;
	public static long timeSinceLastDay;

	@Override
	public void onReceive(Context context, Intent intent) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return;
		}
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		AppPrefs appPrefs = AppPrefs.getInstance(context);

		if (netInfo != null && netInfo.isConnectedOrConnecting()) {

			//get older time and subtract
			lastTimerTime = appPrefs.getLong("OlderTime", 0);
			timeSinceLastTimer = System.currentTimeMillis() - lastTimerTime;

			lastDayTime = appPrefs.getLong("OlderDayTime", 0);
			// A missing OlderDayTime reads as 0, so the first run sees a huge gap and sets
			// runDayInterval; after that it stays false until 86,400,000 ms have passed since the
			// recorded time.
			timeSinceLastDay = System.currentTimeMillis() - lastDayTime;

			//Current recorder for next time
			if (timeSinceLastDay > 24 * 3600 * 1000) {
				appPrefs.putBoolean("runDayInterval", true);
				appPrefs.putLong("OlderDayTime", System.currentTimeMillis());
			} else {
				appPrefs.putBoolean("runDayInterval", false);
			}


			// More than 12 hours selects the long mode and 6 to 12 hours the short mode; both
			// record the time and start the service, and under 6 hours nothing happens. Example: 8
			// hours is 28,800,000 ms, above 21,600,000 but not above 43,200,000, so
			// pushTasksShortTimer becomes true.
			if (timeSinceLastTimer > (long) 12 * 3600 * 1000) {
				appPrefs.putBoolean("pushTasksShortTimer", false);
				appPrefs.putLong("OlderTime", System.currentTimeMillis());
				context.startService(new Intent(context, NetworkTimerProcesser.class));
			} else if (timeSinceLastTimer > (long) 6 * 3600 * 1000) {
				appPrefs.putBoolean("pushTasksShortTimer", true);
				appPrefs.putLong("OlderTime", System.currentTimeMillis());
				context.startService(new Intent(context, NetworkTimerProcesser.class));
			}


			BuyBMSActivity.checkLicense(context);


			// The backup is retried only while the last weekly backup failed and fewer than 4
			// failures are counted, and only with external storage mounted; the result is recorded
			// as true before runBackup starts.
			if (BackupPreferences.getInstance(context).getBoolean("weekly_backup_is_sucesss", true) == false
					&& BackupPreferences.getInstance(context).getInt("weekly_backup_count_fail", 0) < 4) {
				boolean isSDCardMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
				if (isSDCardMounted) {

					BackupPreferences.getInstance(context).putBoolean("SaveFileInSDCARD", true);
					BackupPreferences.getInstance(context).recordWeeklyResult(true);

					BackupManager2 backupManager = new BackupManager2(context);
					backupManager.runBackup(false);

				}
			}
		}
		try {
			// 1 means both or neither network, 2 means wifi only, 3 means mobile only. A null
			// NetworkInfo, as on a device with no mobile radio, counts as not connected.
			int typeNet = 1;
			android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			Boolean isWifiConnected = wifi != null && wifi.isConnected();
			Boolean isMobileConnected = mobile != null && mobile.isConnected();
			if (isWifiConnected && !isMobileConnected) {
				typeNet = 2;
			} else if (!isWifiConnected && isMobileConnected) {
				typeNet = 3;
			}
			Thread thread = new Thread(new NetworkChangeTask(context, typeNet));
			thread.start();
		} catch (Exception e) {
		}
	}
}
