package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Button;

import com.braverex.stubs.ScanServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AntivirusScanner;
import unnamed.AppPrefs;
import unnamed.AppScanner;
import unnamed.BmsUtils;
import unnamed.IgnoreListDb;
import unnamed.MalwareDatabaseHelper;
import unnamed.MalwareInfo;
import unnamed.ScanTask2;
import unnamed.ServerStringTranslator;
import unnamed.StringIds2;
import unnamed.ViewIds2;

/** The rules the scans rest on: hash and signature matching, the online verdict, threat names, stopping. */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {
    private static final String READABLE = "KwEAAAAAAAAAAAAAAAAAAA==";
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private int scan(String pkg) throws Exception {
        return AppScanner.scanPackage(app, app.getPackageManager().getPackageInfo(pkg, 0x1000 | 0x40 | 1), false).resultCode;
    }

    private static String md5(byte[] data, int from) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Arrays.copyOfRange(data, from, from + 20))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void appFileMatchesTheVirusHashesOnlyWhenAllFiveAgree() throws Exception {
        byte[] code = new byte[1000];
        for (int i = 0; i < code.length; i++) {
            code[i] = (byte) (i * 7);
        }
        AvTestSupport.install(app, "com.example.trojan", "Trojan", "k1", code);
        byte[] other = code.clone();
        other[990] = 1;
        AvTestSupport.install(app, "com.example.lookalike", "Lookalike", "k2", other);
        try (SQLiteDatabase db = AvTestSupport.signatureDb(app)) {
            db.execSQL("insert into virus values ('Trojan', '', ?, ?, ?, ?, ?)", new Object[] {BmsUtils.crc32Hex(code),
                    md5(code, 0), md5(code, 300), md5(code, 700), md5(code, 980)});
        }
        assertEquals(11, scan("com.example.trojan"));
        assertEquals(0, scan("com.example.lookalike"));
    }

    @Test
    public void signatureListsDecideBeforeTheDatabase() throws Exception {
        PackageInfo listed = AvTestSupport.install(app, "com.example.listed", "Listed");
        PackageInfo trusted = AvTestSupport.install(app, "com.example.trusted", "Trusted");
        AvTestSupport.listBadSignature(app, listed);
        AvTestSupport.listBadSignature(app, trusted);
        File wb = new File(app.getFilesDir(), "wblist.db");
        try (InputStream in = app.getAssets().open("WBdat/wblist.db"); FileOutputStream out = new FileOutputStream(wb)) {
            in.transferTo(out);
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(wb.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("insert into tbl_whiteblack_2014 (package_name, sign, flag) values (?, ?, 1)", new Object[] {"com.example.trusted",
                    AntivirusScanner.sha1Hex(new String(trusted.signatures[0].toChars()))});
        }
        assertEquals(11, scan("com.example.listed"));
        assertEquals(0, scan("com.example.trusted"));
    }

    @Test
    public void onlineVerdictNamesWhatTheLocalDataMiss() throws Exception {
        PackageInfo spy = AvTestSupport.install(app, "com.example.spy", "Spy");
        ScanServer.addBadHash(AntivirusScanner.readFileContents(spy.applicationInfo.sourceDir), "200");
        assertEquals(3, scan("com.example.spy"));
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(0, scan("com.example.spy"));
    }

    @Test
    public void threatNamesFollowTheCode() throws Exception {
        assertEquals("MB.SMS.abc", AntivirusScanner.getThreatName(5, "abcdef", app));
        assertEquals("", AntivirusScanner.getThreatName(105, "abcdef", app));
        // A rules database whose rules cannot be read names the heuristic code a corrupted APK.
        app.getDatabasePath("heuristics.db").getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("heuristics.db"), null)) {
            db.execSQL("create table rules (id integer, name text, type text, malware_id integer, data text, rule text, raw_data text)");
            db.execSQL("insert into rules values (1, 'not hidden', 'Android.Fake.', 5, 'x', 'y', 'z')");
            // A block the app's translator reads (its text is whatever the block decrypts to): the
            // readable rule names the threat with its translated type.
            db.execSQL("insert into rules values (2, ?1, ?1, 6, ?1, ?1, ?1)", new Object[] {READABLE});
        }
        assertEquals("Android.Malware.CorruptedAPK.abc", AntivirusScanner.getThreatName(105, "abcdef", app));
        assertEquals(new ServerStringTranslator().translate(READABLE) + "abc", AntivirusScanner.getThreatName(106, "abcdef", app));
    }

    @Test
    public void storageScanFlagsShortcutsAndProgramsButNotIgnoredFiles() throws Exception {
        AppPrefs.getInstance(app).putInt("OptionsScan", 3);
        File root = Environment.getExternalStorageDirectory();
        File link = new File(root, "music.lnk"), program = new File(root, "game.exe"), kept = new File(root, "kept.lnk");
        Files.write(link.toPath(), new byte[10]);
        Files.write(program.toPath(), AvTestSupport.windowsProgram());
        Files.write(kept.toPath(), new byte[10]);
        IgnoreListDb.getInstance(app);
        IgnoreListDb.addIgnoreEntry("File", kept.getAbsolutePath(), 1, 13);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class).setup().get();
        host.findViewById(ViewIds2.scanVirus_button).performClick();
        ScanTask2.scanThread.join(30000);
        List<String> found = new ArrayList<>();
        for (MalwareInfo m : MalwareDatabaseHelper.getAllMalware()) {
            found.add(m.packageName + m.name.substring(m.name.lastIndexOf('/') + 1));
        }
        found.sort(null);
        assertEquals(List.of("MB.PE.game.exe", "MB.SC.music.lnk"), found);
    }

    @Test
    public void stopAsksFirstThenEndsTheScanAfterItsCurrentStep() throws Exception {
        AppPrefs.getInstance(app).putInt("OptionsScan", 1);
        Files.write(new File(Environment.getExternalStorageDirectory(), "music.lnk").toPath(), new byte[10]);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class).setup().get();
        Button scan = host.findViewById(ViewIds2.scanVirus_button);
        // Holding the malware list's lock keeps the scan in its first step while stop is asked.
        synchronized (MalwareDatabaseHelper.class) {
            scan.performClick();
            scan.performClick();
            AvTestSupport.clickDialogButton(app.getString(StringIds2.yes));
        }
        ScanTask2.scanThread.join(30000);
        assertTrue(MalwareDatabaseHelper.getAllMalware().isEmpty());
        assertNotEquals(-1, AppPrefs.getInstance(app).getInt("Scanning", 0));
    }
}
