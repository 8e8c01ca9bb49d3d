package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default preferences. The flag getters read the build switches that
 * BkavApplication stores at start ("build_*") and a few account states; each takes the value to
 * use while the key is unset.
 */
public final class AppPrefs extends BasePreferences {
    private static AppPrefs instance;

    private AppPrefs(Context context) {
        super(context);
    }

    public static synchronized AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public final long getLong2(String key) {
        return getLong(key, 0);
    }

    public final void putLong2(String key, long value) {
        putLong(key, value);
    }

    // Log switches
    public final boolean isLogEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isLoggingEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isVerboseLogEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isDebugEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isDebugLogEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isDebugModeEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isDebugMode(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isVerbose(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean getDebugFlag(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isLogFileEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isExceptionHandlerEnabled(boolean defValue) { return getBoolean("build_log", defValue); }
    public final boolean isDetailLogEnabled(boolean defValue) { return getBoolean("build_call_log", defValue); }
    public final boolean isFilteringDisabled(boolean defValue) { return getBoolean("build_call_log", defValue); }
    public final boolean isCallFilterDisabled(boolean defValue) { return getBoolean("build_call_log", defValue); }
    public final boolean isDeviceModeEnabled(boolean defValue) { return getBoolean("build_call_log", defValue); }
    public final boolean getBooleanSetting(boolean defValue) { return getBoolean("build_sms_log", defValue); }
    public final boolean isBackupLogEnabled(boolean defValue) { return getBoolean("build_backup_log", defValue); }
    public final boolean isReceiverLogEnabled(boolean defValue) { return getBoolean("build_virus_log", defValue); }
    public final boolean isStorageLogEnabled(boolean defValue) { return getBoolean("build_virus_log", defValue); }
    public final boolean getBoolean(boolean defValue) { return getBoolean("build_setup_log", defValue); }
    public final boolean isLoggedIn(boolean defValue) { return getBoolean("build_setup_log", defValue); }
    public final boolean isBackupEnabled(boolean defValue) { return getBoolean("build_backup_log", defValue); }
    public final boolean isCloudBackupEnabled(boolean defValue) { return getBoolean("build_backup_log", defValue); }

    // Build switches
    public final boolean isBphone(boolean defValue) { return getBoolean("build_bphone", defValue); }
    public final boolean isBphoneDevice(boolean defValue) { return getBoolean("build_bphone", defValue); }
    public final boolean isDefaultSmsAllowed(boolean defValue) { return getBoolean("build_bphone", defValue); }
    public final boolean isDefaultSmsSkipped(boolean defValue) { return getBoolean("build_bphone", defValue); }
    public final boolean isAntiUninstallDisabled(boolean defValue) { return getBoolean("build_antitheft", defValue); }
    public final boolean isFreePlay(boolean defValue) { return getBoolean("build_global", defValue); }
    public final boolean isFptBuild(boolean defValue) { return getBoolean("build_fpt", defValue); }
    public final boolean isFptServer(boolean defValue) { return getBoolean("build_fpt", defValue); }
    public final boolean isRecoveryEnabled(boolean defValue) { return getBoolean("build_viettel", defValue); }
    public final boolean getBooleanFlag(boolean defValue) { return getBoolean("build_viettel", defValue); }
    public final boolean isCooperateMode(boolean defValue) { return getBoolean("build_cooperate", defValue); }
    public final void setCooperateMode(boolean value) { putBoolean("build_cooperate", value); }
    public final void setCooperateFlag(boolean value) { putBoolean("build_cooperate", value); }
    public final void setDefaultBuildFlag(boolean value) { putBoolean("build_sony", value); }
    public final boolean isTypeCooperate(boolean defValue) { return getBoolean("type_cooperate", defValue); }
    public final void setTypeCooperate(boolean value) { putBoolean("type_cooperate", value); }
    public final void setWrongCooperate(boolean value) { putBoolean("WRONG_COOPERATE_VERSION", value); }

    // Account and licence states
    public final boolean isPremium(boolean defValue) { return getBoolean("full_active", defValue); }
    public final void setExpired(boolean value) { putBoolean("experied", value); }
    public final void setActivated(boolean value) { putBoolean("active", value); }
    public final void setFlag(boolean value) { putBoolean("USER_EXISTED_SUCCESS", value); }
    public final void setRegistered(boolean value) { putBoolean("xac_thuc_chua_co_pass", value); }
    public final void commitFlag(boolean value) { putBoolean("xac_thuc_chua_co_pass", value); }
    public final boolean needsVerification(boolean defValue) { return getBoolean("xac_thuc_chua_co_pass", defValue); }
    public final boolean isNewRegistration(boolean defValue) { return getBoolean("User_dang_ky_voi_so_khac", defValue); }
    public final void setAccountSynced(boolean value) { putBoolean("Renewed", value); }

    // ---- part: setup-main (members this part's callers need) ----
    public final boolean getFlag(boolean defValue) { return getBoolean("USER_EXISTED_SUCCESS", defValue); }

    // ---- end part: setup-main ----

    // ---- part: safebox-comms (members this part's callers need) ----

    // ---- end part: safebox-comms ----

    // ---- part: safebox-media (members this part's callers need) ----

    // ---- end part: safebox-media ----

    // ---- part: antispam (members this part's callers need) ----

    // ---- end part: antispam ----

    // ---- part: antivirus-cleaner (members this part's callers need) ----

    // ---- end part: antivirus-cleaner ----

    // ---- part: network-privacy (members this part's callers need) ----
    // The privacy scan skips the system risks (unknown sources, ADB, Wi-Fi) on the maker's own phone.
    public final boolean isSystemCheckDisabled(boolean defValue) { return getBoolean("build_bphone", defValue); }

    // ---- end part: network-privacy ----

    // ---- part: license-backup (members this part's callers need) ----

    // ---- end part: license-backup ----

    // ---- part: applock (members this part's callers need) ----
    public final String getPassword() { return getString("app_lock_pin", ""); }
    public final String getPattern() { return getString("app_lock_pattern", ""); }

    // ---- end part: applock ----

    // ---- part: antitheft (members this part's callers need) ----

    // ---- end part: antitheft ----

    // ---- part: gms-lifecycle-proto (members this part's callers need) ----

    // ---- end part: gms-lifecycle-proto ----
}
