/*
 * Refreshes the stored language preference through BmsUtils when the device locale changes.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BmsUtils;

public class LocaleChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		BmsUtils.updateLanguagePref(context.getApplicationContext());

	}
}
