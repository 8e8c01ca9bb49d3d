/*
 * On boot, starts the AutoProtect service, as a foreground service from API 26 on, where
 * background service starts are restricted. It stores the SDK level and device model in BmsUtils
 * static fields and moves a "restart" flag of 1 to 2.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.braverex.core.AutoProtect;

import unnamed.AppPrefs;
import unnamed.BmsUtils;

public class BootCompletedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		Intent ServiceAutoProtect = new Intent(context, AutoProtect.class);
		if (Build.VERSION.SDK_INT >= 26) {
			context.startForegroundService(ServiceAutoProtect);
		} else {
			context.startService(ServiceAutoProtect);
		}

		BmsUtils.sessionCount = Build.VERSION.SDK_INT;
		BmsUtils.deviceLabel = Build.MODEL;

		AppPrefs appPrefs = AppPrefs.getInstance(context);

		int restart = appPrefs.getInt("restart", 0);
		if (restart == 1) {
			appPrefs.putInt("restart", 2);
		}

	}
}
