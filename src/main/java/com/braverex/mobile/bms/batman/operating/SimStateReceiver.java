package com.braverex.mobile.bms.batman.operating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import unnamed.PermissionUtils;
import unnamed.SimChangeNotifier;

/**
 * On a SIM change, compares the card's serial with the one stored (AntiTheftCommon.initSimData);
 * a new card, with the SIM alert on, sends the trusted number an SMS (SimChangeNotifier).
 */
public class SimStateReceiver extends BroadcastReceiver {
    private static final Logger LOGGER = LoggerFactory.getLogger("SimStateReceiver");
    private Context context;
    private AntiTheftPreferencesManager preferences;

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Context getContext(SimStateReceiver receiver) {
        return receiver.context;
    }

    public static AntiTheftPreferencesManager getPreferences(SimStateReceiver receiver) {
        return receiver.preferences;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context.getApplicationContext();
        preferences = AntiTheftPreferencesManager.getInstance(this.context);
        if (!PermissionUtils.canReadPhoneState(context)) {
            return;
        }
        String serial = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        String stored = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", "");
        if (serial == null || serial.isEmpty() || stored.isEmpty() || serial.equals(stored)) {
            AntiTheftCommon.initSimData(context, "SimStateReceiver");
            return;
        }
        LOGGER.info("New SIM: " + serial);
        AntiTheftCommon.updateSimData(context);
        if (preferences.isEnableFeature("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION")) {
            new Thread(new SimChangeNotifier(this)).start();
        }
    }
}
