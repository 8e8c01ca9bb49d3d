/*
 * Receives broadcast actions and turns most of them into start requests for the anti-theft,
 * lock-screen or messaging-registration services. onReceive first handles the first-launch SIM
 * setup and drops any intent without extras. It then re-locks the screen if the stored unlocked
 * flag is false, and only after that dispatches on the action. Screen-on and connectivity events
 * start AntiTheftService only when it is not already running and at least two hours have passed
 * since the previous check, and both events use the same stored timestamp. Backup-complete and
 * registration requests are forwarded without those checks.
 */
package com.braverex.mobile.bms.batman;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.braverex.mobile.bms.batman.gcm.RegisterGcmIdService;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

import java.util.Date;
import java.util.List;

import unnamed.AppPrefs;

public class AntiTheftReceiver extends BroadcastReceiver {

    public static final String TAG = "AntiTheftReceiver";

    //<editor-fold desc="CONSTANTS">
    private static final long WAIT_TIME = 60 * 120 * 1000L;

    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    //</editor-fold>

    //<editor-fold desc="FIELD">
    private Context mContext;

    //</editor-fold>

    //<editor-fold desc="METHODS">

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Stored before any helper runs, because checkAndLock, isAntiTheftRunning and
        // isIimeForAntiTheft all read mContext instead of taking a parameter.
        mContext = context;
        Intent antiTheftIntent;
        Bundle bundle;

        String action = intent.getAction();
        // Built once up front; each case that uses it sets its own action and extras before
        // starting it.
        antiTheftIntent = new Intent(mContext, AntiTheftService.class);


        // Runs before the extras check, so SIM data is initialised even for a first-launch
        // broadcast with no extras. When extras are present, the FIRST_LAUNCH case below calls
        // initSimData again, which returns at once if this call stored an ICCID.
        if ("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH".equals(action)) {
            LOGGER.info("Check UpdateSimData for 1st launch!");
            AntiTheftCommon.initSimData(context, "AntiTheftReceiver");
        }

        bundle = intent.getExtras();

        // Everything below, including the re-lock check, is skipped for intents that carry no
        // extras.
        if (bundle == null) {
            LOGGER.warn("Extras is null.");
            return;
        }

        // Runs for every action that carries extras and before dispatch, so even an unhandled
        // action can trigger a re-lock.
        checkAndLock();
        LOGGER.debug("Action: " + action);

        switch (action) {
            case "com.braverex.mobile.bms.batman.action.SCREEN_ON":
                if (isAntiTheftRunning()) {
                    LOGGER.debug("AntiTheftService is running. Ignore "
                            + "com.braverex.mobile.bms.batman.action.SCREEN_ON");
                    return;
                }

                // The check also records the current time, so it must come after the running
                // check: while the service runs, no timestamp is written.
                if (!isIimeForAntiTheft("com.braverex.mobile.bms.batman.action.SCREEN_ON")) {
                    LOGGER.debug("It's not time to run AntiTheftService.");
                    return;
                }
                antiTheftIntent.setAction("com.braverex.mobile.bms.batman.action.SCREEN_ON");
                antiTheftIntent.putExtras(bundle);
                context.startService(antiTheftIntent);
                break;

            case "com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED":
                // The extras are copied first, but the intent is only started after both checks
                // below pass.
                antiTheftIntent.putExtras(bundle);
                // Registration is requested whenever the device is not registered, regardless of
                // whether the anti-theft checks below pass.
                if (!GcmCommon.isRegistered(context)) {
                    Intent registerIntent = new Intent(context, RegisterGcmIdService.class);
                    registerIntent.setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
                    context.startService(registerIntent);
                }

                if (isAntiTheftRunning()) {
                    LOGGER.info("AntiTheftService is running. Ignore "
                            + "com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED");
                    return;
                }
                // Uses the SCREEN_ON key, so this timer is shared with the screen-on case: a check
                // from either event within the last two hours blocks the other.
                if (!isIimeForAntiTheft("com.braverex.mobile.bms.batman.action.SCREEN_ON")) {
                    LOGGER.info("It's not time to run AntiTheftService.");
                    return;
                }
                // Unlike the screen-on case, the service receives the final-tasks action rather
                // than the action that was broadcast.
                antiTheftIntent.setAction("com.braverex.mobile.bms.batman.action.PERFORM_FINAL_ANTI_THEFT_TASKS");
                context.startService(antiTheftIntent);
                // Also request GCM registration after the final tasks were started
                Intent gcmIntent = new Intent(context, RegisterGcmIdService.class);
                gcmIntent.setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
                context.startService(gcmIntent);
                break;

            case "com.braverex.backup.action.BACKUP_COMPLETE":
                antiTheftIntent.setAction("com.braverex.backup.action.BACKUP_COMPLETE");
                antiTheftIntent.putExtras(bundle);
                context.startService(antiTheftIntent);
                break;

            case "com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID":
                Intent registerIntent = new Intent(context, RegisterGcmIdService.class);
                registerIntent.setAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
                context.startService(registerIntent);
                break;

            case "com.braverex.mobile.bms.batman.action.FIRST_LAUNCH":
                AntiTheftCommon.initSimData(context, "AntiTheftReceiver");
                break;

            case "com.braverex.mobile.bms.batman.action.SMS_ANTI_THEFT":
                // Listed only so it is not logged as unhandled; nothing is started.
                break;

            default:
                LOGGER.warn("Unhandled action: " + action);
        }
    }

    /**
     * Re-locks the screen if the device is not marked as unlocked.
     */
    private void checkAndLock() {
        AppPrefs appPrefs = AppPrefs.getInstance(mContext);
        // Defaults to true, so a device that has never stored the flag counts as unlocked and no
        // re-lock is sent.
        if (appPrefs.getBoolean("Unlocked", true)) {
            return;
        }

        // The bundle is empty, so LockScreenService receives only the re-lock action and no
        // extras.
        Bundle bundle = new Bundle();
        Intent lockService = new Intent(mContext, LockScreenService.class);
        lockService.setAction("com.braverex.mobile.bms.batman.action.RELOCK_SCREEN");
        lockService.putExtras(bundle);
        mContext.startService(lockService);
    }

    /**
     * Check if AntiTheftService is running or not.
     *
     * @return true if running, false otherwise.
     */
    private boolean isAntiTheftRunning() {
        ActivityManager manager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        // Integer.MAX_VALUE asks for every running service; a match is made on the fully qualified
        // class name.
        List<ActivityManager.RunningServiceInfo> services = manager
                .getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }

        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().equals(
                    "com.braverex.mobile.bms.batman" + ".AntiTheftService")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stores the current time for the given key and tells whether enough time
     * has passed since the previously stored one.
     */
    private boolean isIimeForAntiTheft(String action) {

        // The key is the action string passed in, and the stored value is epoch milliseconds.
        AntiTheftPreferencesManager manager = AntiTheftPreferencesManager.getInstance(mContext);

        long lastTime = manager.getLong(action, -1);

        long nowTime = (new Date()).getTime();

        // Written on every call, before the comparison, so the interval runs from the latest call
        // and not from the latest service start. For example, calls at 0 h, 1 h and 2.5 h return
        // true, false, false, because the third call is only 1.5 h after the second.
        manager.putLong(action, nowTime);

        // -1 marks a key that has never been written, so the first call for an action always
        // returns true.
        return lastTime == -1 ||
                ((nowTime - lastTime) >= WAIT_TIME);
    }
    //</editor-fold>

}
