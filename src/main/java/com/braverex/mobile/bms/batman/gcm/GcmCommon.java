/*
 * Keeps the device's GCM registration token and pushes it to a backend. register is the entry
 * point. It re-enables the web-direct flag, reuses the token saved by storeRegistrationId unless
 * getRegistrationId reports it missing or saved under another versionCode, and otherwise asks the
 * GcmInstanceIdHelper for a new one. For a logged-in user it then calls
 * sendRegistrationIdToBackend, which posts the credentials and the token and records success.
 * Token, versions and web-direct data live in a private preferences file named after this class,
 * while the registered flag is read from the default shared preferences. Both synchronized methods
 * lock the class, so the nested call re-enters the same lock.
 */
package com.braverex.mobile.bms.batman.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.GcmInstanceIdHelper;
import unnamed.GcmRegisterTask;
import unnamed.ServerConfig;
import unnamed.StringCipher;

public class GcmCommon {
    private static final String TAG = GcmCommon.class.getName();
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    public static final String EXTRA_PARAM_MESSAGE = "message";
    public static final String EXTRA_PARAM_REG_ID = "registration_id";
    public static final String SERVER_RESPONSE_SUCCESS = "result:1";
    public static final String GCM_PKG_PREFIX = "com.braverex.mobile.bms.gcm";
    public static final String PROPERTY_ANDROID_OS_VERSION = GCM_PKG_PREFIX + ".ANDROID_OS_VERSION";
    public static final String PROPERTY_APP_VERSION = GCM_PKG_PREFIX + ".VERSION";
    public static final String PROPERTY_REG_ID = GCM_PKG_PREFIX + ".REGISTRATION_ID";
    public static final String PROPERTY_WEB_DIRECT_TIMESTAMP = GCM_PKG_PREFIX + ".PROPERTY_WEB_DIRECT_TIMESTAMP";
    public static final String PROPERTY_WEB_DIRECT_ENABLE = GCM_PKG_PREFIX + ".PROPERTY_WEB_DIRECT_ENABLE";
    public static final String PROPERTY_UPDATE_GCM_TIMESTAMP = GCM_PKG_PREFIX + ".PROPERTY_UPDATE_GCM_TIMESTAMP";
    /**
     * The sender ID passed to getToken in register; the token obtained is requested for it.
     */
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Returned by sendRegistrationIdToBackend instead of an empty string, so a caller can tell a
     * missing token apart from a failed or skipped upload.
     */
    public static final String REG_ID_NULL = "REG_ID_NULL";
    /**
     * 1000 * 60 * 60 = 3,600,000 milliseconds, one hour; isWebDirectEnable compares the time since
     * the stored timestamp against it.
     */
    public static final long WEB_DIRECT_MIN_TIMELAPSE = 1000 * 60 * 60;
    public static final String SERVER_RESPONSE_FAILED = "result:0";
    /**
     * Uses a different key prefix from the other properties and is read from the default shared
     * preferences, not from the GCM preferences file.
     */
    public static final String PROPERTY_REGISTERED = "com.braverex.mobile.gcm.REGISTERED";

    /**
     * Static, so it persists between calls; register and setRegId set it, and
     * sendRegistrationIdToBackend stops with REG_ID_NULL while it is still null.
     */
    private static String regId; //GCM regId
    /**
     * Created lazily by register when setGcm has not supplied one.
     */
    private static GcmInstanceIdHelper gcm;

    //==============================================================================================

