package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.media.MediaPlayer;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.input.InputManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.braverex.util.Widget;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class BmsUtils {

    public static int currentCount;
    public static int totalCount;
    public static int currentIndex;
    public static boolean isRunning;
    public static int selectedTab;
    public static int selectedItem;
    public static long lastUpdateTime;
    public static boolean isUpdating;
    public static int currentMode;
    public static String currentNumber = "";
    public static long checkInterval = 30L;
    public static long lastCheckTime;
    public static int blockStartMinute;
    public static boolean isScanning;
    public static boolean isLocked;

    /**
     * Text placed in the widget's status view each time updateWidgetView runs, so it must be set
     * before that call.
     */
    public static String smsStatusText = "";

    /**
     * Action set on the intent that a widget tap sends to the target activity in updateWidgetView.
     */
    public static String widgetAction = "ConfigureWidget";
    public static int widgetState = 0;
    /**
     * Set by enableDoNotDisturb to its result and cleared by restoreInterruptionFilter; while it
     * is true, enableDoNotDisturb makes no change.
     */
    public static boolean dndActive = false;
    public static int widgetCount = 0;
    public static int widgetTimeout = 90;
    public static int widgetLimit = 60;
    public static int widgetPosition = 0;
    public static long cacheTimeoutSeconds;
    public static int statusCode;
    public static int batchSize;
    public static int blockEndMinute;
    public static int sessionCount;
    public static String deviceLabel;
    public static boolean smsFlag;
    public static boolean networkFlag;
    public static boolean serviceFlag;
    public static int purchaseMode;
    public static long lastSyncTime;
    public static int pendingCount;
    public static boolean running;
    public static String newVersionName;
    /**
     * Shared by startSoundService, which stops and releases the previous instance before it
     * creates the next one.
     */
    public static MediaPlayer player;
    public static AppPrefs prefs;

    /**
     * -1 means no filter has been saved yet; restoreInterruptionFilter then falls back to
     * INTERRUPTION_FILTER_ALL.
     */
    private static int previousInterruptionFilter = -1;
    /**
     * Ringer state saved by setSilentMode and written back by restoreRinger and
     * restoreRingerVolume; before any save they hold the normal ringer mode and a notification
     * volume of 0.
     */
    private static int previousRingerMode = AudioManager.RINGER_MODE_NORMAL;
    private static int previousAudioMode = 0;
    private static int previousStreamVolume = 0;
    /**
     * Gate for restoreRingerVolume, which restores only while this is true and clears it first.
     */
    private static boolean ringerSilenced = false;
    /**
     * Content URI covering every SMS; clearCallLogAndContacts deletes through it with no
     * selection, which removes all messages.
     */
    public static final Uri smsUri = Uri.parse("content://sms");

    private static final ComponentName btalkComponent = new ComponentName(
            "bkav.android.btalk", "bkav.android.btalk.activities.BtalkActivity");
    private static String lastStatus = "";
    private static int retryDelayMs = 2000;
    private static boolean ringerMuted = false;
    private static int maxItems = 100;
    public static int lastRingerMode = -1;


    /**
     * Rebuilds the whole widget view and pushes it to every instance of the Widget provider at
     * once, because updateAppWidget with a ComponentName replaces the views of all instances. A
     * tap starts the target activity with widgetAction as its action; any failure is printed and
     * the widget keeps its old view.
     */
    public static void updateWidgetView(Context ctx, Class<?> target) {
        try {
            RemoteViews views = new RemoteViews(ctx.getPackageName(), LayoutIds5.widgetlayout);
            Intent intent = new Intent(ctx, target);
            intent.setAction(widgetAction);
            // With request code 0 and flags 0, an existing PendingIntent for an equal intent is
            // reused as it is.
            PendingIntent pending = PendingIntent.getActivity(ctx, 0, intent, 0);
            views.setOnClickPendingIntent(ViewIds4.widget_layout, pending);
            views.setTextViewText(ViewIds4.status_widget, smsStatusText);
            ComponentName name = new ComponentName(ctx.getPackageName(), Widget.class.getName());
            AppWidgetManager.getInstance(ctx).updateAppWidget(name, views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the phone row of the first contact data row whose data1 ends with the number.
     * Numbers longer than 8 characters are cut to their last 7, so "0912345678" is matched as
     * "%2345678" and can hit another contact whose number ends the same way; numbers of 8
     * characters or fewer are matched in full.
     */
    public static void deleteContactByNumber(Context context, String number) {
        String phone = number;
        if (number.length() > 8) {
            phone = number.substring(number.length() - 7, number.length());
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor contacts = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data._ID},
                "data1 like ?", new String[]{"%" + phone}, null);
        // Only the first matching row is used, and the cursor is closed on both branches.
        if (contacts.moveToNext()) {
            int id = contacts.getInt(contacts.getColumnIndex(ContactsContract.Data._ID));
            ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
            // The delete also requires the phone mimetype, so if the first matched row is of
            // another data kind nothing is removed.
            ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection("_id=? and mimetype=?",
                            new String[]{String.valueOf(id), "vnd.android.cursor.item/phone_v2"}).build());
            try {
                // Batch failures are printed and swallowed, so the caller cannot tell whether a
                // row was removed.
                resolver.applyBatch("com.android.contacts", ops);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                contacts.close();
            }
        } else {
            contacts.close();
        }
    }

    /**
     * Replaces every "+84" with "0", e.g. "+84912345678" gives "0912345678"; other numbers come
     * back unchanged, and null throws NullPointerException.
     */
    public static String toLocalNumber(String phoneNumber) {
        return phoneNumber.startsWith("+84") ? phoneNumber.replace("+84", "0") : phoneNumber;
    }

    /**
     * Shows the message in the custom alert layout; the OK button gets a listener built around the
     * dialog itself.
     */
    public static void showMessageDialog(Context context, String message) {
        final Dialog dlgMsg = new Dialog(context, AppThemeStyleIds.ThemeDialogCustom);
        dlgMsg.setContentView(LayoutIds5.dialog_alert_message_layout);
        ((TextView) dlgMsg.findViewById(ViewIds4.tv_content)).setText(message);
        ((Button) dlgMsg.findViewById(ViewIds4.bt_ok)).setOnClickListener(
                new DialogDismissClickListener4(dlgMsg));
        dlgMsg.show();
    }

    /**
     * Looks the number up through PhoneLookup, which matches by phone number rather than by exact
     * string, and returns column 1 of the projection, the display name. Returns an empty string
     * when nothing matches or any exception is thrown; the cursor is closed in every case.
     */
    public static final String getContactNameByNumber(Context context, String phoneNumber) {
        Cursor contEx = null;
        try {
            Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            String[] projection = {ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME};
            // The selection evaluates to has_phone_number = '1'.
            String selection = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = '"
                    + "1" + "'";
            contEx = context.getContentResolver()
                    .query(phoneUri, projection, selection, null, null);
            if (contEx != null && contEx.moveToFirst()) {
                return contEx.getString(1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (contEx != null) {
                contEx.close();
            }
        }
        return "";
    }

    public static void setPendingCount(int count) {
        pendingCount = count;
    }

    /**
     * appendLog, log and logDebug are plain aliases; all three write the same line format through
     * appendBmsLog.
     */
    public static void appendLog(String message) {
        appendBmsLog(message);
    }

    public static void log(String message) {
        appendBmsLog(message);
    }

    public static void logDebug(String message) {
        appendBmsLog(message);
    }

    /**
     * Appends one line "yyyy-MM-dd-HH-mm-ss:message" to bms.txt in a fixed folder under external
     * storage. It is synchronized on the class, so concurrent callers never interleave writes;
     * appendSmsLog and appendSmsPassLog hold the same class lock while writing their own files.
     * Nothing is written when storage is not mounted, and every failure is only printed.
     */
    public synchronized static void appendBmsLog(String message) {
        String path;
        try {
            String state = Environment.getExternalStorageState();
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                return;
            }
            File folder = new File(path);
            // A folder that cannot be created does not stop the method here; opening the file
            // below then throws and is caught.
            if (!folder.exists() && !folder.mkdirs()) {
                new StringBuilder("Create file error: ")
                        .append(folder.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        RandomAccessFile out = null;
        try {
            out = new RandomAccessFile(path + "bms.txt", "rw");
            // Seeking to the current length turns the write into an append, since RandomAccessFile
            // in "rw" mode otherwise starts at offset 0 over the existing bytes.
            out.seek(new File(path + "bms.txt").length());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
            Date curDate = new Date();
            // getBytes uses the platform default charset.
            out.write((sdf.format(curDate) + ":" + message + "\n").getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes a device report through appendBmsLog: the device ID, OS and build data, the ROM
     * property, the apps that receive incoming SMS, and user-installed apps that request
     * permission to kill or restart other apps' processes. The software version is logged as empty
     * when the phone-state permission is missing.
     */
    public static void logDeviceInfo(Context context) {
        String receiveSMSPkg = "";
        StringBuilder sb = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        appendBmsLog("DeviceId:" + getImei(context));
        appendBmsLog("DeviceSoftwareVersion:" +
                (PermissionUtils.canReadPhoneState(context) ? tm.getDeviceSoftwareVersion() : ""));
        appendBmsLog("OS version:" + android.os.Build.VERSION.SDK_INT);
        appendBmsLog("MODEL:" + android.os.Build.MODEL);
        appendBmsLog("CODENAME:" + android.os.Build.VERSION.CODENAME);
        appendBmsLog("ROM:" + getSystemProperty("ro.modversion"));
        appendBmsLog("BMS Version:" + context.getString(StringResourceIds4.versionC));
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sb.setLength(0);
        // Receivers are walked in the order PackageManager returns them and the loop stops at this
        // app's own receiver, so only receivers listed before it are logged.
        List<ResolveInfo> list = pm.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.packageName.equals(
                    context.getApplicationContext().getPackageName())) {
                break;
            }
            String appName = resolveInfo.activityInfo.loadLabel(pm).toString();
            // receiveSMSPkg holds the text built so far, so a label already in it is skipped and
            // an app found by both queries is listed once.
            if (!receiveSMSPkg.contains(appName)) {
                sb.append(appName);
                sb.append(" - ");
                sb.append(resolveInfo.activityInfo.packageName);
                sb.append("; ");
            }
            receiveSMSPkg = sb.toString();
        }
        // Same walk for SMS_DELIVER, appending to the same builder so one log line covers both
        // actions.
        intent = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        list = pm.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.packageName.equals(
                    context.getApplicationContext().getPackageName())) {
                break;
            }
            String appName = resolveInfo.activityInfo.loadLabel(pm).toString();
            if (!receiveSMSPkg.contains(appName)) {
                sb.append(appName);
                sb.append(" - ");
                sb.append(resolveInfo.activityInfo.packageName);
                sb.append("; ");
            }
            receiveSMSPkg = sb.toString();
        }
        appendBmsLog("SMS Receiver:" + receiveSMSPkg);
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        sb.setLength(0);
        for (PackageInfo packageInfo : packages) {
            // Only packages without FLAG_SYSTEM are checked, so system apps never appear in the
            // list.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String app = packageInfo.applicationInfo.loadLabel(pm).toString();
                // An app whose label equals this fixed string is left out of the list.
                if (!app.equals("Bkav Mobile Security")) // xu ly ngoai tru cho Bms
                {
                    String[] requestedPermissions = packageInfo.requestedPermissions;
                    // Apps that request no permissions have a null array and are skipped.
                    if (requestedPermissions == null) continue;

                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (requestedPermissions[i].equals("android.permission.KILL_BACKGROUND_PROCESSES")
                                || requestedPermissions[i].equals("android.permission.RESTART_PACKAGES")) {
                            app = packageInfo.applicationInfo.loadLabel(pm).toString();
                            sb.append(app);
                            sb.append("; ");
                            // break ends the scan at the first matching permission, so an app that
                            // requests both is listed once.
                            break;
                        }
                    }
                }
            }
        }
        appendBmsLog("Kill process:" + sb.toString());
    }

    /**
     * Reads an Android system property by running getprop and returning the first line of its
     * output. Returns null on IOException, and also null when the command prints nothing, because
     * readLine returns null at end of stream.
     */
    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /**
     * Prefixes "LOG::tag::" to the message; the nested synchronized call reenters the same class
     * lock.
     */
    public synchronized static void logTagged(String tag, String message) {
        appendBmsLog("LOG::" + tag + "::" + message);
    }

    /**
     * Same append scheme as appendBmsLog but into sms.txt, with a 12-hour "hh" clock and no
     * separator between the timestamp and the message.
     */
    public synchronized static void appendSmsLog(String message) {
        String path;
        try {
            String state = Environment.getExternalStorageState();
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                return;
            }
            File folder = new File(path);
            if (!folder.exists() && !folder.mkdirs()) {
                new StringBuilder("Create file error: ")
                        .append(folder.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            RandomAccessFile out = new RandomAccessFile(path + "sms.txt", "rw");
            out.seek(new File(path + "sms.txt").length());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.getDefault());
            Date curDate = new Date();
            out.write((sdf.format(curDate) + message + "\n").getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as appendSmsLog except that lines go to sms_pass.txt.
     */
    public synchronized static void appendSmsPassLog(String message) {
        String path;
        try {
            String state = Environment.getExternalStorageState();
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                return;
            }
            File folder = new File(path);
            if (!folder.exists() && !folder.mkdirs()) {
                new StringBuilder("Delete file error: ")
                        .append(folder.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            RandomAccessFile out = new RandomAccessFile(path + "sms_pass.txt", "rw");
            out.seek(new File(path + "sms_pass.txt").length());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.getDefault());
            Date curDate = new Date();
            out.write((sdf.format(curDate) + message + "\n").getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the GPS provider is enabled; network location alone does not count.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * Compares dotted numeric versions part by part and returns the difference of the first
     * unequal pair, so only the sign gives the order: "1.2.3" against "1.10" gives 2 - 10 = -8.
     * Missing parts of v2 count as 0, but parts of v2 beyond the length of v1 are never read, so
     * "1.2" and "1.2.5" give 0. A non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String v1, String v2) {
        int res = 0;

        StringTokenizer parts1, parts2;

        parts1 = new StringTokenizer(v1, ".");
        parts2 = new StringTokenizer(v2, ".");

        while (parts1.hasMoreElements() && res == 0) {
            String part1 = (String) parts1.nextElement();
            String part2 = parts2.hasMoreElements() ? (String) parts2.nextElement() : "0";

            res = Integer.parseInt(part1) - Integer.parseInt(part2);
        }
        return res;
    }

    /**
     * False for a null context or when there is no active network; otherwise whatever the active
     * network's isConnected reports.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else {
            return ni.isConnected();
        }
    }

    /**
     * Alert with three buttons: one wired to WifiSettingsListener, one to
     * WirelessSettingsListener, and a "no" button with a null listener that only closes the
     * dialog. Cancelling runs EmptyCancelListener.
     */
    public static void showNoNetworkDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(StringResourceIds4.title));
        builder.setMessage(context.getString(StringResourceIds4.no_network));
        WirelessSettingsListener mobileListener = new WirelessSettingsListener(context);
        builder.setPositiveButton(context.getString(StringResourceIds4.wifi), new WifiSettingsListener(context));
        builder.setNeutralButton(context.getString(StringResourceIds4.mobile_network), mobileListener);
        builder.setOnCancelListener(new EmptyCancelListener());
        builder.setNegativeButton(context.getString(StringResourceIds4.no), null);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Keeps the "language" index in AppPrefs in step with the system language. While the system
     * language equals the saved "phone_language", it rewrites the current index unchanged (1 if
     * none was saved), so an index chosen inside the app is kept. When the system language
     * differs, the new code is saved and mapped: vi 1, en 0, th 3, hi 4, ko 5, ar 6, in 7,
     * anything else 0.
     */
    public static void updateLanguagePref(Context c) {
        String lang = Locale.getDefault().getLanguage();
        String curLang = AppPrefs.getInstance(c.getApplicationContext())
                .getString("phone_language", "vi");
        if (lang.equals(curLang)) {
            AppPrefs.getInstance(c.getApplicationContext())
                    .putInt("language", AppPrefs.getInstance(c.getApplicationContext()).getInt("language", 1));
            return;
        } else {
            AppPrefs.getInstance(c.getApplicationContext()).putString("phone_language", lang);
            //Ngon ngữ đã đổi, cần set lại language
            if (lang.equals("vi")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 1);
            } else if (lang.equals("th")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 3);
            } else if (lang.equals("en")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 0);
            } else if (lang.equals("ar")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 6);
            } else if (lang.equals("in")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 7);
            } else if (lang.equals("ko")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 5);
            } else if (lang.equals("hi")) {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 4);
            } else {
                AppPrefs.getInstance(c.getApplicationContext()).putInt("language", 0);
            }
        }
    }

    /**
     * A new formatter is made on each call, so concurrent callers never share one
     * SimpleDateFormat, which is not thread-safe.
     */
    public final static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
                Locale.getDefault());
        return dateFormat.format(date);
    }

    @SuppressLint("TrulyRandom")
    public static String postHttpsRequest(String rqstURL, String postPara) {
        HttpsURLConnection conn = null;
        StringBuffer response = new StringBuffer();
        try {
            URL url = new URL(rqstURL);
            // Create connection
            conn = (HttpsURLConnection) url.openConnection();
            // A TLS context initialised with null key and trust managers uses the platform default
            // managers.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            conn.setSSLSocketFactory(sc.getSocketFactory());
            conn.setDoOutput(true);
            // Fixed-length streaming needs the byte count, which can differ from postPara.length()
            // for non-ASCII text; the length and the written body both use the default charset.
            conn.setFixedLengthStreamingMode(postPara.getBytes().length);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Language", "en-US");
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            OutputStream os = new BufferedOutputStream(conn.getOutputStream());
            os.write(postPara.getBytes());
            os.flush();
            os.close();
            InputStream iStream = new BufferedInputStream(conn.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(iStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                response.append(line);
                response.append("\n");
            }
            reader.close();
        } catch (MalformedURLException e) {
            return null;
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (KeyManagementException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
        return response.toString();
    }

    /**
     * Runs CustomerInfoTask on a new plain thread and returns at once.
     */
    public static void startBackgroundTask(Context context) {
        Runnable runnable = new CustomerInfoTask(context);
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    /**
     * Skipped in free-play mode; otherwise starts LicenseCheckThread with the shared prefs and
     * returns at once.
     */
    public static void startUpdateCheck(Context context) {
        AppPrefs sh = AppPrefs.getInstance(context);
        if (sh.isFreePlay(false))
            return;

        Thread thread = new LicenseCheckThread(sh, context);
        thread.start();
    }

    /**
     * Skipped in free-play mode; otherwise starts LicenseRenewThread and returns at once.
     */
    public static void startSyncTask(Context context) {
        if (AppPrefs.getInstance(context).isFreePlay(false))
            return;
        Thread thread = new LicenseRenewThread(context);
        thread.start();
    }

    /**
     * Plain-HTTP form post like postHttpsRequest; setDoOutput(true) makes HttpURLConnection send a
     * POST without setRequestMethod. It sets a 60 s connect timeout but no read timeout, and only
     * MalformedURLException and IOException become null, so other exceptions reach the caller.
     */
    public static String postHttpRequest(String strUrl, String params) {
        StringBuffer response = new StringBuffer();
        HttpURLConnection connection = null;
        URL url = null;
        try {
            url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(params.getBytes().length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Content-Length repeats the fixed streaming length given above.
            connection.setRequestProperty("Content-Length", "" + Integer.toString(params.getBytes().length));
            connection.setRequestProperty("Content-Language", "en-US");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setConnectTimeout(60000);
            OutputStream os = new BufferedOutputStream(connection.getOutputStream());
            // write parameters
            os.write(params.getBytes());
            os.flush();
            os.close();
            // Get the server response
            InputStream iStream = new BufferedInputStream(connection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(iStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Append server response in string
                response.append(line);
                response.append("\n");
            }
            reader.close();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
        return response.toString();
    }

    /**
     * Blanks the stored customer profile, passwords and phone numbers and resets the licence
     * state: date_end becomes -1 and the active, USER_EXISTED_SUCCESS and xac_thuc_chua_co_pass
     * flags become false. Afterwards isAccountRegistered returns false and isTrialExpired treats
     * the app as not active.
     */
    public static void clearCustomerInfo(Context context) {
        AppPrefs sh = AppPrefs.getInstance(context);
        sh.putString("customerProInfoAddress", "");//dia chi
        sh.putString("customerProInfoPhoneNumber", "");//dien thoai
        sh.putString("customerProInfoName", "");//ten
        sh.putString("customerProInfoEmail", "");//email
        sh.putString("customerProInfoCard", "");//cmnd
        sh.putString("MD5Pass", "");
        sh.putString("HavePhoneNumber", "");
        sh.putString("Have2PhoneNumber", "");
        sh.putString("PLAIN_TEXT_PASS", "");
        sh.putString("Account's name", "");
        sh.putString("BMISEmail", "");
        // clear some states
        sh.putLong("date_end", -1);
        sh.putBoolean("active", false);
        sh.putBoolean("USER_EXISTED_SUCCESS", false);
        sh.putBoolean("xac_thuc_chua_co_pass", false);
    }

    /**
     * Opens the help screen with the re-verify title and text only when an MD5Pass is stored;
     * otherwise does nothing. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
     * from the application context.
     */
    public static void openVerifyHelpActivity(Context context) {
        final String password = AppPrefs.getInstance(context)
                .getString("MD5Pass", "");
        if (password.length() > 0) {
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, "com.braverex.ui.activity.HelpActivity"));
            intent.putExtra("bms.main.help_content", context.getResources().getString(StringResourceIds4.xac_thuc_lai_tai_khoan));
            intent.putExtra("bms.main.help_title", context.getResources().getString(StringResourceIds4.verify_again_title));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Centered toast built from the custom toast layout; duration is passed straight to Toast,
     * e.g. Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String text, int duration) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds5.toast, null);
        TextView contentTv = (TextView) view.findViewById(ViewIds4.content_textview);
        contentTv.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    @TargetApi(8)
    public static String getAccountEmail(Context context) {
        String possibleEmail = "";
        try {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(context).getAccounts();
            for (Account account : accounts)
                if (emailPattern.matcher(account.name).matches()) {
                    possibleEmail = account.name;
                    break;
                }
        } catch (Exception e) {
        }
        return possibleEmail;
    }

    /**
     * Reads the whole stream as text in the default charset, ending every line with "\n" even when
     * the source had no final newline. IOException is rethrown unchecked through sneakyThrow, so
     * callers get it without a throws clause.
     */
    public final static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            reader.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return sb.toString();
    }

    /**
     * Strips leading "+" signs and keeps at most the last 9 characters: "+84912345678" gives
     * "912345678" and "12345" stays "12345". Empty or null input gives an empty string. Separators
     * are kept, so "0912 345 678" gives "2 345 678".
     */
    public static String getLast9Digits(String phone) {
        String normalPhone = "";
        if (!TextUtils.isEmpty(phone)) {
            try {
                while (phone.startsWith("+")) {
                    phone = phone.substring(1);
                }
                if ((phone.length() - 9) > 0) {
                    normalPhone = phone.substring(phone.length() - 9);
                } else {
                    normalPhone = phone;
                }
            } catch (Exception e) {
            }
        }
        return normalPhone;
    }

    /**
     * Removes spaces, dashes, brackets, commas and every "+"; dots stay.
     */
    public static String removeSeparators(String txt) {
        return txt.replace(" ", "").replace("-", "").replace("(", "")
                .replace(")", "").replace(",", "").replace("+", "");
    }

    /**
     * Removes dashes, dots, spaces, underscores and every "+"; brackets and commas stay. Each
     * argument is a regex, hence the escaped dot and plus.
     */
    public static String removeSeparatorsRegex(String txt) {
        return txt.replaceAll("-", "").replaceAll("\\.", "")
                .replaceAll(" ", "").replaceAll("_", "").replaceAll("\\+", "");
    }

    /**
     * Filled on first use by normalizePhoneNumber(Context, String): maps a country code to the
     * leading digit that is dropped from a number written without that code.
     */
    public static HashMap<String, String> countryCodeMap = null;

    /**
     * Reduces a number to its form without country code or leading trunk digit, using the code
     * stored under "countrycode" (default "+84"). If that is empty, the code is looked up under
     * the network country ISO key, again defaulting to "+84". Input that is not all digits after
     * removing separators and one "+" comes back unchanged, as does any input that throws.
     */
    public static String normalizePhoneNumber(Context context, String number) {
        try {
            String normNum = number.replace(" ", "").replace("-", "").replace("(", "")
                    .replace(")", "").replace(",", "");
            if (!isNumeric(normNum)) {
                return number;
            }
            boolean haveCode = false;
            String code = AppPrefs.getInstance(context).getString("countrycode", "+84");
            if (code.length() == 0) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String countryIso = tm.getNetworkCountryIso();
                code = AppPrefs.getInstance(context).getString(countryIso, "+84");
            }
            if (code.length() > 0) {
                // Drops the first character of the code, which is expected to be "+", so "+84"
                // becomes "84".
                code = code.substring(1);
            }
            if (normNum.startsWith("+")) {
                normNum = normNum.substring(1);
            }
            // "+84 912-345-678" becomes "84912345678" and then "912345678" here; haveCode is set
            // so no leading digit is removed below.
            if (!TextUtils.isEmpty(code) && normNum.startsWith(code)) {
                normNum = normNum.substring(code.length());
                haveCode = true;
            }

            if (countryCodeMap == null) {
                countryCodeMap = new HashMap<String, String>();
                countryCodeMap.put("998", "8");
                countryCodeMap.put("1", "1");
                countryCodeMap.put("52", "1");
                countryCodeMap.put("1876", "1");
                countryCodeMap.put("36", "6");
                countryCodeMap.put("7", "8");
            }

            // Without the code, a country listed in the map loses its mapped leading digit, e.g.
            // code "7" turns "89161234567" into "9161234567"; otherwise a leading "0" is removed,
            // so "0912345678" with code "84" gives "912345678".
            if (!haveCode && countryCodeMap != null) {
                if (countryCodeMap.containsKey(code)// mã quốc gia mà bị lỗi, thì có keếch -> format đặc biệt
                        && normNum.startsWith(countryCodeMap.get(code))) {
                    normNum = normNum.substring(1);
                } else if (normNum.startsWith("0")) {
                    normNum = normNum.substring(1);
                }
            }
            return normNum;
        } catch (Exception e) {
        }
        return number;
    }

    /**
     * True when, after removing spaces, dashes, brackets, commas and one leading "+", at least one
     * character is left and all of them are ASCII digits; "" and "+" give false.
     */
    public static boolean isNumeric(String number) {
        number = number.replace(" ", "").replace("-", "").replace("(", "")
                .replace(")", "").replace(",", "");
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        if (number == null || number.length() == 0) {
            return false;
        }
        for (char c : number.toCharArray()) {
            if (c > '9' || c < '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the database through open2, calls addNewNumber when isNewNumber returns false, then
     * closes it; every exception is swallowed.
     */
    public static void saveNumberIfAbsent(Context context, String number) {
        try {
            DatabaseAdapter dbAdapter = new DatabaseAdapter(context);
            dbAdapter.open2();
            if (!dbAdapter.isNewNumber(number)) {
                dbAdapter.addNewNumber(number);
            }
            dbAdapter.close();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the media scanner to process the external storage root. Above API 17 it sends
     * ACTION_MEDIA_SCANNER_SCAN_FILE; older versions get ACTION_MEDIA_MOUNTED.
     */
    public static void scanExternalStorage(Context mContext) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
        if (android.os.Build.VERSION.SDK_INT > 17) {
            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        }
        intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        mContext.sendBroadcast(intent);
    }

    /**
     * Same broadcast choice for one file URI; deleteFileAndScan calls it so the media store can
     * update its entry for a deleted file.
     */
    public static void scanMediaFile(Context mContext, File toBeScan) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
        if (android.os.Build.VERSION.SDK_INT > 17) {
            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        }
        intent.setData(Uri.fromFile(toBeScan));
        mContext.sendBroadcast(intent);
    }

    public static void scanMediaPath(Context mContext, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
        if (android.os.Build.VERSION.SDK_INT > 17) {
            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        }
        intent.setData(Uri.parse("file://" + path));
        mContext.sendBroadcast(intent);
    }

    /**
     * Deletes the file and, only when the delete succeeds, broadcasts a scan for its path. Returns
     * false when the file is null, missing or not deletable, or when any exception occurs.
     */
    public static boolean deleteFileAndScan(Context mContext, File toBeDel) {
        try {
            if (toBeDel != null && toBeDel.exists()) {
                if (toBeDel.delete()) {
                    scanMediaFile(mContext, toBeDel);//notify cập nhật vào content provider
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Scans one file through MediaScannerConnection with the application context; the completion
     * callback is empty, so callers get no result.
     */
    public static void scanFileWithMediaScanner(Context mContext, File toBeScan) {
        MediaScannerConnection.scanFile(mContext.getApplicationContext(), new String[]{
                        toBeScan.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * Walks dir depth-first and broadcasts a scan for every regular file; directories are not
     * scanned themselves. A missing dir returns at once, and a directory whose listFiles returns
     * null ends only its own level through the swallowed exception.
     */
    public static void scanDirectoryRecursive(Context context, File dir) {
        try {
            if (!dir.exists()) {
                return;
            }
            File[] listFiles = dir.listFiles();
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    scanDirectoryRecursive(context, file);
                } else {
                    scanMediaFile(context, file);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes children before the directory because File.delete only removes empty directories; a
     * child that cannot be deleted leaves its parent in place too. Each removed entry is also
     * scanned through deleteFileAndScan.
     */
    public static void deleteDirectoryRecursive(Context context, File dir) {
        try {
            if (!dir.exists()) {
                return;
            }
            File[] listFiles = dir.listFiles();
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    deleteDirectoryRecursive(context, file);
                } else {
                    deleteFileAndScan(context, file);
                }
            }
            deleteFileAndScan(context, dir);
        } catch (Exception e) {
        }
    }

    /**
     * Wipes personal data in order: all call log rows, all SMS, every raw contact whose display
     * name matches a contact, then the whole external and internal storage volumes found by
     * StorageHelper. The contact and storage steps each have their own try, so a failure there
     * does not stop later steps; a failure in the first two deletes skips everything after it.
     */
    public static void clearCallLogAndContacts(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
            resolver.delete(smsUri, null, null);//xoá sms

            try {
                ContentResolver cResolver = context.getContentResolver();
                Cursor curContact = cResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                if (curContact != null) {
                    if (curContact.getCount() > 0) {
                        while (curContact.moveToNext()) {
                            int nameFieldColumnIndex = curContact.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME);
                            String contactName = curContact.getString(nameFieldColumnIndex);
                            if (contactName == null) {
                                continue;
                            }
                            // Raw contacts are deleted by display name, so every raw contact
                            // sharing that name goes at once, and later rows with the same name
                            // delete nothing.
                            cResolver.delete(ContactsContract.RawContacts.CONTENT_URI,
                                    ContactsContract.PhoneLookup.DISPLAY_NAME + "=?", new String[]{contactName});
                        }
                    }
                    curContact.close();
                }
            } catch (Exception e) {
            }

            StorageVolume2 external = StorageHelper.getStorageByName(context, "external_SDCard");//xoá sdcard ngoài
            StorageVolume2 internal = StorageHelper.getStorageByName(context, "internal_SDCard");
            // A volume is wiped only when it was found and has a root file.
            if (external != null && external.file != null) {
                try {
                    deleteDirectoryRecursive(context, external.file);//xoá sdcard ngoài
                } catch (Exception e) {
                }
            }
            if (internal != null && internal.file != null) {
                try {
                    deleteDirectoryRecursive(context, internal.file);//xoá sdcard trong
                } catch (Exception e) {
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls setStatusHeader(Intent, String, String, String) on the status bar service by
     * reflection; that method is not in the public SDK, so where it is missing the exception is
     * printed and nothing changes.
     */
    public static void setStatusBarHeader(Context context, Intent restartIntent, String date, String date2, String extra) {
        Object sbservice = context.getApplicationContext().getSystemService("statusbar");
        Class<?> statusbarManager = sbservice.getClass();
        Method setStatusBarText = null;
        try {
            setStatusBarText = statusbarManager.getMethod("setStatusHeader", new Class[]{Intent.class, String.class, String.class, String.class});
            setStatusBarText.invoke(sbservice, new Object[]{restartIntent, date, date2, extra});
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on a literal substring, not a regex, and drops empty pieces, so "a,,b," with ","
     * gives [a, b]. Null input gives null, as does any exception, such as one from a null
     * splitter.
     */
    public static ArrayList<String> splitString(String betach, String splitter) {
        if (betach == null)
            return null;

        ArrayList<String> result = new ArrayList<String>();
        try {
            final int lengthPattern = splitter.length();
            int last = 0;
            int first = betach.indexOf(splitter, last);
            while (first != -1) {
                final String tmp = betach.substring(last, first);
                if (tmp.length() > 0)
                    result.add(tmp);
                last = first + lengthPattern;
                first = betach.indexOf(splitter, last);
            }
            // add item at last
            final String tmp = betach.substring(last, betach.length());
            if (tmp.length() > 0)
                result.add(tmp);
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Lower-case hex MD5 of the bytes, 32 characters, since a byte below 0x10 gets a leading "0"
     * (0x0a becomes "0a").
     */
    public static String md5Hex(final byte[] content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content);
            byte[] md5bytes = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < md5bytes.length; i++) {
                String hex = Integer.toHexString(0xFF & md5bytes[i]);
                if (hex.length() == 1)
                    hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes the number argument, HavePhoneNumber and Have2PhoneNumber, separated by single
     * spaces, to ns4.bmm in the fixed external folder, adding 14 to each byte; loadNs4File
     * subtracts 14 and reads the three fields back. Nothing is written when storage is not
     * mounted, and failures are only printed.
     */
    public static void saveNs4File(final Context context, final String number) {
        try {
            String state = Environment.getExternalStorageState();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                return;
            }
            File folder = new File(path);
            if (!folder.exists() && !folder.mkdirs()) {
                new StringBuilder("Create file error: ")
                        .append(folder.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The path is built again because the one in the first try block is out of scope here.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            RandomAccessFile out = new RandomAccessFile(path + "ns4.bmm", "rw");
            String msg = number + " " + AppPrefs.getInstance(context)
                    .getString("HavePhoneNumber", "") + " " + AppPrefs.getInstance(context)
                    .getString("Have2PhoneNumber", "");
            byte[] bytes = msg.getBytes();
            // Each byte is shifted by 14 with byte wrap-around, so the digit "0" (48) is stored as
            // 62.
            for (int i = 0; i < msg.length(); ++i) {
                bytes[i] = (byte) (bytes[i] + 14);
            }
            out.write(bytes);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the three fields written by saveNs4File: the first goes to MD5Pass, the second to
     * HavePhoneNumber, and the third to Have2PhoneNumber, which is also broadcast as "bms_number"
     * with action bkav.bms.PHONE_NUMBER_RECEIVED_ACTION. Nothing happens when storage is not
     * mounted or the file is missing or unreadable.
     */
    public static void loadNs4File(final Context context) {
        try {
            String state = Environment.getExternalStorageState();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                return;
            }
            File folder = new File(path);
            if (!folder.exists() && !folder.mkdirs()) {
                new StringBuilder("Create file error: ")
                        .append(folder.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
            File file = new File(path + "ns4.bmm");
            if (file.exists() && file.isFile()) {
                if (!file.canRead()) {
                    return;
                }
            } else {
                return;
            }
            RandomAccessFile in = new RandomAccessFile(path + "ns4.bmm", "r");
            int flen = (int) file.length();
            byte[] buffer = new byte[flen];
            try {
                // One read call fills the buffer, which is sized from the file length taken just
                // before.
                in.read(buffer);
            } finally {
                in.close();
            }
            for (int i = 0; i < flen; ++i) {
                buffer[i] = (byte) (buffer[i] - 14);
            }
            String s = new String(buffer);
            // split drops trailing empty strings, so a file saved while Have2PhoneNumber was empty
            // yields two fields: MD5Pass and HavePhoneNumber are written, then ls[2] throws, the
            // error is printed, and no broadcast is sent.
            String[] ls = s.split(" ");
            AppPrefs.getInstance(context).putString("MD5Pass", ls[0]);
            AppPrefs.getInstance(context).putString("HavePhoneNumber", ls[1]);
            AppPrefs.getInstance(context).putString("Have2PhoneNumber", ls[2]);
            final Intent intent = new Intent(
                    "bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
            intent.putExtra("bms_number", ls[2]);
            context.sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dd/MM/yyyy format as formatDate, for epoch milliseconds; an empty string on failure.
     */
    public static String formatDateMillis(long dateMillis) {
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            return dateFormat.format(new Date(dateMillis));
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * True when PackageManager knows the package; any exception, normally NameNotFoundException,
     * means false.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies the named asset into the app's files directory, runs chmod 644 on it so other
     * processes can read it, and returns a VIEW intent for that APK aimed at
     * com.android.packageinstaller. Returns null if the path setup, copy call or chmod throws.
     */
    public static Intent createInstallIntent(Context context, final String filename) {
        final File tmp = new File(context.getFilesDir(), filename);
        try {
            copyAssetToFile(context, filename, tmp.getAbsolutePath());
            final String command = "chmod 644 " + tmp.getAbsolutePath();
            Runtime.getRuntime().exec(command);
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.android.packageinstaller");
            intent.setDataAndType(Uri.fromFile(tmp), "application/vnd.android.package-archive");
            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the asset byte for byte to outputPath; true on success, false on IOException.
     */
    private static boolean copyAssetToFile(Context context, String filename, String outputPath) {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            File outFile = new File(outputPath);
            out = new FileOutputStream(outFile);
            copyStream(in, out);
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; neither stream is closed here.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and
     * outHeight; the second decodes the pixels at the sample size chosen from them.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int id) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        options.inSampleSize = calculateInSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, id, options);
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it stay above 64. For 512x300:
     * 256 and 150 over 1 pass, giving 2; 128 and 75 pass, giving 4; 37 fails, so the result is 4
     * and the bitmap decodes at about 128x75. Images no larger than 64 on either side keep 1.
     */
    private static int calculateInSampleSize(final BitmapFactory.Options options) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        final int max = 64;

        int inSampleSize = 1;
        if (height > max || width > max) {
            while ((((height / 2) / inSampleSize) > max)
                    && (((width / 2) / inSampleSize) > max)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Resolves a contact URI to its _ID, then returns the first phone number stored for that
     * contact, or null when there is none or a query throws.
     */
    public static String getPhoneFromContactUri(Context context, Uri contactUri) {
        String contactId = null;
        String phoneNumber = null;
        try {
            String[] projection = {ContactsContract.Contacts._ID };
            Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    contactId = cursor.getString(column);
                }
                cursor.close();
            }

            Cursor phoneCursor
                    = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            if (phoneCursor != null) {
                if (phoneCursor.moveToFirst()) {
                    final int column
                            = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNumber = phoneCursor.getString(column);
                }
                phoneCursor.close();
            }
        } catch (Exception e) {
        }
        return phoneNumber;
    }

    /**
     * True when PhoneLookup finds any contact for the number; the cursor is closed in every case,
     * and exceptions from the query are not caught.
     */
    public final static boolean isContactExists(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_ID};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, mPhoneNumberProjection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Opens this app's store listing through a market details intent; startActivity throws
     * ActivityNotFoundException when nothing handles the market scheme.
     */
    public static void openMarketPage(Context context) {
        // Launches the Market web site
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=bms.main"));
        context.startActivity(intent);
    }

    public static String imeiCache = "";

    /**
     * Returns the device ID cached in AppPrefs under imei_device_id when it is exactly 15
     * characters; otherwise asks TelephonyManager, only with phone-state permission: getImei(0)
     * from Android O, getDeviceId(0) from M, getDeviceId() before that. Any non-null answer is
     * cached, even one of another length, which is then queried again on the next call. Without
     * permission the result stays the cached value as it was, or an empty string if none.
     */
    public static String getImei(Context context) {
        AppPrefs sh = AppPrefs.getInstance(context);
        String result = sh.getString("imei_device_id", "");

        if (!((!TextUtils.isEmpty(result)) && (result.length() == 15))) {
            final TelephonyManager m = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (PermissionUtils.canReadPhoneState(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (m.getPhoneCount() > 0) {
                        result = m.getImei(0);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (m.getPhoneCount() > 0) {
                        result = m.getDeviceId(0);
                    }
                } else {
                    result = m.getDeviceId();
                }
            }

            if (result == null) {
                result = "";
            } else {
                sh.putString("imei_device_id", result);
            }
        }
        return result;
    }

    public static boolean gpsFlag = false;

    /**
     * "HH:mm dd/MM/yyyy" with a 24-hour clock.
     */
    public final static String formatDateTime(Date date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Same format from epoch milliseconds; a null Long throws on unboxing, which is caught and
     * gives an empty string.
     */
    public final static String formatDateTimeMillis(Long l) {
        try {
            final Date date = new Date(l);
            final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Starts a PhoneNumberSyncThread and returns at once.
     */
    public static void startCheckThread(Context context) {
        PhoneNumberSyncThread checkthread = new PhoneNumberSyncThread(context);
        checkthread.start();
    }

    /**
     * Returns the Wi-Fi MAC from the current connection info. When that is empty and Wi-Fi is off,
     * it switches Wi-Fi on, reads again and switches Wi-Fi off afterwards; any exception gives
     * null.
     */
    public static String getWifiMacAddress(Context ctx) {
        try {
            WifiManager wifiMan = (WifiManager) ctx.getSystemService(
                    Context.WIFI_SERVICE);
            String macAddr = wifiMan.getConnectionInfo().getMacAddress();
            if (macAddr != null && macAddr.length() != 0) {
                return macAddr;
            }
            if (wifiMan.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                macAddr = wifiInfo.getMacAddress();
                return macAddr;
            }
            wifiMan.setWifiEnabled(true);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            macAddr = wifiInfo.getMacAddress();
            wifiMan.setWifiEnabled(false);
            return macAddr;
        } catch (Exception e) {
            return null;
        }
    }

    //kiem tra trial; moi mua; phai mua
    public static boolean isTrialExpired(Context context)
    {
        // Decides whether the trial has run out; an active licence always gives false. With a
        // MOI_MUA_LAST_DATE_MILISECOND time saved, expiry comes 3 days after it. Otherwise the
        // trial starts at START_INSTALL_DATE_MILISECOND, taken on the first call from the older
        // "Last time update" dd/MM/yyyy string or else from now, and expires after 7 days. Any
        // exception, such as an unparsable date, gives false.
        try
        {
            boolean expired = false;
            AppPrefs sh = AppPrefs.getInstance(context.getApplicationContext());

            if (sh.getBoolean("active", false) == false)
            {// not active -> check trial expired
                long trialStart = sh.getLong("START_INSTALL_DATE_MILISECOND",
                        0);
                long nowTime = System.currentTimeMillis();
                long lastMilis = sh.getLong("MOI_MUA_LAST_DATE_MILISECOND",
                        0);
                if (lastMilis > 0)
                {
                    // 3 * 86400 * 1000 is 259,200,000 ms, three days, and fits in an int before
                    // widening to long.
                    expired = (nowTime - lastMilis > 3 * 86400 * 1000);
                }
                else
                {
                    if (trialStart == 0)
                    {
                        String trialDate = sh.getString(
                                "Last time update", "");
                        if (trialDate.length() > 0)
                        {// last version
                            final SimpleDateFormat dateFormat = new SimpleDateFormat(
                                    "dd/MM/yyyy", Locale.getDefault());
                            Date dt = dateFormat.parse(trialDate);
                            trialStart = dt.getTime();
                            sh.putLong("START_INSTALL_DATE_MILISECOND",
                                    trialStart);
                            // A start more than 10 days back stores a MOI_MUA time between 0 and 2
                            // days before now, picked by nowTime % 3, and returns false this time;
                            // later calls measure the 3-day window from that stored time.
                            if (nowTime - trialStart > 10 * 86400 * 1000)
                            {// expired thi ghi lai ngay mua
                                sh.putLong("MOI_MUA_LAST_DATE_MILISECOND",
                                        nowTime - (nowTime % 3) * 86400
                                                * 1000);
                                return false;
                            }
                        }
                        else
                        {
                            sh.putLong("START_INSTALL_DATE_MILISECOND",
                                    nowTime);
                            trialStart = nowTime;
                        }
                    }
                    // 7 * 86400 * 1000 is 604,800,000 ms, seven days.
                    expired = nowTime - trialStart > 7 * 86400 * 1000;
                }
            }
            return expired;
        }
        catch (Exception ex)
        {
            new StringBuilder("Loi =").append(ex.toString());
        }
        return false;
    }


    /**
     * True for system apps, for this app itself, or for any of eight fixed package names;
     * everything else is false. A null package name throws NullPointerException from equals once
     * isSystemApp has returned false.
     */
    public static boolean isTrustedPackage(Context context, String packageString) {
        if (isSystemApp(context, packageString)) {
            return true;
        }
        if (packageString.equals(context.getPackageName())) {
            return true;
        }
        return packageString.equals("bkav.android.btalk")
                || packageString.equals("com.facebook.orca")
                || packageString.equals("com.facebook.katana")
                || packageString.equals("com.facebook.lite")
                || packageString.equals("com.android.chrome")
                || packageString.equals("com.zing.zalo")
                || packageString.equals("com.zing.mp3")
                || packageString.equals("ht.nct");
    }

    /**
     * Bytewise CRC-32 with the reflected polynomial 0xEDB88320, an all-ones start value and a
     * final inversion, over the first 15 bytes only: the counter l reaches 16 on the sixteenth
     * byte and breaks before mixing it. That sixteenth byte is still read, so input needs at least
     * 16 bytes or ArrayIndexOutOfBoundsException is thrown. The hex result is lower-case without
     * padding, so leading zero digits are dropped.
     */
    public final static String crc32Hex(byte[] input) {
        final int poly = 0xedb88320;
        int i, j, crc, value;

        crc = 0xffffffff;
        int l = 0;
        for (i = 0; i < 20; i++) {
            byte b = input[i];
            l++;
            if (l >= 16) {
                break;
            }
            // Mixes the next byte into the low 8 bits and runs eight shift-and-xor steps, the
            // table-free form of the usual CRC-32 table lookup.
            value = (b ^ crc) & 0xff;
            for (j = 0; j < 8; j++) {
                if ((value & 1) == 1) {
                    value = (value >>> 1) ^ poly;
                } else {
                    value >>>= 1;
                }
            }
            crc = (crc >>> 8) ^ value;
        }
        crc = ~crc;
        return Integer.toHexString(crc);
    }

    /**
     * True only when the package is installed and has FLAG_SYSTEM; an empty name, an unknown
     * package or any error gives false.
     */
    public static boolean isSystemApp(Context ctx, String pkg) {
        try {
            if (!TextUtils.isEmpty(pkg)) {
                ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(pkg, 0);
                if (ai != null && ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                    return true;
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * @return package name of the default sms app, or "null" below Lollipop or on error
     */
    public static String getDefaultSmsApp(Context ctx) {
        String ret = "null";
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // This call can itself return null when no default SMS app is set, so callers may
                // see null as well as the string "null".
                ret = Telephony.Sms.getDefaultSmsPackage(ctx);
            }
        } catch (RuntimeException ex) {
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Check if pkg is the default keyboard.
     *
     * @param pkg package to check
     */
    private static boolean isDefaultInputMethod(Context ctx, String pkg) {
        try {
            String defaultInput = Settings.Secure.getString(
                    ctx.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            if (defaultInput != null && defaultInput.length() > 0) {
                // The setting holds a flattened component name of the form package/class; only its
                // package part is compared with pkg.
                ComponentName comp = ComponentName.unflattenFromString(defaultInput);
                if (comp != null) {
                    return pkg.equals(comp.getPackageName());
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Package of the activity that would handle the HOME intent, or "-null" when resolution fails.
     */
    public static String getHomePackageName(Context context) {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            return context.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
        } catch (Exception e) {
        }
        return "-null";
    }
    /**
     * Check if pkg is the default launcher
     *
     * @param pkg package to check
     */
    private static boolean isHomeApp(Context ctx, String pkg) {
        // Same HOME resolution as getHomePackageName, compared with pkg; false on any failure.
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            return ctx.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equals(pkg);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Opens the vendor website in a browser; a RuntimeException such as ActivityNotFoundException
     * is rethrown, and other exceptions are ignored.
     */
    public static void openWebsite(Activity activity) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://mobile.vendor.example"));
            activity.startActivity(browserIntent);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ex) {

        }
    }

    /**
     * Attaches a KeyboardHideClickListener to the activity's homepage button; the layout must
     * contain that view or setOnClickListener throws NullPointerException.
     */
    public static void setHomepageClickListener(Activity activity) {
        final Button homePageBtn = activity.findViewById(ViewIds4.homepage);
        homePageBtn.setOnClickListener(new KeyboardHideClickListener(activity));
    }

    /**
     * Loads the contact's photo and scales it to exactly 128x128 without keeping the aspect ratio,
     * so a 96x64 photo is stretched by 1.33 across and 2.0 down. Returns null when the contact has
     * no photo or decoding fails; the photo stream is closed in every case.
     */
    public final static Bitmap getContactPhoto(ContentResolver cr, long id) {
        InputStream input =
                ContactsContract.Contacts.openContactPhotoInputStream(cr,
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id));
        if (input == null) {
            return null;
        }
        Bitmap orgImage;
        try {
            orgImage = BitmapFactory.decodeStream(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
        if (orgImage == null) {
            return null;
        }
        int width = orgImage.getWidth();
        int height = orgImage.getHeight();
        int newWidth = 128;
        int newHeight = 128;

        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // createa matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(orgImage, 0, 0, width, height, matrix, true);
    }

    /**
     * First PhoneLookup _ID for the number, read with getInt and widened to long, or 0 when
     * nothing matches; the cursor is closed in every case.
     */
    public final static long getContactIdByNumber(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_ID};
        Cursor cursor = context.getContentResolver().query(uri, mPhoneNumberProjection, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Strings containing any ASCII letter come back unchanged; others lose spaces and dashes, so
     * "091-234 5678" becomes "0912345678".
     */
    public static String normalizeNumberIfNoLetters(String number) {
        Pattern p = Pattern.compile("[a-zA-Z]{1}");
        Matcher m = p.matcher(number);
        if (m != null && m.find()) {
            return number;
        } else {
            return number.replace(" ", "").replace("-", "");
        }
    }

    /**
     * Hides the soft keyboard for the field's window; HIDE_NOT_ALWAYS leaves a keyboard that was
     * forced open. A null field does nothing.
     */
    public static void hideKeyboard(Context context, EditText edittext) {
        if (edittext != null) {
            InputMethodManager imn = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imn != null) {
                imn.hideSoftInputFromWindow(edittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * ShowKeyboardRunnable is posted to run 500 ms later on the field's own message queue; a null
     * field does nothing.
     */
    public static void showKeyboardDelayed(Context context, EditText edittext) {
        if (edittext != null) {
            edittext.postDelayed(new ShowKeyboardRunnable(context, edittext), 500);
        }
    }

    /**
     * Uses the current wallpaper, blurred by WallpaperBlurHelper, as the view's background; when
     * the blur returns null the background is left as it was.
     */
    public static void setWallpaperBackground(Context context, View content) {
        Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
        Bitmap blurredBitmap = WallpaperBlurHelper.blur(context, drawable);
        if (blurredBitmap != null) {
            BitmapDrawable blurDrawable = new BitmapDrawable(context.getResources(), blurredBitmap);
            content.setBackgroundDrawable(blurDrawable);
        }
    }

    /**
     * Switches the app's resources to the locale at the saved "language" index, the same indexes
     * updateLanguagePref writes; indexes 0 and 2 are both English. An index outside 0..7 throws
     * inside the try and leaves the locale unchanged.
     */
    public static void applyLanguageLocale(Context context) {
        try {
            String language[] = {
                    "en", "vi", "en", "th", "hi", "ko", "ar", "id"
            };
            Configuration conf = context.getResources()
                    .getConfiguration();
            DisplayMetrics metrics = context.getResources()
                    .getDisplayMetrics();
            int index = AppPrefs.getInstance(context).getInt(
                    "language", 0);
            conf.locale = new Locale(language[index]);

            context.getResources().updateConfiguration(conf, metrics);
        } catch (Exception ex) {
        }
    }

    /**
     * Moves the view 10 px right and back three times within 300 ms, giving a horizontal shake.
     */
    public static TranslateAnimation createShakeAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new CycleInterpolator(3));
        return translateAnimation;
    }


    /**
     * Switches to alarms-only Do Not Disturb when notification-policy access is granted, saving
     * the old filter for restoreInterruptionFilter. If the call throws, including
     * NoSuchMethodError on API 21 and 22 where isNotificationPolicyAccessGranted does not exist,
     * it silences the ringer through setSilentMode instead. Without policy access nothing changes
     * and false is returned. The result is stored in dndActive, and a call while dndActive is
     * already true changes nothing, returns false and clears the flag.
     */
    public static boolean enableDoNotDisturb(Context context) {
        boolean active = false;
        if (Build.VERSION.SDK_INT >= 21 && !dndActive) {
            try {
                NotificationManager nm = (NotificationManager)
                        context.getSystemService(Context
                                .NOTIFICATION_SERVICE);
                if (nm != null && nm.isNotificationPolicyAccessGranted()) {
                    previousInterruptionFilter = nm.getCurrentInterruptionFilter();
                    nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS);
                    active = true;
                }
            } catch (Exception ex) {
                active = setSilentMode(context);
            } catch (NoSuchMethodError ignored) {
                active = setSilentMode(context);
            }
        }
        dndActive = active;
        return active;
    }

    /**
     * Puts back the filter saved by enableDoNotDisturb, or INTERRUPTION_FILTER_ALL when none was
     * saved; when the policy call throws it restores the ringer saved by setSilentMode instead.
     * dndActive is cleared first, even below API 21 where nothing else happens.
     */
    public static void restoreInterruptionFilter(Context context) {
        dndActive = false;
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        try {
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context
                            .NOTIFICATION_SERVICE);
            if (nm != null && nm.isNotificationPolicyAccessGranted()) {
                if (previousInterruptionFilter == -1) {
                    previousInterruptionFilter = NotificationManager.INTERRUPTION_FILTER_ALL;
                }
                nm.setInterruptionFilter(previousInterruptionFilter);
            }
        } catch (Exception e) {
            restoreRinger(context);
        } catch (NoSuchMethodError e) {
            restoreRinger(context);
        }
    }

    /**
     * Saves the audio mode, ringer mode and notification volume, then sets the ringer to silent
     * and the notification stream to 0. Returns true unless an exception occurs, and also true
     * when AudioManager is null and nothing was changed.
     */
    private static boolean setSilentMode(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        boolean active = true;
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                previousAudioMode = am.getMode();
                previousRingerMode = am.getRingerMode();//tra ve 0 cho silent
                previousStreamVolume = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
            }
        } catch (Exception ex) {
            active = false;
        }
        return active;
    }

    /**
     * Writes back the ringer mode and notification volume saved by setSilentMode; true unless
     * setting them throws, false below API 21.
     */
    private static boolean restoreRinger(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        boolean active = true;
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.setRingerMode(previousRingerMode);
                am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, previousStreamVolume, 0);
            }
        } catch (Exception ex) {
            active = false;
        }
        return active;
    }

    /**
     * Restores the saved ringer mode and notification volume only while ringerSilenced is set,
     * clearing the flag first so a second call does nothing. Returns false only when the restore
     * throws.
     */
    public static boolean restoreRingerVolume(Context context) {
        if (ringerSilenced) {
            ringerSilenced = false;
            try {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.setRingerMode(previousRingerMode);
                    am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, previousStreamVolume, 0);
                }
            } catch (Exception ignored) {
                return false;
            }
        }
        return true;
    }

    /**
     * Brings up the launcher; FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an
     * activity.
     */
    public static void goToHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Application label of the package, or an empty string when the package is not installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String label ="";
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            label = (String) pm.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }

    /**
     * Injects a BACK key press, down then up with the same timestamp, through the hidden
     * InputManager API.
     */
    public static void simulateKeyPress() {
        long now = System.currentTimeMillis();
        injectKeyEvent(KeyEvent.ACTION_DOWN, now);
        injectKeyEvent(KeyEvent.ACTION_UP, now);
    }

    /**
     * Both events are flagged as system and virtual hard key events from the virtual keyboard
     * device. InputManager.getInstance and injectInputEvent are hidden, so they are reached by
     * reflection, and the final 0 is the inject mode passed through. Nothing happens below API 16,
     * and reflection failures are only printed.
     */
    private static void injectKeyEvent(int action, long now) {
        KeyEvent event = new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_FROM_SYSTEM | KeyEvent.FLAG_VIRTUAL_HARD_KEY, InputDevice.SOURCE_KEYBOARD);

        if (Build.VERSION.SDK_INT >= 16) {
            try {
                final Method getInstance = InputManager.class.getDeclaredMethod("getInstance");
                final InputManager inputManager = (InputManager) getInstance.invoke(null, new Object[0]);
                Method obtain = MotionEvent.class.getDeclaredMethod("obtain");
                obtain.setAccessible(true);
                Method injectInputEvent = InputManager.class.getMethod("injectInputEvent", InputEvent.class, Integer.TYPE);
                injectInputEvent.invoke(inputManager, event, 0);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when the enabled accessibility services setting contains this app's service class name;
     * if reading the setting throws, the default true is returned.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String packageName = "com.braverex.core.BMSAccessibilityService";
        boolean enabled = true;
        try {
            String services = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            enabled = !TextUtils.isEmpty(services) && services.contains(packageName);
        } catch (Exception e) {
        }
        return enabled;
    }

    /**
     * True when the enabled notification listeners setting mentions this package; below API 18, or
     * when reading throws, the answer is true.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        boolean enabled = true;
        try {
            if (Build.VERSION.SDK_INT >= 18) {
                String packageName = context.getPackageName();
                String s = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");//khai bao trong android studio ko co
                enabled = s != null && !s.isEmpty() && s.contains(packageName);
            }
        } catch (Exception e) {
        }
        return enabled;
    }

    /**
     * Checks the GET_USAGE_STATS app op for this app above API 19; at or below API 19 it returns
     * true. In free-play mode MODE_DEFAULT also counts as granted, otherwise only MODE_ALLOWED
     * does; missing classes or any exception give false.
     */
    public static boolean hasUsageStatsPermission(Context contexxt) {
        if ( android.os.Build.VERSION.SDK_INT > 19 ) {
            try {
                final PackageManager packageManager = contexxt.getPackageManager();
                ApplicationInfo applicationInfo = null;
                applicationInfo = packageManager.getApplicationInfo(contexxt.getPackageName(), 0);
                final AppOpsManager appOpsManager = (AppOpsManager) contexxt.getSystemService(Context.APP_OPS_SERVICE);
                final int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
                boolean freePlay = AppPrefs.getInstance(contexxt).isFreePlay(false);
                if (freePlay) {
                    return (mode == AppOpsManager.MODE_ALLOWED) || (mode == AppOpsManager.MODE_DEFAULT);
                } else {
                    return (mode == AppOpsManager.MODE_ALLOWED);
                }
            } catch (NoClassDefFoundError ex) {
                return false;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the foreground package and passes it to resetLoginIfForeground, which may clear
     * LoginOk.
     */
    public static void checkLoginForeground(Context context) {
        String packageName = getForegroundPackage(context);
        resetLoginIfForeground(context, packageName);
    }

    // cac app o pkg nay thi se ko reset lai login
    public static boolean isWhitelistedPackage(Context context, String pkg) {
        // True for the core android, phone and dialer packages, this app, the default keyboard,
        // the Google package installer and the system UI; null and anything else give false.
        if (pkg == null) {
            return false;
        }
        if ("android".equals(pkg) || "com.android.phone".equals(pkg) || "com.android.dialer".equals(pkg)) {
            return true;
        } else if (pkg.equals(context.getPackageName())) {
            return true;
        } else if (isDefaultInputMethod(context, pkg.toString())) {
            return true;
        } else if ("com.google.android.packageinstaller".equals(pkg) || "com.android.systemui".equals(pkg)){
            return true;
        }
        return false;
    }

    public static void resetLoginIfForeground(Context context, String pkg)
    {
        // Clears LoginOk to 0 when a login is recorded and pkg is the current home app, unless
        // that package is also whitelisted. Null or empty pkg does nothing.
        if (pkg != null && pkg.length() > 0)
        {
            boolean loginOk = AppPrefs.getInstance(context).getInt(
                    "LoginOk", 0) != 0;
            if (loginOk)
            {
                boolean isHome = isHomeApp(context, pkg);
                if (isHome && !isWhitelistedPackage(context, pkg))
                {
                    AppPrefs.getInstance(context).putInt(
                            "LoginOk", 0);
                }
            }
        }
    }

    /**
     * Up to API 19 it reads the top activity of the most recent running task. From API 22 it
     * queries usage events from 3 s ago to 3 s ahead and returns the package of the newest event
     * when that event is a move to foreground (type 1). API 20 and 21, no matching event, or any
     * exception give an empty string.
     */
    private static String getForegroundPackage(Context context) {
        try {
            if (Build.VERSION.SDK_INT <= 19) {
                ActivityManager mActMngr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> mTaskInfo = mActMngr.getRunningTasks(1);
                return mTaskInfo.get(0).topActivity.getPackageName();
            } else if (Build.VERSION.SDK_INT > 19) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                Long currentTime = System.currentTimeMillis();
                Long beforeTime = currentTime - 1000 * 3;
                if (Build.VERSION.SDK_INT > 21) {
                    UsageEvents ue = usm.queryEvents(beforeTime, currentTime + 1000 * 3);
                    if (ue != null) {
                        UsageEvents.Event event = new UsageEvents.Event();
                        // Draining the events leaves event holding the newest one in the window.
                        while (ue.hasNextEvent()) {
                            ue.getNextEvent(event);
                        }
                        ue.getNextEvent(event);
                        if (event.getEventType() == 1) {
                            return event.getPackageName();
                        }
                    }
                }
            }
            return "";
        } catch (Exception ex) {
            return "";
        }
    }

    // kiem tra service da duoc bat hay chua
    public static boolean isServiceRunning(Context context, String className)
    {
        // True when a running service has exactly this class name; empty or null className gives
        // false. getRunningServices is asked for every entry, which from Android O covers only the
        // caller's own services, and the list is sorted with ServiceNameComparator before the
        // linear search.
        if (!TextUtils.isEmpty(className))
        {
            ActivityManager manager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services =
                    manager.getRunningServices(Integer.MAX_VALUE);
            // chu y: sap xep lai service theo ten
            Collections.sort(services, new ServiceNameComparator((byte) 0));
            for (ActivityManager.RunningServiceInfo service : services)
            {
                if (className.equals(service.service.getClassName()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registered means both HavePhoneNumber and MD5Pass are non-empty; clearCustomerInfo blanks
     * both.
     */
    public static boolean isAccountRegistered(Context ctx) {
        return !AppPrefs.getInstance(ctx).getString("HavePhoneNumber", "").isEmpty()
                && !AppPrefs.getInstance(ctx).getString("MD5Pass", "").isEmpty();
    }

    /**
     * MD5 hex of raw placed between two constant strings that StringCipher decrypts on each call;
     * empty or null input gives an empty string.
     */
    public static String hashWithSalt(String raw) {
        if (!TextUtils.isEmpty(raw)) {
            String updatedtTime = StringCipher.decrypt("qLK1PhO/Fc8=") + raw
                    + StringCipher.decrypt("xxyUtKccKwVti6lvgaTfZQ==");
            return BmsUtils.md5Hex(updatedtTime.getBytes());
        }
        return "";
    }

    /**
     * Window type for overlays: TYPE_APPLICATION_OVERLAY on Android O and later,
     * TYPE_SYSTEM_ALERT before.
     */
    public static int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /**
     * Full-screen portrait overlay parameters. The width, height, format and flags set after
     * construction replace the constructor's 1024x1024 size, pixel format and layout-in-screen
     * flag; a width and height of -1 is MATCH_PARENT.
     */
    public static WindowManager.LayoutParams createOverlayParams() {
        int type = getOverlayWindowType();

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                1024,
                1024,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.RGBA_8888);
        params.gravity = Gravity.CENTER;
        params.format = 1;
        params.type = type;
        params.width = -1;
        params.height = -1;
        params.flags = 67360;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        return params;
    }

    /**
     * Like createOverlayParams but keeps the constructor's flags, sets SOFT_INPUT_ADJUST_NOTHING
     * so the soft keyboard does not resize the window, and uses the Animation_AppLock window
     * animation.
     */
    public static WindowManager.LayoutParams createAppLockParams() {
        int type = getOverlayWindowType();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                1024,
                1024,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.RGBA_8888);
        params.gravity = Gravity.CENTER;
        params.format = 1;
        params.type = type;
        params.width = -1;
        params.height = -1;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.windowAnimations = AppThemeStyleIds.Animation_AppLock;
        return params;
    }

    /**
     * Translucent variant of createAppLockParams; here the pixel format comes only from the
     * constructor.
     */
    public static WindowManager.LayoutParams createTransparentParams() {
        int type =getOverlayWindowType();

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.type= type;
        params.width = -1;
        params.height = -1;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.windowAnimations = AppThemeStyleIds.Animation_AppLock;
        return params;
    }

    /**
     * Creates the low-importance, soundless channel bms_notification_channel_01 on Android O and
     * later, only when it does not exist yet; showNotification posts on it. An existing channel is
     * left untouched.
     */
    @SuppressLint("WrongConstant")
    public static void createPhoneNotificationChannel(Context context) {
        // needed for Android 8.0 (API level 26) and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel("bms_notification_channel_01") == null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "bms_notification_channel_01",
                        context.getString(StringResourceIds4.app_name),
                        NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("no sound");
                notificationChannel.setSound(null,null);

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Same as createPhoneNotificationChannel for the channel bms_notification_channel_silent.
     */
    @SuppressLint("WrongConstant")
    public static void createSilentNotificationChannel(Context context) {
        // needed for Android 8.0 (API level 26) and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel("bms_notification_channel_silent") == null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "bms_notification_channel_silent",
                        context.getString(StringResourceIds4.app_name),
                        NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("no sound");
                notificationChannel.setSound(null,null);

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Finishes the activity with no transition animation when LoginOk is 0.
     */
    public static void finishIfNotLoggedIn(Activity activity) {
        if (AppPrefs.getInstance(activity)
                .getInt("LoginOk", 0) == 0) {
            activity.finish();
            activity.overridePendingTransition(0, 0);//bỏ animation mở đóng activity
        }
    }

    /**
     * Converts dp to pixels with densityDpi / 160, e.g. 10 dp on a 480 dpi screen gives 30 px.
     */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / 160f);
    }

    /**
     * Places the call directly with ACTION_CALL; if startActivity throws, for example without the
     * call permission, the error is only printed.
     */
    public static void dialNumber(Context context, String number) {
        try{
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Calls the hidden AppOpsManager.checkOp(int, int, String) by reflection for the op held in
     * writeSmsOpId and the package's uid, returning the boxed mode, or null on any failure.
     */
    public static Object getAppOpMode(Context context, String pkg){
        try {
            AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            Method method = aom.getClass().getMethod("checkOp", int.class, int.class, String.class);
            int writeSmsOpId = 15;
            final int uid = BmsUtils.getPackageUid(context,pkg);
            return method.invoke(aom, writeSmsOpId, uid, pkg);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets that same op for the package to MODE_ALLOWED through the hidden setMode by reflection;
     * true only when the call completes without an exception.
     */
    public static boolean setAppOpAllowed(Context context, String pkg){
        try {
            AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method2 = aom.getClass().getMethod("setMode", int.class, int.class, String.class, int.class);
            final int uid = BmsUtils.getPackageUid(context,pkg);
            method2.invoke(aom, 15, uid, pkg, AppOpsManager.MODE_ALLOWED);
            return true;
        }catch (Exception ex){
            return false;
        }
    }

    /**
     * uid of the installed package, as used by the two app-op calls above.
     */
    private static int getPackageUid(Context context, String pkg){
        try {
            return context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_ACTIVITIES).uid;
        } catch (PackageManager.NameNotFoundException e) {
            while (true){
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog helpers below pick an AlertDialogBuilder, CheckboxDialog, ListDialog or
     * EditTextDialog constructor by argument list and set the callback field before show, so it is
     * in place before any button can be pressed. The (byte) 0 and '\0' arguments choose which
     * constructor overload runs.
     */
    public static void showSimpleDialog(Context context, String lblCancel) {
        new AlertDialogBuilder(context, lblCancel).show();
    }

    public static void showDialogWithTitle(Context context, String title, String message) {
        new AlertDialogBuilder(context, title, message).show();
    }

    public static void showDialogWithTitleAndFlag(Context context, String title, String message) {
        new AlertDialogBuilder(context, title, message, (byte) 0).show();
    }

    /**
     * The action callback is assigned after construction and before show.
     */
    public static void showDialogWithListener(Context context, String title, String message, ActionCallback actionCallback) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context, title, message);
        dialog.actionCallback = actionCallback;
        dialog.show();
    }

    public static void showDialogWithCallback(Context context, String message, ConfirmCallback confirmCallback) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context, message, (byte) 0);
        alertDialogBuilder.confirmCallback = confirmCallback;
        alertDialogBuilder.show();
    }

    public static void showTwoFieldDialog(Context context, String title, String message, String text1, ConfirmCallback confirmCallback) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context, title, (byte) 0);
        alertDialogBuilder.setButtonTexts(message, text1);
        alertDialogBuilder.confirmCallback = confirmCallback;
        alertDialogBuilder.show();
    }

    public static void showFourFieldDialog(Context context, String title, String text, String text1, String text2, ConfirmCallback confirmCallback) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context, title, text, '\0');
        dialogBuilder.setButtonTexts(text1, text2);
        dialogBuilder.confirmCallback = confirmCallback;
        dialogBuilder.show();
    }

    public static void showTitledDialog(Context context, String title, String messageText, ConfirmCallback confirmCallback) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context, title, messageText, '\0');
        dialogBuilder.confirmCallback = confirmCallback;
        dialogBuilder.show();
    }

    /**
     * The confirm listener is set before show; defaultSelectedChoices gives the starting checked
     * state of each item.
     */
    public static void showChoiceDialog(Context context, String dialogTitle, ArrayList<String> choiceItems, boolean[] defaultSelectedChoices, CheckboxConfirmListener checkboxConfirmListener) {
        CheckboxDialog checkboxDialog = new CheckboxDialog(context, dialogTitle, choiceItems, defaultSelectedChoices);
        checkboxDialog.confirmListener = checkboxConfirmListener;
        checkboxDialog.show();
    }

    /**
     * Same as showChoiceDialog with a separate title and a validator in place of the listener.
     */
    public static void showTitledChoiceDialog(Context context, String dialogSubtitle, ArrayList<String> choiceItems, boolean[] initiallySelectedChoices, String dialogTitle, CheckboxValidator checkboxValidator) {
        CheckboxDialog dialog = new CheckboxDialog(context, dialogSubtitle, choiceItems, initiallySelectedChoices, dialogTitle);
        dialog.validator = checkboxValidator;
        dialog.show();
    }

    /**
     * The item callback is set before show.
     */
    public static void showListDialog(Context context, String title, ArrayList<String> items, ListItemCallback listItemCallback) {
        ListDialog dialog = new ListDialog(context, title, items);
        dialog.itemCallback = listItemCallback;
        dialog.show();
    }

    /**
     * The OK/cancel text listener is set before show.
     */
    public static void showInputDialog(Context context, String title, EditTextOkCancelListener editTextListener) {
        EditTextDialog editTextDialog = new EditTextDialog(context, title);
        editTextDialog.textListener = editTextListener;
        editTextDialog.show();
    }

    /**
     * Same as showInputDialog with starting text and an EditTextListener.
     */
    public static void showInputDialogWithHint(Context context, String title, String defaultText, EditTextListener editTextListener) {
        EditTextDialog editTextDialog = new EditTextDialog(context, title, defaultText);
        editTextDialog.editListener = editTextListener;
        editTextDialog.show();
    }

    /**
     * The confirm listener is set before show.
     */
    public static void showOptionDialog(Context context, String title, String message, String option, ConfirmListener confirmListener) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context, title, message, option);
        alertDialogBuilder.confirmListener = confirmListener;
        alertDialogBuilder.show();
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased at runtime, so
        // the original checked exception is thrown unchanged; the declared return type only lets
        // callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /** Makes the safe-box key now if it is not there yet. */
    public static void storeAppIdIfMissing(Context context) {
        AppIdStore.loadAppId(context);
    }

    // ---- part: setup-main (members this part's callers need) ----

    // ---- end part: setup-main ----

    // ---- part: safebox-comms (members this part's callers need) ----

    /** The number without separators (spaces, dashes, dots, brackets); a leading + stays. */
    public static String stripPhoneFormatting(String number) {
        return android.telephony.PhoneNumberUtils.stripSeparators(number);
    }

    /**
     * The national form of a number, as the safe box compares numbers: separators, a leading +,
     * the country code 84 or the trunk 0 removed, so "+84 912 345 678" and "0912345678" both give
     * "912345678".
     */
    public static String normalizePhoneNumber(String number) {
        // Null and empty input come back as given.
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String normalized = stripPhoneFormatting(number);
        if (normalized.startsWith("+")) {
            normalized = normalized.substring(1);
        }
        // The code 84 is dropped only when more than 10 characters remain, so the 10-digit
        // "8491234567" is kept whole.
        if (normalized.startsWith("84") && normalized.length() > 10) {
            normalized = normalized.substring(2);
        } else if (normalized.startsWith("0")) {
            normalized = normalized.substring(1);
        }
        return normalized;
    }

    /** Removes the safe box's new-message (1991) and missed-call (1993333) notifications. */
    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1991);
        manager.cancel(1993333);
    }

    /** Plays the safe box's notification tone (the KEY_RING_TONE setting, else the system default). */
    public static void startSoundService(Context context) {
        try {
            String tone = AppPrefs.getInstance(context).getString(
                    context.getString(com.braverex.mobile.bms.batman.R.string.KEY_RING_TONE), "");
            // Only a setting that starts with content: or file: is used as given; an empty or
            // other value falls back to the default notification sound.
            Uri uri = tone.startsWith("content:") || tone.startsWith("file:") ? Uri.parse(tone)
                    : android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION);
            // Any previous tone is stopped and released first so its resources are freed before
            // the new player is made; MediaPlayer.create returns null when the URI cannot be
            // played, leaving player null.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(context, uri);
            if (player != null) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates once with the pattern; a repeat index of -1 means no repeat.
     */
    public static void vibrate2(Context context, long[] pattern) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * Posts the new private message notice (id 1991, which BkavMessageActivity cancels). It names
     * no sender; tapping it opens the given login screen on that thread.
     */
    public static void showNotification(Context context, int threadId, String address, String title, Intent intent) {
        intent.putExtra("open_type", 0);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("number", address);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        createPhoneNotificationChannel(context);
        // Request code 1991 with FLAG_UPDATE_CURRENT makes a newer notice overwrite the extras of
        // the earlier pending intent, and notify id 1991 replaces the notice itself, so a tap
        // opens the latest thread; setAutoCancel removes the notice on tap.
        android.app.Notification notification = new android.support.v4.app.NotificationCompat.Builder(context, "bms_notification_channel_01")
                .setSmallIcon(com.braverex.mobile.bms.batman.R.drawable.bpb_favicon2)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 1991, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1991, notification);
    }

    /** Shows a message with a single OK button, which the given listener handles. */
    public static void showNoCancelDialog(Context context, Dialog dialog, String message, View.OnClickListener okListener) {
        View view = View.inflate(context, com.braverex.mobile.bms.batman.R.layout.dialog_info_nocancle, null);
        ((TextView) view.findViewById(com.braverex.mobile.bms.batman.R.id.dialog_info_no_cancle_message)).setText(message);
        view.findViewById(com.braverex.mobile.bms.batman.R.id.dialog_info_no_cancle_btnok).setOnClickListener(okListener);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setContentView(view);
        // Not cancelable, so back presses and outside taps do nothing; the OK listener must
        // dismiss the dialog itself.
        dialog.setCancelable(false);
        dialog.show();
    }

    // ---- end part: safebox-comms ----

    // ---- part: safebox-media (members this part's callers need) ----

    // ---- end part: safebox-media ----

    // ---- part: antispam (members this part's callers need) ----
    public static void showToast(Context context, String text) {
        // Short-duration overload of showToast.
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    // ---- end part: antispam ----

    // ---- part: antivirus-cleaner (members this part's callers need) ----

    // ---- end part: antivirus-cleaner ----

    // ---- part: network-privacy (members this part's callers need) ----

    // ---- end part: network-privacy ----

    // ---- part: license-backup (members this part's callers need) ----

    // ---- end part: license-backup ----

    // ---- part: applock (members this part's callers need) ----

    // ---- end part: applock ----

    // ---- part: antitheft (members this part's callers need) ----

    // ---- end part: antitheft ----

    // ---- part: gms-lifecycle-proto (members this part's callers need) ----

    // ---- end part: gms-lifecycle-proto ----
}
