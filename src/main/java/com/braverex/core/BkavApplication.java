/*
 * Sets up process-wide receivers and shared state when the application starts, and keeps lookup
 * strings in static fields for other code to read. onCreate first resets the stored build flags.
 * It then registers receivers for SMS results, for local anti-theft and backup actions, for screen
 * state and for connectivity, and finally sends FIRST_LAUNCH to the anti-theft receiver it has
 * just registered. initAppData is not called from onCreate. It fills filteredAddresses,
 * phoneNumberList and contactAddresses as semicolon-separated number lists, and fills resourceText
 * from a decrypted raw resource.
 */
package com.braverex.core;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.braverex.mobile.bms.batman.AntiTheftReceiver;
import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.receiver.ConnectivityReceiver;
import com.braverex.receiver.ManualScreenOnReceiver;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.BroadcastDeliveredSms;
import com.braverex.safebox.message.BroadcastSendSms;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppCrashHandler;
import unnamed.AppInitializer;
import unnamed.AppMemoryCallbacks;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.CallFilter;
import unnamed.ContactObserverRegistrar;
import unnamed.DatabaseAdapter;
import unnamed.NetworkStateCallback;
import unnamed.NetworkStateMonitor;
import unnamed.StringCipher;

public class BkavApplication extends Application {
    public static boolean debugMode = false;
    /**
     * Set once in onCreate and returned by both getSharedContext and getContext; it is null until
     * onCreate has run.
     */
    private static Context appContext;
    private static String resourceText;
    private static String contactAddresses;
    /**
     * Built by initAppData from blacklist entries of type 2 or 3 and from call rules, keeping only
     * numbers longer than four characters, each followed by ';'.
     */
    private static String filteredAddresses;
    /**
     * Starts with ';', so whitelist numbers a and b give ';a;b;'. It keeps its previous value when
     * the whitelist cursor is null.
     */
    private static String phoneNumberList;
    private static String extraText;
    /**
     * Both SMS result receivers capture BkavMessageActivity.uiHandler as it is when onCreate runs.
     */
    BroadcastSendSms sentReceiver;
    BroadcastDeliveredSms deliveredReceiver;
    private AppMemoryCallbacks componentCallbacks;
    private boolean started = false;
    private ArrayList<String> pendingList = new ArrayList();
    /**
     * Registered only with LocalBroadcastManager, so it receives only broadcasts sent through that
     * manager inside this process.
     */
    private AntiTheftReceiver antiTheftReceiver = new AntiTheftReceiver();

    public static Context getSharedContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first call stores the context, so later reads always see the same object.
        if(appContext == null) {
            appContext = this.getApplicationContext();
        }

        // Every start writes each build flag as false, overwriting whatever was stored before.
        AppPrefs appPrfs = AppPrefs.getInstance(getApplicationContext());
        appPrfs.setDefaultBuildFlag(false);
        appPrfs.putBoolean("build_setup_log", false);
        appPrfs.putBoolean("build_virus_log", false);
        appPrfs.putBoolean("build_call_log", false);
        appPrfs.putBoolean("build_bphone", false);
        appPrfs.putBoolean("build_antitheft", false);
        appPrfs.putBoolean("build_global", false);
        appPrfs.putBoolean("build_fpt",false);
        appPrfs.putBoolean("build_fpt_3_in_1",false);
        appPrfs.putBoolean("build_viettel", false);
        appPrfs.putBoolean("build_dai_ly", false);
        appPrfs.putBoolean("build_sms_log", false);
        appPrfs.putBoolean("build_backup_log", false);
        appPrfs.putBoolean("build_sms_collecter", false);
        appPrfs.putBoolean("build_cooperate", false);
        // Assigns false to Logger.isEnableLog and stores that same false, so logging is off for
        // the process whatever the preference held before.
        appPrfs.putBoolean("build_log", Boolean.valueOf(Logger.isEnableLog = false));
        // These receivers are registered on the application, so they stay registered for the life
        // of the process.
        this.sentReceiver = new BroadcastSendSms(BkavMessageActivity.uiHandler);
        this.deliveredReceiver = new BroadcastDeliveredSms(BkavMessageActivity.uiHandler);
        IntentFilter se = new IntentFilter("SMS_SENT");
        this.registerReceiver(this.sentReceiver, se);
        IntentFilter de = new IntentFilter("SMS_DELIVERED");
        this.registerReceiver(this.deliveredReceiver, de);
        LocalBroadcastManager backupCompleteFilter = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.braverex.backup.action.BACKUP_COMPLETE");
        // The anti-theft broadcasts the app sends locally (first launch, screen on, connection,
        // push id registration) are handled by the same receiver
        filter.addAction("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH");
        filter.addAction("com.braverex.mobile.bms.batman.action.SCREEN_ON");
        filter.addAction("com.braverex.mobile.bms.batman.action.INTERNET_CONNECTED");
        filter.addAction("com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID");
        // Registration has to come before the sendBroadcast below; otherwise the FIRST_LAUNCH
        // intent would reach no receiver.
        backupCompleteFilter.registerReceiver(this.antiTheftReceiver, filter);
        backupCompleteFilter.sendBroadcast(new Intent("com.braverex.mobile.bms.batman.action.FIRST_LAUNCH"));
        (new Thread(new ContactObserverRegistrar(this))).start();
        AppInitializer.init();
        IntentFilter screenoffFilter;
        screenoffFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenoffFilter.addAction("android.intent.action.SCREEN_OFF");
        screenoffFilter.addAction("android.intent.action.USER_PRESENT");
        // The maximum priority ranks this receiver first whenever the broadcast is delivered in
        // order.
        screenoffFilter.setPriority(Integer.MAX_VALUE);
        ManualScreenOnReceiver i = new ManualScreenOnReceiver();
        this.registerReceiver(i, screenoffFilter);

