package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.receiver.PackageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AntivirusScanner;
import unnamed.MalwareDatabaseHelper;
import unnamed.StringIds2;
import unnamed.VirusDiaryDatabase;

/** Job 3: an installed app is scanned; a threat is notified, listed, reported and written to the diary. */
@RunWith(RobolectricTestRunner.class)
public class InstallScanTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void installedThreatIsNotifiedRecordedAndShownByItsNotification() throws Exception {
        String md5 = AntivirusScanner.readFileContents(AvTestSupport.install(app, "com.example.bad", "Bad app").applicationInfo.sourceDir);
        AvTestSupport.listBadSignature(app, app.getPackageManager().getPackageInfo("com.example.bad", android.content.pm.PackageManager.GET_SIGNATURES));
        // The system's broadcast, as the manifest's receiver gets it (Robolectric matches no data scheme).
        new PackageReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.bad"))
                .putExtra(Intent.EXTRA_UID, 10100));
        Intent scan = AvTestSupport.startedService(app, ScanUpdateBackgound.class);
        Robolectric.buildService(ScanUpdateBackgound.class, scan).create().startCommand(0, 1);

        int id = "com.example.bad".hashCode();
        ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        AvTestSupport.waitFor(() -> notes.getNotification(id) != null);
        Notification note = notes.getNotification(id);
        assertTrue(note.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(app.getString(StringIds2.scan_diary_cmt)));
        assertEquals("com.example.bad", MalwareDatabaseHelper.getAllMalware().get(0).packageName);
        assertEquals(3, VirusDiaryDatabase.getDiaryRecords(0, 10).get(0).type);
        try (SQLiteDatabase bais = SQLiteDatabase.openDatabase(app.getDatabasePath("BAIS").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor report = bais.rawQuery("select type, detail from report", null)) {
            assertTrue(report.moveToFirst());
            assertEquals(3, report.getInt(0));
            assertEquals(111, report.getInt(1));
        }

        Intent result = shadowOf(note.contentIntent).getSavedIntent();
        AutoProtectScanActivity screen = Robolectric.buildActivity(AutoProtectScanActivity.class, result).setup().get();
        AvTestSupport.waitFor(() -> screen.malwareInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(StringIds2.infected_by) + " MB.DB." + md5.substring(0, 3),
                ((TextView) screen.findViewById(R.id.report_malware_detail)).getText().toString());
    }
}
