package com.braverex.safebox.applock;

import com.braverex.mobile.bms.batman.R;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.hardware.fingerprint.FingerprintManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.safebox.setting.SafeBoxSettingActivity;
import com.braverex.util.view.pattern.PatternView;

import unnamed.AppInfo3;
import unnamed.AppLockHelper;
import unnamed.AppPrefs;
import unnamed.BackClickListener9;
import unnamed.BackKeyListener2;
import unnamed.FingerprintAuth;
import unnamed.FingerprintAuthImpl;
import unnamed.FingerprintLockCallback;
import unnamed.ForegroundPackageTask;
import unnamed.HintResetWatcher;
import unnamed.LockAppDatabaseHelper;
import unnamed.LockScreenReceiver;
import unnamed.PasswordConfirmClickListener;
import unnamed.PasswordSubmitListener;
import unnamed.PatternUnlockListener;
import unnamed.PinKeyListener;
import unnamed.ServiceMessageHandler2;

/**
 * Watches the foreground app and covers a locked one with the lock screen: an overlay of the chosen
 * lock type (Password, PIN or Pattern) where the app may draw over others, else the LockAppReceiver
 * screen. An app whose lock type is 1 shows LockAppFakeCrashReceiver's fake crash dialog first. An
 * unlocked app stays open for the relock time (key_setting_lock_app_time_int, in seconds from the
 * unlock; 999 keeps it open until the screen goes off). Where the fingerprint setting is on, a
 * finger on the sensor unlocks the overlay too.
 */
public class AppLockService extends Service {
    public static Context appContext;
    public static String currentPackage = "";
    public static String lastForegroundPackage = "";
    public static String pendingPackage = "";
    /** The package the user unlocked last. */
    public static String lockedPackage = "";
    public static boolean goingHome;
    public static boolean unlocked;
    public static boolean isLockShowing;
    public static boolean lockPending;
    static long unlockTime;
    static final long CHECK_INTERVAL = 500;
    private static AppLockService instance;