    public static GcmInstanceIdHelper setGcm(GcmInstanceIdHelper gcm) {
        return GcmCommon.gcm = gcm;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static String setRegId(String regId) {
        return GcmCommon.regId = regId;
    }

    public static GcmInstanceIdHelper getGcm() {
        return gcm;
    }

    public static String getRegId() {
        return regId;
    }


    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     */
    public static void storeRegistrationId(Context context, String regId) {

        final SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = getBmsVersion(context);

        LOGGER.info("Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // The OS release is saved with the token so that UpdateReceiver can detect an OS change
        // after boot.
        editor.putString(PROPERTY_ANDROID_OS_VERSION, Build.VERSION.RELEASE);
        editor.apply();
    }

    public static int getBmsVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so callers, getRegistrationId included, need no handler;
            // inside register it ends in an empty result.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getSavedOsVersion(Context context) {
        // Defaults to the running release, so a device that never stored one reads as unchanged.
        return getGcmPreferences(context).getString(PROPERTY_ANDROID_OS_VERSION, Build.VERSION.RELEASE);
    }

    public static int getSavedBmsVersion(Context context) {
        // Returns -1 when nothing has been saved yet.
        return getGcmPreferences(context).getInt(PROPERTY_APP_VERSION, -1);
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     *
     * <p>
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            LOGGER.info("Registration not found.");
            // Resets the registered flag, so a later successful upload has to set it again.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(PROPERTY_REGISTERED, false);
            editor.apply();
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getBmsVersion(context);
        // A token saved without a version reads Integer.MIN_VALUE and so counts as stale. The
        // stored token is not removed; it is only reported as "" until register overwrites it.
        // Example: a token saved under versionCode 12 while the app is now 13 gives "".
        if (registeredVersion != currentVersion) {
            LOGGER.info("App version changed.");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(PROPERTY_REGISTERED, false);
            editor.apply();
            return "";
        }
        return registrationId;
    }

    /**
     * Register to GCM if no registration ID is stored, then send the ID to the server.
     *
     * @param context the Context
     * @return the server response, or empty string on failure
     */
    public static synchronized String register(@NonNull Context context) {
        // Runs before the try, so the flag is set even when registration later fails.
        GcmCommon.enableWebDirect(context);
        try {
            if (getRegistrationId(context).isEmpty()) {
                LOGGER.debug("Registering GCM");
                if (gcm == null) {
                    gcm = GcmInstanceIdHelper.getInstance(context);
                }
                // Only reached when getRegistrationId returned empty, so a usable saved token is
                // kept.
                regId = gcm.getToken(GcmCommon.SENDER_ID);
                storeRegistrationId(context, regId);
            }
            // Re-reads the token from preferences instead of using the one just fetched, so regId
            // holds exactly what was stored.
            regId = GcmCommon.getRegistrationId(context);
            LOGGER.debug("GCM ID = " + GcmCommon.getRegistrationId(context));

            // A token is fetched and stored even for a logged-out user; only the upload waits for
            // login.
            if (!AntiTheftCommon.isLoggedIn(context)) {
                LOGGER.debug("Not logged in. Don't send regID to Bkav server");
                return "";
            }
            LOGGER.debug("Sending registration ID to Bkav Server");
            return GcmCommon.sendRegistrationIdToBackend(context);
        } catch (Exception e) {
            // Any failure, such as the RuntimeException from getBmsVersion or an error from the
            // token request, ends in the empty result below.
            LOGGER.warn("Exception ", e);
        }
        return "";
    }

    /**
     * Start {@code GcmRegisterTask} to register with GCM server.
     *
     * @param context the Context
     * @deprecated use {@code register} not this method
     */
    @Deprecated
    public static synchronized void registerInBackground(Context context) {
        new GcmRegisterTask(context).execute(new Context[]{context, null, null});
    }

    public static boolean isWebDirectEnable(@NonNull Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        // Example: stamped at time T and checked at T plus 30 minutes gives 1,800,000, below
        // 3,600,000, so false. With no stamp the default 0 makes the elapsed time the whole clock
        // value, so only the flag decides, and it defaults to true.
        boolean isTimeRight = (new Date().getTime() - prefs.getLong(PROPERTY_WEB_DIRECT_TIMESTAMP, 0)) >= WEB_DIRECT_MIN_TIMELAPSE;
        return isTimeRight && prefs.getBoolean(PROPERTY_WEB_DIRECT_ENABLE, true);
    }

    public static void enableWebDirect(@NonNull Context context) {
        SharedPreferences.Editor editor = getGcmPreferences(context).edit();
        editor.putBoolean(PROPERTY_WEB_DIRECT_ENABLE, true);
        editor.apply();
    }

    public static void disableWebDirect(@NonNull Context context) {
        SharedPreferences.Editor editor = getGcmPreferences(context).edit();
        editor.putBoolean(PROPERTY_WEB_DIRECT_ENABLE, false);
        editor.apply();
    }

    public static void makeWebDirectTimestamp(@NonNull Context context) {
        SharedPreferences.Editor editor = getGcmPreferences(context).edit();
        editor.putLong(PROPERTY_WEB_DIRECT_TIMESTAMP, new Date().getTime());
        editor.apply();
    }

    //==============================================================================================

    /**
     * @return Application's {@code SharedPreferences}.
     */
    public static SharedPreferences getGcmPreferences(Context context) {
        // Named by TAG, the class's full name, and private to the app; every GCM property except
        // the registered flag is kept here.
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * @param context     the Context
     * @return the server response message.
     * If the result cannot be sent to server, EMPTY string is returned
     */
    @NonNull
    public static synchronized String sendRegistrationIdToBackend(Context context) {
        if (regId == null) {
            LOGGER.warn("reg_id is null");
            return GcmCommon.REG_ID_NULL;
        }

        AppPrefs appPrefs = AppPrefs.getInstance(context);
        String md5Password = appPrefs.getString("MD5Pass", "");
        String phoneNumber = appPrefs.getString("HavePhoneNumber", "");

        // Both the password hash and the phone number must be non-empty; if either is missing, the
        // user counts as not logged in.
        if ("".equalsIgnoreCase(md5Password) || "".equalsIgnoreCase(phoneNumber)) {
            LOGGER.info("Not logged in so do not send regID.");
            return "";
        }

        String param = "";
        try {
            // Values are URL-encoded into a form body; Java platforms must support UTF-8, so the
            // catch below does not leave param empty in practice.
            param = "username=" + URLEncoder.encode(phoneNumber, "utf-8")
                    + "&password=" + URLEncoder.encode(md5Password, "utf-8")
                    + "&reg_id=" + URLEncoder.encode(regId, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LOGGER.warn("Exception: ", e);
        }

        if (ServerConfig.gcmIdUrl == null) {
            // Decrypted only while ServerConfig.gcmIdUrl is null, then cached there, so later
            // calls skip the decryption.
            final String encryptedUrl = "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuFQ/fW3ObM9iq/mXeB/ZtOMxLX2J5Ylf4k=";
            ServerConfig.gcmIdUrl = StringCipher.decrypt(encryptedUrl);
        }

        // The request parameters carry the password hash, so they are not logged
        LOGGER.info("Updating GCM ID");
        // A null response, checked next, yields an empty result just as a rejected one does.
        String response = BmsUtils.postHttpsRequest(ServerConfig.gcmIdUrl, param);

        if (response == null) {
            return "";
        }

        // Success is any body containing the "result:1" substring; only then is the registered
        // flag set, through AppPrefs.
        if (response.contains(GcmCommon.SERVER_RESPONSE_SUCCESS)) {
            appPrefs.putBoolean(PROPERTY_REGISTERED, true);
            LOGGER.info("From Bkav Server: GCM ID Updated!");
            return response;
        } else {
            LOGGER.error("Cannot update GCM ID!|" + response);
            return "";
        }
    }

    public static boolean isRegistered(Context context) {
        // True only when a token stored under the current versionCode exists and the
        // default-preferences flag is true; calling it can itself clear that flag through
        // getRegistrationId.
        return getRegistrationId(context).length() > 0
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PROPERTY_REGISTERED, false);
    }
}
