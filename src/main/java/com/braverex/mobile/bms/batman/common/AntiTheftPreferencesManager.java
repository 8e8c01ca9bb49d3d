/*
 * Keeps the anti-theft settings: a trusted-number list, on/off flags for each feature and a
 * four-character PIN. The number list lives in a separate AppPrefs store, while the flags and the
 * PIN go through the inherited BasePreferences accessors. getInstance lazily creates one shared
 * instance from the first Context it receives. isEnableFeature adds runtime conditions on top of
 * the stored flags. setPinCode and setEnableFeature keep the PIN flag and the stored PIN
 * consistent with each other.
 */
package com.braverex.mobile.bms.batman.common;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.braverex.mobile.bms.batman.operating.BkavDeviceAdminReceiver;

import unnamed.BasePreferences;
import unnamed.AppPrefs;

public class AntiTheftPreferencesManager extends BasePreferences {
    /**
     * Built on the first getInstance call and kept from then on, so any Context passed in later
     * calls is ignored.
     */
    static AntiTheftPreferencesManager instance;
    Context context;
    AppPrefs store;

    private AntiTheftPreferencesManager(Context context) {
        super(context);
        this.context = context;
        store = AppPrefs.getInstance(context);
    }

    public static AntiTheftPreferencesManager getInstance(@NonNull Context context) {
        if (instance == null) instance = new AntiTheftPreferencesManager(context);
        return instance;
    }

    /**
     * The argument is only the fallback returned when no list has been stored.
     */
    public String getTrustedNumber(String value) {
        return store.getString("Have2PhoneNumber", value);
    }

    public void setTrustedNumber(String numberList) {
        store.putString("Have2PhoneNumber", numberList);
    }

    public boolean hasTrustedNumber() {
        // Only the two string lengths are compared. With country code "12", a list of "12" gives 2
        // > 2, which is false, while "12555" gives true.
        return store.getString("Have2PhoneNumber", "").length() > store.getString("countrycode", "").length();
    }

    public boolean isEnableFeature(String pref) {
        if (pref.equals("DeviceAdmin")) {
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            // Both conditions must hold: the system must report the admin receiver active, and the
            // app's own flag, which defaults to false, must be set.
            return devicePolicyManager.isAdminActive(new ComponentName(context, BkavDeviceAdminReceiver.class)) && getBoolean("DeviceAdmin", false);
        } else {
            // More than four characters are needed, so "12345" enables the number-dependent
            // features and "1234" does not. Only the SIM-notification and trusted-number branches
            // use this value.
            boolean enableNumber = store.getString("Have2PhoneNumber", "").length() > 4;
            // Defaults when a flag is unset: SIM notification is on, trusted number and PIN are
            // off, and any other key is on.
            if (pref.equals("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION"))
                return enableNumber && getBoolean("com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
            else if (pref.equals("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER"))
                return enableNumber && getBoolean("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
            else if (pref.equals("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE"))
                return getBoolean("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE", false);
            else
                return getBoolean(pref, true);
        }
    }

    public void setEnableFeature(String pref, boolean enable) {
        putBoolean(pref, enable);
        // Switching the PIN flag either on or off erases the stored PIN, so a new PIN must be
        // written after the flag is set.
        if (pref.equals("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE")) {
            putString("com.braverex.mobile.bms.prefs.PREF_PIN_CODE", null);
        }
    }

    @Nullable
    public String getPinCode() {
        // While the PIN feature is off, any stored PIN is hidden and null is returned.
        if (!isEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE"))
            return null;
        return getString("com.braverex.mobile.bms.prefs.PREF_PIN_CODE", null);
    }

    public void setPinCode(@NonNull String pinCode) {
        // Exactly four characters are accepted. Any other length, including empty, turns the
        // feature off and clears the PIN, so "12345" disables it.
        if (pinCode.length() == 4) {
            // This must run before putString, because setEnableFeature clears the PIN it would
            // otherwise have just stored.
            setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE", true);
            putString("com.braverex.mobile.bms.prefs.PREF_PIN_CODE", pinCode);
        } else {
            setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_PIN_CODE", false);
            putString("com.braverex.mobile.bms.prefs.PREF_PIN_CODE", null);
        }
    }
}
