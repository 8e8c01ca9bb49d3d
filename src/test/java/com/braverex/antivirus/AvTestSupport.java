package com.braverex.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.stubs.ScanServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AntivirusScanner;
import unnamed.ApkSignatures;
import unnamed.CleanerFragment;
import unnamed.ServerConfig;
import unnamed.VirusScanFragment;

/** Shared set-up of the virus scan and cleaner tests. */
public final class AvTestSupport {
    /** Stands in for the main screen around a tab: the title bar views the scan tab looks up. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            int[] ids = {R.id.tv_scan_layout_open_title, R.id.tv_layout_scan_title};
            for (int id : ids) {
                TextView t = new TextView(this);
                t.setId(id);
                root.addView(t);
            }
            RelativeLayout open = new RelativeLayout(this);
            open.setId(R.id.rl_layout_scan_open);
            ImageButton back = new ImageButton(this);
            back.setId(R.id.ib_layout_scan_back);
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            root.addView(open);
            root.addView(back);
            root.addView(box);
            setContentView(root);
            Fragment tab = getIntent().getBooleanExtra("cleaner", false) ? new CleanerFragment() : new VirusScanFragment();
            getSupportFragmentManager().beginTransaction().add(box.getId(), tab).commitNow();
        }
    }

    /** Clears the process-wide singletons that outlive one Robolectric application. */
    public static void reset() throws Exception {
        for (String[] f : new String[][] {{"AppPrefs", "instance"}, {"Prefs", "instance"},
                {"MalwareDatabaseHelper", "instance"}, {"VirusDiaryDatabase", "instance"},
                {"VirusDiaryDatabase", "database"}, {"IgnoreListDb", "instance"}, {"IgnoreListDb", "database"},
                {"WhiteBlackListDb", "instance"}, {"WhiteBlackListDb", "database"}, {"ScanTask2", "scanThread"}}) {
            set("unnamed." + f[0], f[1], null);
        }
        set("com.braverex.antivirus.receiver.SDCardBroadcastReceiver", "mScanThread", null);
        set("com.braverex.receiver.PackageReceiver", "lastPackageName", null);
        AntivirusScanner.infectedApps.clear();
        // On a device every installed package is signed; Robolectric installs this app without a key.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        self.signatures = new Signature[] {new Signature("key of this app".getBytes())};
        shadowOf(app.getPackageManager()).installPackage(self);
        ScanServer.clear();
        ServerConfig.scanUrl = ScanServer.start();
    }

    public static void set(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        com.braverex.RetiredHelpers.KEPT.add(f.get(null));
        f.set(null, value);
    }

    /** Installs a user app signed with the given key, its code file holding the given bytes. */
    public static PackageInfo install(Context context, String pkg, String label, String key, byte[] code) throws Exception {
        File apk = new File(context.getFilesDir(), pkg + ".apk");
        Files.write(apk.toPath(), code);
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.firstInstallTime = pi.lastUpdateTime = System.currentTimeMillis();
        pi.signatures = new Signature[] {new Signature(key.getBytes())};
        pi.requestedPermissions = new String[] {"android.permission.INTERNET"};
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.sourceDir = pi.applicationInfo.publicSourceDir = apk.getPath();
        ActivityInfo main = new ActivityInfo();
        main.name = pkg + ".Main";
        main.packageName = pkg;
        main.applicationInfo = pi.applicationInfo;
        pi.activities = new ActivityInfo[] {main};
        shadowOf(context.getPackageManager()).installPackage(pi);
        return pi;
    }

    public static PackageInfo install(Context context, String pkg, String label) throws Exception {
        return install(context, pkg, label, "key of " + pkg, ("code of " + pkg).repeat(10).getBytes());
    }

    /** The signature database as the app copies it from raw/bmbsvrdb into its files. */
    public static SQLiteDatabase signatureDb(Context context) throws Exception {
        File db = new File(context.getFilesDir(), "bmbsvrdb");
        if (!db.exists()) {
            try (InputStream in = context.getResources().openRawResource(R.raw.bmbsvrdb);
                 FileOutputStream out = new FileOutputStream(db)) {
                in.transferTo(out);
            }
        }
        return SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Lists an app's signing key in the database's bad signatures (the SHA-1 of key hash and package). */
    public static void listBadSignature(Context context, PackageInfo pi) throws Exception {
        String keyHash = AntivirusScanner.sha1Hex(new String(pi.signatures[0].toChars()));
        try (SQLiteDatabase db = signatureDb(context)) {
            db.execSQL("insert into ApkSignature values (?)", new Object[] {AntivirusScanner.sha1Hex(keyHash + pi.packageName)});
        }
    }

    /** The last start of the given service (the application starts others of its own). */
    public static Intent startedService(Context context, Class<?> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) {
                found = i;
            }
        }
        if (found == null) {
            throw new AssertionError(service.getSimpleName() + " not started");
        }
        return found;
    }

    /** An APK signed with a new key: the app's own resource package, signed by the JDK's jarsigner. */
    public static File signedApk(File apk) throws Exception {
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        File keys = new File(apk.getParent(), "keys.p12");
        keys.delete();
        String bin = System.getProperty("java.home") + "/bin/";
        run(bin + "keytool", "-genkeypair", "-alias", "k", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Test",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret", "-keypass", "secret");
        run(bin + "jarsigner", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "secret", apk.getPath(), "k");
        // Robolectric's parser reads no signing certificates: give it what the platform reads.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PackageInfo parsed = app.getPackageManager().getPackageArchiveInfo(apk.getPath(), PackageManager.GET_ACTIVITIES
                | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_PERMISSIONS);
        parsed.signatures = new Signature[] {new Signature(ApkSignatures.getSignatures(apk.getPath())[0])};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), parsed);
        return apk;
    }

    private static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new AssertionError(out);
        }
    }

    /** A 512-byte unsigned Windows program: MZ header, PE32 header, one section ending at the file's end. */
    public static byte[] windowsProgram() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(512).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put(0, (byte) 'M').put(1, (byte) 'Z').putInt(0x3c, 128);
        b.put(128, (byte) 'P').put(129, (byte) 'E').putShort(134, (short) 1).putShort(148, (short) 224);
        b.putShort(152, (short) 0x010b).putInt(244, 16);
        b.putInt(376 + 16, 112).putInt(376 + 20, 400);
        return b.array();
    }

    /** The last start of the given screen. */
    public static Intent startedActivity(Context context, Class<?> screen) {
        Intent found = null;
        for (Intent i; (i = shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found = i;
            }
        }
        if (found == null) {
            throw new AssertionError(screen.getSimpleName() + " not started");
        }
        return found;
    }

    /** Clicks the button of the latest dialog that shows the given text. */
    public static void clickDialogButton(String text) {
        View button = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        button.performClick();
    }

    /** The texts a view shows, one a line. */
    public static String texts(View v) {
        StringBuilder all = new StringBuilder();
        if (v instanceof TextView) {
            all.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.Button && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the scans run on their own threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
