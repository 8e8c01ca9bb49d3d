package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.MalwareDatabaseHelper;
import unnamed.MalwareInfo;
import unnamed.ScanTask2;
import unnamed.StringIds2;
import unnamed.ViewIds2;
import unnamed.VirusDiaryDatabase;
import unnamed.VirusDiarySession;

/** Job 1: the manual scan of the antivirus tab. */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void scanOfTheAppsReportsTheBadAppOnly() throws Exception {
        AppPrefs.getInstance(app).putInt("OptionsScan", 2);
        PackageInfo bad = AvTestSupport.install(app, "com.example.bad", "Bad app");
        AvTestSupport.install(app, "com.example.good", "Good app");
        AvTestSupport.listBadSignature(app, bad);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class).setup().get();

        Button scan = host.findViewById(ViewIds2.scanVirus_button);
        scan.performClick();
        assertEquals(app.getString(StringIds2.stop), scan.getText().toString());
        ScanTask2.scanThread.join(30000);
        AvTestSupport.waitFor(() -> scan.getText().toString().equals(app.getString(StringIds2.scan_button)));

        assertEquals(app.getString(StringIds2.virus_found) + " 1",
                ((TextView) host.findViewById(ViewIds2.virusFound_textview)).getText().toString());
        List<String> listed = new ArrayList<>();
        for (MalwareInfo m : MalwareDatabaseHelper.getAllMalware()) {
            listed.add(m.packageName);
        }
        assertEquals(List.of("com.example.bad"), listed);
        ArrayList<VirusDiarySession> diary = VirusDiaryDatabase.getDiaryRecords(0, 10);
        assertEquals(1, diary.size());
        assertEquals(1, diary.get(0).number);
        ((TextView) host.findViewById(ViewIds2.disinfect_textview)).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MalwareListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void storageScanCountsEachFileOnce() throws Exception {
        AppPrefs.getInstance(app).putInt("OptionsScan", 3);
        Files.write(new File(Environment.getExternalStorageDirectory(), "a.txt").toPath(), new byte[10]);
        Files.write(new File(Environment.getExternalStorageDirectory(), "b.txt").toPath(), new byte[10]);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class).setup().get();

        Button scan = host.findViewById(ViewIds2.scanVirus_button);
        scan.performClick();
        ScanTask2.scanThread.join(30000);
        AvTestSupport.waitFor(() -> scan.getText().toString().equals(app.getString(StringIds2.scan_button)));

        assertEquals(app.getString(StringIds2.scan_complete) + " - " + app.getString(StringIds2.total_file_scan) + " 2",
                ((TextView) host.findViewById(ViewIds2.fileScaning_textview)).getText().toString());
    }
}