        // The crash handler is installed only when AppPrefs reports it enabled; otherwise the
        // platform's default handler stays in place.
        if(AppPrefs.getInstance(this.getApplicationContext()).isExceptionHandlerEnabled(false)) {
            Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(this));
        }
        // Creates the shared monitor lazily, so every reader of NetworkStateMonitor.instance gets
        // the same object.
        if (NetworkStateMonitor.instance == null) {
            NetworkStateMonitor.instance = new NetworkStateMonitor();
        }
        NetworkStateMonitor networkMonitor = NetworkStateMonitor.instance;
        Context context = this.getApplicationContext();
        IntentFilter intentFilter = new IntentFilter("com.braverex.bms.action.CONNECTIVITY_CHANGE");
        // ConnectivityReceiver listens for the app-specific action, not for the system
        // connectivity broadcast.
        context.registerReceiver(new ConnectivityReceiver(), intentFilter);

        ConnectivityManager manager;
        NetworkInfo networkInfo;

        // Below API 21 the system CONNECTIVITY_CHANGE broadcast drives the monitor. From API 21 a
        // NetworkCallback is registered instead, and the current state is broadcast once so
        // receivers learn it at start-up without waiting for a change.
        if (Build.VERSION.SDK_INT < 21) {
            context.registerReceiver(networkMonitor.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } else {
            networkMonitor.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
            networkMonitor.networkCallback = new NetworkStateCallback(networkMonitor, context);
            networkMonitor.connectivityManager.registerNetworkCallback(requestBuilder.build(), networkMonitor.networkCallback);
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = manager.getActiveNetworkInfo();
            // A network that is still connecting counts as connected and leads to
            // createConnectivityIntent(true); a null active network counts as disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if (isConnected) {
                context.sendBroadcast(NetworkStateMonitor.createConnectivityIntent(true));
            } else {
                context.sendBroadcast(NetworkStateMonitor.createConnectivityIntent(false));
            }
        }

        // Application.registerComponentCallbacks exists only from API 14, so the memory callbacks
        // are registered only there.
        if (Build.VERSION.SDK_INT >= 14) {
            this.componentCallbacks = new AppMemoryCallbacks(this, (byte)0);
            this.registerComponentCallbacks(this.componentCallbacks);
        }

    }

    /**
     * Rebuilds the static lookup data in this order: blacklist and call-rule numbers, whitelist
     * numbers, call time rules, contacts from another package, and the decrypted resource text.
     * Each step that needs the database opens and closes its own DatabaseAdapter.
     */
    public static void initAppData(Context context) {
        DatabaseAdapter databaseAdapter = new DatabaseAdapter(context);
        databaseAdapter.open2();
        StringBuilder sb = new StringBuilder("");
        Cursor c = databaseAdapter.getBlacklist();
        if (c != null) {
            while (c.moveToNext()) {
                // The value in column 2 must be 2 or 3, and the number in column 0 must be longer
                // than four characters. For example, '12345' is kept but '1234' is skipped.
                if (((c.getInt(2) == 2) || (c.getInt(2) == 3)) && c.getString(0).length() > 4) {
                    sb.append(c.getString(0) + ";");
                }
            }
            c.close();
        }
        c = databaseAdapter.getCallRules();
        if (c != null) {
            while (c.moveToNext()) {
                if (c.getString(0).length() > 4) {
                    sb.append(c.getString(0) + ";");
                }
            }
            c.close();
        }
        // Call rules are appended after the blacklist entries in the same builder, giving for
        // example 'b1;b2;r1;'.
        filteredAddresses = sb.toString();
        databaseAdapter.close();
        loadPhoneNumbers(context);
        new CallFilter();
        CallFilter.loadTimeRules(context);

        importContacts(context);

        InputStream is = context.getResources().openRawResource(R.raw.brand_names);
        try {
            // The buffer is sized from available() and filled with one read. The text is then
            // decrypted; on IOException resourceText becomes empty.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            resourceText = new String(buffer);
            resourceText = StringCipher.decrypt(resourceText);
        } catch (IOException e) {
            resourceText = "";
        } finally {
            // A failure to close is ignored, so initAppData still returns normally.
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Appends one log entry through BmsUtils.appendBmsLog. The entry joins the localized message,
     * the message and the full stack trace; a null throwable logs a fixed marker instead.
     */
    public static void logUncaughtException(Throwable ex) {
        if (ex != null) {
            // The trace is printed into a StringWriter so it can be appended as a single string.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            pw.flush();
            BmsUtils.appendBmsLog("UncaughtException::" + ex.getLocalizedMessage() + ex.getMessage() + sw.toString());
        } else {
            BmsUtils.appendBmsLog("UncaughtException:: khong ro loai ");
        }
    }

    /**
     * Builds phoneNumberList from the whitelist, passing each number through
     * BmsUtils.normalizePhoneNumber before appending it with a trailing ';'.
     */
    private static void loadPhoneNumbers(Context context) {
        DatabaseAdapter accessor = new DatabaseAdapter(context);
        accessor.open2();
        StringBuilder sb = new StringBuilder(";");
        String value;
        Cursor c = accessor.getWhitelist();
        if (c != null) {
            while (c.moveToNext()) {
                value = c.getString(0);
                value = BmsUtils.normalizePhoneNumber(context, value);
                sb.append(value + ";");
            }
            c.close();
            phoneNumberList = sb.toString();
        }
        accessor.close();

    }

    /**
     * Queries the contact provider only when a package with that exact name is installed, and
     * copies its addresses into the whitelist and into contactAddresses. Any exception ends the
     * import silently. The database is still closed afterwards, and contactAddresses receives
     * whatever was gathered up to that point.
     */
    private static void importContacts(Context context) {
        StringBuilder contacts = new StringBuilder("");
        DatabaseAdapter database = new DatabaseAdapter(context);
        database.open2();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> pkgInfos = pm.getInstalledPackages(0);
            for (PackageInfo pkgInfo : pkgInfos) {
                if (pkgInfo.packageName.equals("bkav.bpb.main")) {
                    ContentResolver cr = context.getContentResolver();
                    Uri uri = Uri
                            .parse("content://bkav.bpb.contentprovider.contact/contacts");
                    Cursor cur = cr.query(uri, null, null, null, null);
                    try {
                        if (cur != null && cur.getCount() > 0) {
                            cur.moveToFirst();
                            String prefix = "";
                            while (!cur.isAfterLast()) {
                                String phoneNumber = cur.getString(cur
                                        .getColumnIndex("address"));
                                // the provider stores the last six digits reversed
                                if (phoneNumber.length() > 6) {
                                    // For example, '0912345678' has the last six digits '345678'
                                    // reversed to '876543', giving '0912876543'.
                                    String phoneNumberSuff = phoneNumber.substring(phoneNumber.length() - 6);
                                    StringBuffer phoneNumberSuffRev = new StringBuffer(phoneNumberSuff);
                                    phoneNumberSuffRev.reverse();
                                    phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 6);
                                    phoneNumber = phoneNumber + phoneNumberSuffRev.toString();
                                    // Only numbers longer than six characters are added to the
                                    // whitelist, with an empty prefix and 0. Shorter ones still go
                                    // into contactAddresses unchanged.
                                    database.addWhitelistNumber(phoneNumber, prefix, 0);
                                }
                                contacts.append(phoneNumber + ";");
                                cur.moveToNext();
                            }
                        }
                    } finally {
                        if (cur != null) {
                            cur.close();
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        database.close();
        contactAddresses = contacts.toString();
    }

    public static Context getContext() {
        return appContext;
    }
}
