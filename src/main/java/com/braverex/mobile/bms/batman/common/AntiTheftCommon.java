/*
 * Gathers the anti-theft feature's shared constants and static helpers: operation status, type,
 * channel and response codes, access to stored operations, service start and stop requests, SIM
 * serial tracking, screen and login checks, and small utilities for hashing, copying files and
 * naming operation types. Every database helper opens a fresh AntiTheftSQLiteImpl for its call.
 * Failures are logged and answered with null, an empty list or nothing, rather than thrown, and
 * inserts are retried up to twice after an SQLException. Reads of undone or unreported operations
 * also drop operations whose countdown has reached zero and pass each one to
 * updateResultToDatabase. startAntiTheft reaches AntiTheftService only when a phone number and
 * password hash are stored, and it first starts a StopServiceTimer if the service is already
 * running.
 */
package com.braverex.mobile.bms.batman.common;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.Display;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftDb;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftSQLiteImpl;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.PermissionUtils;
import unnamed.StopServiceTimer;

public class AntiTheftCommon {

    public static final String TAG = "AntiTheftCommon";

    //<editor-fold desc="CONSTANTS">
    /******************** params for backup *******************/
    public static final String ANTI_THEFT_BACKUP_FILENAME = "batman.bmm";

    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);
    //////////////

    /***************** anti theft *********************/
    public static final long MAX_CAPTURE_TIME = 2 * 60 * 1000;

    /**
     * One millisecond longer than MAX_CAPTURE_TIME: 120,001 ms.
     */
    public static final long MAX_WAIT_ANTI_THEFT = MAX_CAPTURE_TIME + 1;

    public static final int MAX_PASSWORD_ATTEMPTS = 3;

    //////////

    /***************** Operation ***********************/
    public static final int OP_STATUS_WAITING = 1;

    public static final int OP_STATUS_PERFORMED = 2;
    //////////

    public static final int OP_COUNT_DEFAULT = 10;

    /**
     * RESPOND_SUCCESS and SERVER_RESPONSE_UPLOAD_SUCCESS below hold the same string, so comparing
     * a reply against either one gives the same result.
     */
    public static final String RESPOND_GENERIC_FAILED = "result:0";
    public static final String RESPOND_SUCCESS = "result:1";

    public static final String EMPTY_VALUE = "";
    public static final String SERVER_RESPONSE_UPLOAD_SUCCESS = "result:1";

    public static final int NONE_VALUE = 0;
    public static final int INVALID_VALUE = -1;

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;
    //</editor-fold>

    //<editor-fold desc="PUBLIC METHODS">
    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Generate operation's unique id.
     *
     * @return operationId.
     */
    public static long genOpId() {
        // Subtracts a fixed offset from the current epoch milliseconds, so ids grow with time. Two
        // calls within the same millisecond return the same id.
        return (new Date()).getTime() - 1050105600000L;
    }

    @Nullable
    public static AntiTheftOperation saveToDatabase(
            @NonNull final Context context,
            @NonNull final AntiTheftOperation operation) {
        // On an SQLException this falls through to saveToDatabase2 and then to saveToDatabase3, so
        // one insert is tried up to three times, each time on a new connection. Any other
        // exception ends the chain with null; on success, the value returned by insertOperation is
        // passed back.
        try {
            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            try {
                // The finally block closes the connection whether the insert returns or throws,
                // and it runs before the outer catch decides whether to retry.
                return antiTheftDb.insertOperation(operation);
            } finally {
                antiTheftDb.close();
            }
        } catch (SQLException ignored) {
            return saveToDatabase2(context, operation);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }

    @Nullable
    private static AntiTheftOperation saveToDatabase2(
            @NonNull final Context context,
            @NonNull final AntiTheftOperation operation) {
        try {
            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            try {
                return antiTheftDb.insertOperation(operation);
            } finally {
                antiTheftDb.close();
            }
        } catch (SQLException ignored) {
            return saveToDatabase3(context, operation);
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }

    @Nullable
    private static AntiTheftOperation saveToDatabase3(
            @NonNull final Context context,
            @NonNull final AntiTheftOperation operation) {
        try {
            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            try {
                return antiTheftDb.insertOperation(operation);
            } finally {
                antiTheftDb.close();
            }
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            return null;
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }

    /**
     * Get all undone {@link AntiTheftOperation}
     *
     * @return operation list.
     */
    public static @NonNull List<AntiTheftOperation> getUndoneOperations(
            @NonNull final Context context) {
        try {

            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            // The list is read through the connection opened above, and that connection stays open
            // until the expiry loop finishes.
            List<AntiTheftOperation> list = antiTheftDb.getUndoneOperations();

            // An operation whose countdown is zero or below is removed from the returned list and
            // handed to updateResultToDatabase, which opens its own connection while this one is
            // still open.
            Iterator<AntiTheftOperation> iterator = list.iterator();
            while (iterator.hasNext()) {
                AntiTheftOperation op = iterator.next();
                if (op.getCountdown() <= 0) {
                    iterator.remove();
                    op.setStatus(OP_STATUS_CANCELLED);
                    updateResultToDatabase(context, op);
                }
            }

            antiTheftDb.close();

            return list;
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            // Errors give an empty list rather than null, which matches the @NonNull return.
            return new ArrayList<>();
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return new ArrayList<>();
        }
    }

    /**
     * Get all {@link AntiTheftOperation}
     *
     * @return operation list, or null on error.
     */
    public static List<AntiTheftOperation> getAllOperations(
            @NonNull final Context context) {
        try {
            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            // No countdown filtering happens here, and unlike getUndoneOperations an error gives
            // null, so callers must check for it.
            List<AntiTheftOperation> list = antiTheftDb.getAllOperations();
            antiTheftDb.close();

            return list;
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            return null;
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }

    public static void removeOperation(
            @NonNull final Context context,
            @NonNull final AntiTheftOperation operation) {
        try {
            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            antiTheftDb.removeOperation(operation);
            antiTheftDb.close();
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);

        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
        }
    }

    public static void checkNull(Object o) {
        // Throws a NullPointerException with no message for a null argument; otherwise it does
        // nothing.
        if (o == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Get all unreported {@link AntiTheftOperation}; expired ones are cancelled
     * and left out.
     *
     * @return All unreported {@link AntiTheftOperation}, or null on error.
     */
    @Nullable
    public static List<AntiTheftOperation> getUnreportedOperations(
            @NonNull final Context context) {
        try {
            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            List<AntiTheftOperation> list = antiTheftDb.getUnreportedOperations();
            // Same expiry filtering as getUndoneOperations, but callers must handle the null
            // returned on errors.
            Iterator<AntiTheftOperation> iterator = list.iterator();
            while (iterator.hasNext()) {
                AntiTheftOperation op = iterator.next();
                if (op.getCountdown() <= 0) {
                    iterator.remove();
                    op.setStatus(OP_STATUS_CANCELLED);
                    updateResultToDatabase(context, op);
                }
            }
            antiTheftDb.close();
            return list;
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            return null;
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }

    /**
     * Update an {@link AntiTheftOperation}
     */
    @Nullable
    public static AntiTheftOperation updateResultToDatabase(
            @NonNull final Context context,
            @NonNull final AntiTheftOperation operation) {
        try {
            // A failed operation that still has countdown left is set back to waiting so that it
            // can be performed again.
            if (operation.getCountdown() > 0 && operation.getStatus() == OP_STATUS_FAILED) {
                LOGGER.debug("Waiting to perform");
                operation.setStatus(OP_STATUS_WAITING);
            }

            // Checked after the step above, so a countdown of zero or below always ends as
            // OP_STATUS_FAILED (5), whatever status the caller set. For example, countdown 0 with
            // status 4 is stored with status 5.
            if (operation.getCountdown() <= 0) {
                LOGGER.debug("Operation failed!");
                operation.setStatus(OP_STATUS_FAILED);
            }

            AntiTheftDb antiTheftDb = new AntiTheftSQLiteImpl();
            antiTheftDb.open(context);
            int check = antiTheftDb.updateOperation(operation);
            antiTheftDb.close();

            if (check != 1) {
                LOGGER.info("Updated operation to db! " + operation);
                return operation;
            } else {
                return null;
            }
        } catch (SQLException e) {
            LOGGER.warn("DatabaseConnectionError", e);
            return null;
        } catch (Exception e) {
            LOGGER.warn("AntiTheftUnknownError", e);
            return null;
        }
    }

    @NonNull
    public static PendingIntent makeRespondPendingIntent(
            @NonNull final Context context,
            @NonNull final AntiTheftOperation operation) {
        Intent intent = new Intent(context, AntiTheftService.class);
        intent.setAction("com.braverex.mobile.bms.batman.action.PERFORM_FINAL_ANTI_THEFT_TASKS");

        // The operation type is used as the request code. Asking again for the same type with this
        // intent can return the existing PendingIntent, while different types get separate ones.
        // FLAG_ONE_SHOT lets the intent be sent only once.
        return PendingIntent.getService(
                context,
                operation.getType(),
                intent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    public static boolean isRunning(@NonNull final Context context,
            @NonNull final Class<?> aClass) {
        ActivityManager manager = (ActivityManager) context
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        // Compares the given class's fully qualified name against every running service, in the
        // same way as the receiver's own running check.
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (aClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void stopAntiTheftIfNeed(@NonNull final Context context) {
        LOGGER.debug("stopAntiTheftIfNeed");
        Context appContext = context.getApplicationContext();
        // Nothing is done when the service is not running; otherwise the timer is given the
        // application context rather than the caller's context.
        if (isRunning(context, AntiTheftService.class)) {
            LOGGER.info("AntiTheftService is running.");
            new StopServiceTimer(appContext).start();
        }
    }

    public static final int OP_CHANNEL_SMS = 1;

    public static final int OP_CHANNEL_GCM = 2;

    public static final int OP_CHANNEL_WEB_DIRECT = 3;

    /**
     * The web statuses reuse the values 1 and 2, and OP_STATUS_COMPLETED and OP_STATUS_REPORTED
     * share 3, so a stored status value alone cannot tell these pairs apart.
     */
    public static final int OP_STATUS_WEB_SUCCESS = 1;

    public static final int OP_STATUS_COMPLETED = 3;

    public static final int OP_STATUS_WEB_FAILED = 2;

    public static final int OP_STATUS_REPORTED = 3;

    public static final int OP_STATUS_CANCELLED = 4;

    public static final int OP_STATUS_FAILED = 5;

    public static final int OP_STATUS_UPLOADED = 6;

    public static final int OP_STATUS_UPLOADING = 7;

    /**
     * Type codes run from 1 to 10 and are used as indexes into the names array in
     * getOperationName. For example, OP_TYPE_SCREAM (4) gives "SCREAM", and 0 gives "NONE".
     */
    public static final int OP_TYPE_LOCATION = 1;

    public static final int OP_TYPE_CAPTURE = 2;

    public static final int OP_TYPE_GET_CALL_LOG = 3;

    public static final int OP_TYPE_SCREAM = 4;

    public static final int OP_TYPE_STOP_SCREAM = 5;

    public static final int OP_TYPE_BACKUP = 6;

    public static final int OP_TYPE_SIM_CHANGE = 7;

    public static final int OP_TYPE_LOCK_SCREEN = 8;

    public static final int OP_TYPE_UNLOCK_SCREEN = 9;

    public static final int OP_TYPE_WIPE = 10;

    public static final String SERVER_RESPONSE_UPLOAD_FAILED = "result:3";

    public static final String RESPOND_PREFIX = "result";

    public static final int CLIENT_RESPONSE_SUCCESS = 1;
    public static final int CLIENT_RESPONSE_FAILED = 2;
    public static final int CLIENT_RESPONSE_CAMERA_TEMPORARY_NOT_AVAILABLE = 3;
    public static final int CLIENT_RESPONSE_EXTERNAL_STORAGE_NOT_AVAILABLE = 4;

    public static final int LOCK_SCREEN_MODE_NONE = 0;
    public static final int LOCK_SCREEN_MODE_SMS_REMOTE = 1;
    public static final int LOCK_SCREEN_MODE_WEB_REMOTE = 2;
    public static final int LOCK_SCREEN_MODE_AUTO_PROTECTION = 3;

    @Nullable
    public static String[] parseGpsMessage(String message) {
        LOGGER.debug(message);
        String url = "http://mobile.appvendor.example/position.php";
        // Only a message that contains the fixed position URL is parsed; any other message returns
        // null. The message must not be null.
        if (message.contains(url)) {
            // Splitting on '&' and taking the text after '=' in the second, third and fourth parts
            // gives longitude, latitude and accuracy, in that order. For example, the URL followed
            // by "?id=7&lng=105.8&lat=21.0&acc=20" yields {"105.8", "21.0", "20"}. A matching
            // message with fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] argument = message.split("&");
            String[] getLongtitute = argument[1].split("=");
            String[] getLatitute = argument[2].split("=");
            String[] getAccurance = argument[3].split("=");
            return new String[]{getLongtitute[1], getLatitute[1], getAccurance[1]};
        }

        return null;
    }

    /**
     * method này sử dụng để chuyển mã hóa một đoạn byte thành MD5.
     */
    public static String md5(final byte[] source) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);
            byte[] data = md.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : data) {
                // The mask maps a signed byte to 0..255. Values below 16 get a leading '0', so
                // every byte becomes two lowercase hex digits and the result is 32 characters
                // long; for example, 0x0A becomes "0a".
                int temp = ((int) b) & 0x000000FF;
                String hex = Integer.toHexString(temp);
                if (hex.length() == 1) {
                    builder.append('0');
                }

                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is not available, in which case an empty string is returned.
        return "";
    }

    /**
     * Check whether either username or password is empty
     *
     * @return true - username and password is non-empty false - otherwise
     */
    public static boolean isLoggedIn(@NonNull final Context context) {

        AppPrefs appPrefs = AppPrefs.getInstance(context);

        // The "username" is the value stored under HavePhoneNumber. A missing key falls back to
        // EMPTY_VALUE, so a user who never logged in counts as logged out.
        String username = appPrefs.getString("HavePhoneNumber", EMPTY_VALUE);
        String password = appPrefs.getString("MD5Pass", EMPTY_VALUE);

        return !EMPTY_VALUE.equalsIgnoreCase(username) &&
                !EMPTY_VALUE.equalsIgnoreCase(password);
    }

    public static boolean isScreenOn(@NonNull final Context context) {
        Context appContext = context.getApplicationContext();
        // On API 20 and above, any display whose state is not STATE_OFF counts as on, including a
        // secondary or dozing one. Older versions ask PowerManager.isScreenOn instead.
        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.KITKAT_WATCH) {

            DisplayManager dm = (DisplayManager) appContext
                    .getSystemService(Context.DISPLAY_SERVICE);

            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    return true;
                }
            }
        } else {
            PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            if (pm.isScreenOn()) {
                return true;
            }
        }

        return false;

    }

    public static SharedPreferences getSharedPref(@NonNull final Context context) {
        Context appContext = context.getApplicationContext();
        // Returns the same default preferences that initSimData and updateSimData use for the
        // stored ICCID.
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Start AntiTheftService with the given action if the user is logged in.
     *
     * @param action just action param
     */
    private static void startAntiTheft(@NonNull final Context context, @NonNull final String action,
            @NonNull final Bundle args) {
        // Does nothing unless isLoggedIn returns true. Otherwise a stop is first requested for any
        // running instance, and then the new start request is sent.
        if (!isLoggedIn(context)) {
            LOGGER.debug("Not logged in. Don't do anti-theft");
            return;
        }

        LOGGER.info("[startAntiTheft][action: " + action + "]");

        stopAntiTheftIfNeed(context);

        Intent serviceIntent = new Intent(context, AntiTheftService.class);
        serviceIntent.putExtras(args);
        serviceIntent.setAction(action);
        context.startService(serviceIntent);
    }

    public static void startAntiTheft(@NonNull final Context context, @NonNull final String action,
            @NonNull final Bundle args,
            @NonNull final String requesComponent) {
        LOGGER.info("[RequestComponent: " + requesComponent + "]");
        // Writes into the caller's bundle, so the Bundle passed in is modified and keeps this
        // extra afterwards.
        args.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", requesComponent);
        startAntiTheft(context, action, args);
    }

    public static void stopScream(@NonNull Context context, @NonNull Bundle args) {
        // Goes through the same login check as every other start, so the request is dropped when
        // the user is not logged in.
        startAntiTheft(context,
                "com.braverex.mobile.bms.batman.action.STOP_SCREAM",
                args,
                "AntiTheft.stopScream");
    }

    public static void initSimData(@NonNull Context context, @NonNull String initClass) {
        // Only a call that finds no stored ICCID does any work; once updateSimData has saved a
        // serial, later calls return at once. initClass is used only in the log line.
        String serials = PreferenceManager
                .getDefaultSharedPreferences(context).getString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", "");
        if (!serials.isEmpty()) {
            return;
        }

        LOGGER.info("InitSimData: Initializing from " + initClass);
        updateSimData(context);

    }

    /**
     * set simSerialNumber to PREF_SIM_ICCID Preference
     */
    public static void updateSimData(@NonNull final Context context) {
        LOGGER.info("UpdateSimData");

        // Without phone-state permission nothing is read or stored, so the next initSimData call
        // will try again.
        if (!PermissionUtils.canReadPhoneState(context)) {
            return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String serials = telephonyManager.getSimSerialNumber();
        LOGGER.info("Serials: " + serials);
        // A null or empty serial, as when no SIM is readable, leaves any previously stored value
        // unchanged.
        if ((serials == null) || serials.isEmpty()) {
            return;
        }
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("com.braverex.mobile.bms.prefs.PREF_SIM_ICCID", serials);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // the next initSimData call already sees the serial.
        editor.apply();

    }

    /**
     * Copy an file
     *
     * @throws IOException
     */
    public static void copy(File src, File des) throws IOException {
        FileInputStream fis = new FileInputStream(src);
        FileOutputStream fos = new FileOutputStream(des);

        FileChannel inChannel = fis.getChannel();
        FileChannel outChannel = fos.getChannel();

        // Copies the whole source file, starting at position 0. The destination is created, or
        // truncated first if it already exists, when the FileOutputStream is opened.
        inChannel.transferTo(0, inChannel.size(), outChannel);

        fis.close();
        fos.close();
    }

    public static String getOperationName(final int type) {
        String[] names = {
                "NONE",
                "LOCATE",
                "CAPTURE",
                "CALL_LOG",
                "SCREAM",
                "STOP_SCREAM",
                "BACKUP",
                "SIM_CHANGE",
                "LOCK_SCREEN",
                "UNLOCK_SCREEN",
                "WIPE"
        };
        // Types below 0 or above 10 return "INVALID_OP_TYPE" instead of throwing.
        if (type < 0 || type >= names.length) {
            return "INVALID_OP_TYPE";
        }

        return names[type];
    }
    //</editor-fold>

    /**
     * The strings the anti-theft replies are made of.
     */
    public static final class LocaleConfiguration {
        /**
         * Created lazily by getInstance. Because getInstance is synchronized, concurrent first
         * calls still build only one instance, and contexts passed after that are ignored.
         */
        private static LocaleConfiguration instance;
        private final Context context;

        private LocaleConfiguration(Context context) {
            // Keeps the application context rather than the caller's, so the singleton does not
            // hold on to an Activity for its lifetime.
            this.context = context.getApplicationContext();
        }

        public static synchronized LocaleConfiguration getInstance(Context context) {
            if (instance == null) {
                instance = new LocaleConfiguration(context);
            }
            return instance;
        }

        public String getString(int id) {
            // Resolves the resource id against the stored application context, so the text follows
            // that context's current configuration.
            return context.getString(id);
        }
    }
}