    public View lockView;
    View submitView;
    FingerprintAuth fingerprintAuth;
    public AppPrefs prefs;
    public ServiceMessageHandler2 handler;
    public String lockSelection;
    public String[] lockSelectionArgs;
    private LockScreenReceiver screenReceiver;
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            new ForegroundPackageTask(AppLockService.this).run();
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };
    private final BroadcastReceiver fakeCrashLongClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLockScreen(AppLockService.this, context, currentPackage, getLockType(AppLockService.this), false);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        prefs = AppPrefs.getInstance(this);
        handler = new ServiceMessageHandler2(this);
        LockAppDatabaseHelper.getInstance(this);
        screenReceiver = new LockScreenReceiver(this);
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction("bms.intent.action.LOCK_APP");
        registerReceiver(screenReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(fakeCrashLongClickReceiver,
                new IntentFilter("bkav.bms.lockapp"));
        refreshLockState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLockChecks();
        hideLockScreen(this);
        unregisterReceiver(screenReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fakeCrashLongClickReceiver);
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Starts (again) the periodic look at the foreground app. */
    public void refreshLockState() {
        handler.removeCallbacks(checkTask);
        handler.post(checkTask);
    }

    public static void stopLockChecks() {
        if (instance != null) {
            instance.handler.removeCallbacks(instance.checkTask);
        }
    }

    public void onForegroundPackageChanged(String packageName) {
        currentPackage = packageName;
        if (goingHome) {
            // Home from a lock screen (the overlay's or LockAppReceiver's back): none shows now.
            goingHome = false;
            isLockShowing = false;
            return;
        }
        AppInfo3 info = LockAppDatabaseHelper.getApp(this, packageName);
        if (info != null && isPackageLocked(packageName)) {
            showLockScreen(info);
        }
    }

    /** A locked app stays locked unless it is the one unlocked last and its relock time runs. */
    public boolean isPackageLocked(String packageName) {
        if (!LockAppDatabaseHelper.isLocked(packageName)) {
            return false;
        }
        if (!packageName.equals(lockedPackage) || unlockTime == 0) {
            return true;
        }
        int seconds = getRelockSeconds(this);
        return seconds != SafeBoxSettingActivity.KEY_LOCK_APP_SCREEN_OFF && SystemClock.elapsedRealtime() - unlockTime >= seconds * 1000L;
    }

    public void showLockScreen(AppInfo3 info) {
        Bundle data = new Bundle();
        data.putCharSequence("data_package_name", info.packageName);
        data.putBoolean("data_fake_app", "1".equals(info.sortKey));
        Message message = new Message();
        message.what = 1;
        message.setData(data);
        handler.sendMessage(message);
    }

    public static void showLockScreen(AppLockService service, Context context, String packageName,
                                      String lockType, boolean fakeApp) {
        lockPending = true;
        if (fakeApp) {
            context.sendBroadcast(new Intent(context, LockAppFakeCrashReceiver.class)
                    .putExtra("package_name", packageName));
            return;
        }
        if (isLockShowing) {
            pendingPackage = packageName;
            return;
        }
        isLockShowing = true;
        if (!Settings.canDrawOverlays(context)) {
            // LockAppReceiver lets the package through without a relock time: it locks on return.
            unlockTime = 0;
            Intent intent = new Intent(context, LockAppReceiver.class);
            intent.putExtra("package_name", packageName);
            intent.putExtra("lock_selection", service.lockSelection);
            intent.putExtra("lock_selectionArgs", service.lockSelectionArgs);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        View view;
        View inputView;
        if (lockType.equals("Pattern")) {
            view = View.inflate(context, R.layout.app_lock_pattern, null);
            PatternView patternView = (PatternView) view.findViewById(R.id.pv_app_lock_pattern_board);
            TextView noteView = (TextView) view.findViewById(R.id.tv_app_lock_pattern_note);
            patternView.setOnPatternListener(new PatternUnlockListener(service, packageName, patternView, noteView));
            inputView = noteView;
        } else if (lockType.equals("PIN")) {
            view = View.inflate(context, R.layout.app_lock_pin, null);
            EditText input = (EditText) view.findViewById(R.id.et_app_lock_pin_input_password);
            KeyboardView keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_app_lock_pin);
            keyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard));
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(new PinKeyListener(service, input));
            service.submitView = view.findViewById(R.id.tv_app_lock_pin_login);
            service.submitView.setOnClickListener(new PasswordSubmitListener(service, input, packageName));
            input.setOnKeyListener(new BackKeyListener2(service));
            inputView = input;
        } else {
            view = View.inflate(context, R.layout.app_lock_password, null);
            EditText input = (EditText) view.findViewById(R.id.et_app_lock_password_input_pass);
            input.addTextChangedListener(new HintResetWatcher(service, input));
            input.setOnKeyListener(new BackKeyListener2(service));
            service.submitView = view.findViewById(R.id.tv_app_lock_password_login);
            service.submitView.setOnClickListener(new PasswordConfirmClickListener(service, input, packageName));
            inputView = input;
        }
        if (service.prefs.getBoolean(context.getString(R.string.key_setting_fingerprint), true)) {
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            service.fingerprintAuth = new FingerprintAuthImpl(manager).create(context,
                    new FingerprintLockCallback(service, packageName, lockType, inputView));
            service.fingerprintAuth.startListening();
        }
        View back = view.findViewById(R.id.ib_lock_screen_back);
        if (back != null) {
            back.setOnClickListener(new BackClickListener9(service));
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0, PixelFormat.TRANSLUCENT);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        service.lockView = view;
    }

    public static void hideLockScreen(AppLockService service) {
        if (service.lockView != null) {
            ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).removeView(service.lockView);
            service.lockView = null;
        }
        service.submitView = null;
        if (service.fingerprintAuth != null) {
            service.fingerprintAuth.stopListening();
            service.fingerprintAuth = null;
        }
        isLockShowing = false;
    }

    /** Lets the package through (or, for a request of AppLockedProvider, removes the lock rows). */
    public static void unlockPackage(AppLockService service, String packageName) {
        if (packageName.equals("content://com.braverex.bms.applocked/locked_app")) {
            AppLockHelper.deleteLockRecords(appContext, Uri.parse(packageName),
                    service.lockSelection, service.lockSelectionArgs);
        } else {
            lockedPackage = packageName;
            unlocked = true;
            unlockTime = SystemClock.elapsedRealtime();
        }
        lockPending = false;
        service.handler.sendEmptyMessage(3);
    }

    public static void processPendingPackage(AppLockService service, String packageName) {
        AppInfo3 info = LockAppDatabaseHelper.getApp(service, packageName);
        if (info != null && service.isPackageLocked(packageName)) {
            service.showLockScreen(info);
        }
    }

    /** The next look at the foreground app takes it as newly come to the front. */
    public static void resetState(AppLockService service) {
        lastForegroundPackage = "";
    }

    /** Ends the running relock time: the app unlocked last is locked again. */
    public static void resetLockTimer(Context context) {
        unlockTime = 0;
    }

    public static void goHome(AppLockService service) {
        hideLockScreen(service);
        AppLockHelper.killAppAndGoHome(service, currentPackage);
    }

    public static void submitInput(AppLockService service) {
        if (service.submitView != null) {
            service.submitView.performClick();
        }
    }

    public static void handleLockItemLongClick(AppLockService service, String packageName, String label,
                                               View iconView, View titleView) {
        ((TextView) titleView).setText(label);
        showLockScreen(service, service, packageName, getLockType(service), false);
    }

    static String getLockType(AppLockService service) {
        return service.prefs.getString(service.getString(R.string.key_preference_lock_type), "Password");
    }

    static int getRelockSeconds(AppLockService service) {
        return service.prefs.getInt(service.getString(R.string.key_setting_lock_app_time_int), 0);
    }
}
