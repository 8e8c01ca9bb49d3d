/*
 * Reacts to system broadcasts about an app update, boot completion and first launch. Every
 * broadcast first restarts LockScreenService with the relock action if the stored "Unlocked"
 * preference is false. It then dispatches on the action. An app update starts AntiTheftService
 * with the other-tasks action, a boot with a changed OS release starts it with the GCM
 * re-registration action, and a first launch initialises SIM data. The broadcast's extras are
 * forwarded to the service with this receiver's name added.
 */
package com.braverex.mobile.bms.batman.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

import unnamed.AppPrefs;

public class UpdateReceiver extends BroadcastReceiver {
    private static final String TAG = UpdateReceiver.class.getSimpleName();
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();

        // checkAndLock reads mContext, so this assignment has to come before that call.
        mContext = context;

        // If the phone is not unlocked, show the lock screen again
        checkAndLock();

        // Fetch the intent action
        String action = intent.getAction();
        // The relock check has already run by this point, so even a broadcast without an action
        // can restart the lock screen.
        if (action == null || "".equalsIgnoreCase(action)) return;

        // Fetch the intent extras
        Bundle extras = intent.getExtras();
        // Broadcasts with no extras get an empty bundle so boot or first-launch actions
        // are still handled.
        if (extras == null) extras = new Bundle();

        Intent serviceIntent;
        LOGGER.info("Extras: " + extras);
        LOGGER.info("Action: " + action);
        switch (action) {
            case Intent.ACTION_PACKAGE_REPLACED:
                LOGGER.info("BMS version has been changed from " + GcmCommon.getSavedBmsVersion(appContext)
                        + " to " + GcmCommon.getBmsVersion(appContext));
                // Tags the request with this receiver's name so the service can tell who started
                // it.
                extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", UpdateReceiver.class.getSimpleName());
                serviceIntent = new Intent(mContext, AntiTheftService.class);
                serviceIntent.setAction("com.braverex.mobile.bms.batman.action.PERFORM_OTHER_TASKS");
                serviceIntent.putExtras(extras);
                mContext.startService(serviceIntent);
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                // The saved release is written only by storeRegistrationId and defaults to the
                // running one, so a device that never registered sees no change. When the two
                // strings differ, ignoring case, the service is asked to register the GCM ID
                // again.
                String lastVersion = GcmCommon.getSavedOsVersion(appContext);
                if (!Build.VERSION.RELEASE.equalsIgnoreCase(lastVersion)) {
                    LOGGER.info("OS version has been changed from " + lastVersion + " to " + Build.VERSION.RELEASE);
                    extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", UpdateReceiver.class.getSimpleName());
                    serviceIntent = new Intent(mContext, AntiTheftService.class);
                    serviceIntent.setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
                    serviceIntent.putExtras(extras);
                    mContext.startService(serviceIntent);

                    return;
                }

                break;
            case Intent.ACTION_PACKAGE_FIRST_LAUNCH:
                LOGGER.info("BMS first launch");
                AntiTheftCommon.initSimData(context, UpdateReceiver.class.getSimpleName());
                break;
            default:
        }
    }

    /** Restart the lock screen if the phone is not unlocked */
    private void checkAndLock() {
        // The preference defaults to true, so the lock screen is restarted only when "Unlocked"
        // was stored as false.
        if (AppPrefs.getInstance(mContext).getBoolean("Unlocked", true)) return;

        Bundle extras = new Bundle();
        Intent serviceIntent = new Intent(mContext, LockScreenService.class);
        serviceIntent.setAction("com.braverex.mobile.bms.batman.action.RELOCK_SCREEN");
        serviceIntent.putExtras(extras);
        mContext.startService(serviceIntent);
    }

}
