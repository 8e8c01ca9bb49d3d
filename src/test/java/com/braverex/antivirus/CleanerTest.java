package com.braverex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.braverex.cleaner.CleanService;
import com.braverex.receiver.PeformActionWhenScreenOnService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppPrefs;
import unnamed.Prefs;
import unnamed.ResourceIds5;
import unnamed.StringResourceIds5;

/** Job 9: the cleaner tab finds junk, then cleans it and counts what it freed; job 11: the daily auto-clean. */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AvTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void scanFindsTheShortcutAndCleanRemovesAndCountsIt() throws Exception {
        File junk = new File(Environment.getExternalStorageDirectory(), "old.lnk");
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        Files.write(junk.toPath(), new byte[4096]);
        Files.write(photo.toPath(), new byte[4096]);
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class, new Intent().putExtra("cleaner", true)).setup().get();
        TextView scan = host.findViewById(ResourceIds5.tv_activity_main_bcleaner_scan);

        host.findViewById(ResourceIds5.bt_scan).performClick();
        AvTestSupport.waitFor(() -> scan.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(StringResourceIds5.clean_junk), scan.getText().toString());
        assertTrue(((TextView) host.findViewById(ResourceIds5.tv_activity_main_bcleaner_storage_content)).getText().toString()
                .startsWith("1 " + app.getString(StringResourceIds5.files_found)));

        host.findViewById(ResourceIds5.bt_scan).performClick();
        AvTestSupport.waitFor(() -> scan.getVisibility() == View.VISIBLE);
        assertFalse(junk.exists());
        assertTrue(photo.exists());
        assertEquals(4, Prefs.getInstance(app).getLong("total_cleaned"));
    }

    @Test
    public void screenOnRunsTheDailyAutoCleanThatNotifiesWhatItFreed() throws Exception {
        AppPrefs.getInstance(app).putBoolean("AUTO_CLEAN", true);
        File junk = new File(Environment.getExternalStorageDirectory(), "autorun.inf");
        Files.write(junk.toPath(), new byte[8192]);
        Robolectric.buildService(PeformActionWhenScreenOnService.class).create().startCommand(0, 1);
        AvTestSupport.waitFor(() -> shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> CleanService.class.getName().equals(i.getComponent().getClassName())));
        Robolectric.buildService(CleanService.class, AvTestSupport.startedService(app, CleanService.class)).create();

        ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        AvTestSupport.waitFor(() -> notes.getNotification(1415) != null);
        assertFalse(junk.exists());
        assertEquals(app.getString(StringResourceIds5.auto_cleaned) + " 8.0 KB " + app.getString(StringResourceIds5.trash_free),
                notes.getNotification(1415).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(8, Prefs.getInstance(app).getLong("total_cleaned"));
    }

    @Test
    public void scanCountsBrokenApksBigLogsThumbnailsAndOldEmptyFoldersOnly() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        Files.write(new File(root, "broken.apk").toPath(), new byte[3072]);
        Files.write(new File(root, "big.log").toPath(), new byte[2 << 20]);
        Files.write(new File(root, "small.log").toPath(), new byte[1 << 20]);
        Files.write(new File(root, "photo.jpg").toPath(), new byte[3072]);
        File thumbs = new File(root, "DCIM/.thumbnails");
        thumbs.mkdirs();
        Files.write(new File(thumbs, "t1").toPath(), new byte[3072]);
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86400000L;
        for (String dir : new String[] {"old", "Android", "new"}) {
            new File(root, dir).mkdirs();
            new File(root, dir).setLastModified(dir.equals("new") ? System.currentTimeMillis() : twoDaysAgo);
        }
        AvTestSupport.Host host = Robolectric.buildActivity(AvTestSupport.Host.class, new Intent().putExtra("cleaner", true)).setup().get();
        TextView scan = host.findViewById(ResourceIds5.tv_activity_main_bcleaner_scan);
        host.findViewById(ResourceIds5.bt_scan).performClick();
        AvTestSupport.waitFor(() -> scan.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) host.findViewById(ResourceIds5.tv_activity_main_bcleaner_storage_content)).getText().toString()
                .startsWith("4 " + app.getString(StringResourceIds5.files_found)));
    }
}
