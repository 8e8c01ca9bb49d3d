package com.braverex.safebox.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.braverex.RetiredHelpers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import unnamed.AppInfo3;
import unnamed.AppPrefs;
import unnamed.BmsUtils;
import unnamed.LockAppDatabaseHelper;
import unnamed.SafeBoxBackup;

/** App-lock tests: installed apps, a fresh lock database and service state, tasks run in place. */
abstract class AppLockTestSupport {
    static final String BANK = "com.example.bank", MAIL = "com.example.mail", HOME = "com.example.home";
    Application app;
    AppPrefs prefs;
    private ServiceController<AppLockService> service;
    private String backupDir;

    @Before
    public void setUpAppLock() throws Exception {
        set(AppPrefs.class, "instance", null);
        dropHelper();
        for (String f : new String[] {"currentPackage", "lastForegroundPackage", "pendingPackage", "lockedPackage"}) {
            set(AppLockService.class, f, "");
        }
        for (String f : new String[] {"goingHome", "unlocked", "isLockShowing", "lockPending"}) {
            set(AppLockService.class, f, false);
        }
        set(AppLockService.class, "unlockTime", 0L);
        set(LocalBroadcastManager.class, "mInstance", null);
        app = RuntimeEnvironment.getApplication();
        // The lock list's copy goes to this test's own vault folder (a new lock database reads it back).
        backupDir = SafeBoxBackup.backupDir;
        SafeBoxBackup.backupDir = Environment.getExternalStorageDirectory() + "/.VendorSafeBox/";
        prefs = AppPrefs.getInstance(app);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowSettings.setCanDrawOverlays(true);
        install(BANK, "Bank");
        install(MAIL, "Mail");
        install(HOME, "Home");
    }

    @After
    public void tearDownAppLock() {
        if (service != null) {
            service.destroy();
        }
        ShadowPausedAsyncTask.reset();
        SafeBoxBackup.backupDir = backupDir;
    }

    private static void dropHelper() throws ReflectiveOperationException {
        // The helper's finalizer closes whichever helper is current: keep the old one from collection.
        Field helper = LockAppDatabaseHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        RetiredHelpers.KEPT.add(helper.get(null));
        helper.set(null, null);
        set(LockAppDatabaseHelper.class, "database", null);
    }

    /** Clears the app's data once the vault holds the lock list's copy: lockapp.db and its helper go, the vault stays. */
    void clearAppData() throws Exception {
        File db = app.getDatabasePath("lockapp.db");
        File saved = new File(SafeBoxBackup.backupDir + "68AqD7ErCopX0Se56");
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !(saved.exists() && Arrays.equals(Files.readAllBytes(db.toPath()), Files.readAllBytes(saved.toPath()))); ) {
            Thread.sleep(20);
        }
        app.deleteDatabase("lockapp.db");
        dropHelper();
    }

    private static void set(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    void install(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        pm.installPackage(pi);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Locks a package as the lock list stores it. */
    void lock(String pkg) {
        LockAppDatabaseHelper.getInstance(app);
        LockAppDatabaseHelper.insertApp(new AppInfo3(pkg, pkg, null));
    }

    /** The account password, stored as the setup stores it. */
    void setAccountPassword(String password) {
        prefs.putString("MD5Pass", BmsUtils.md5Hex(("SALT_PREFIX" + password + "SALT_SUFFIX").getBytes()));
    }

    /** Starts the lock service as the lock list does. */
    AppLockService startService() {
        service = Robolectric.buildService(AppLockService.class).create().startCommand(0, 1);
        return service.get();
    }

    /** The foreground app changes, and the service's next looks at it run. */
    void bringToFront(String pkg) {
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    boolean shown(View view) {
        return view != null && ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().contains(view);
    }

    /** Types into an overlay's field and presses its button. */
    static void enter(View overlay, int field, int button, String text) {
        ((EditText) overlay.findViewById(field)).setText(text);
        overlay.findViewById(button).performClick();
        idle();
    }
}
