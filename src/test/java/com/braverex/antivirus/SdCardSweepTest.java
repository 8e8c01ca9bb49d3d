package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;
import com.braverex.core.AutoProtect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.VirusDiaryDatabase;

/** Job 5: a mounted card's root is swept of autorun files, shortcuts and Windows programs. */
@RunWith(RobolectricTestRunner.class)
public class SdCardSweepTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mountedCardLosesAutorunShortcutAndProgramAndTheSweepIsReported() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File autorun = new File(root, "Autorun.inf"), link = new File(root, "photos.lnk"), exe = new File(root, "setup.bin");
        File photo = new File(root, "photo.jpg");
        Files.write(autorun.toPath(), "[autorun]\nopen=setup.exe\n".getBytes());
        Files.write(link.toPath(), new byte[40]);
        Files.write(exe.toPath(), AvTestSupport.windowsProgram());
        Files.write(photo.toPath(), new byte[200]);
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(root)));
        shadowOf(Looper.getMainLooper()).idle();
        SDCardBroadcastReceiver.mScanThread.join(30000);

        assertFalse(autorun.exists() || link.exists() || exe.exists());
        assertTrue(photo.exists());
        Intent report = AvTestSupport.startedActivity(app, ReportScanVirusActivity.class);
        assertTrue(report.getStringExtra("extra_content_message").endsWith(" <b>3</b>"));
        assertEquals(2, VirusDiaryDatabase.getDiaryRecords(0, 10).get(0).type);
    }
}
