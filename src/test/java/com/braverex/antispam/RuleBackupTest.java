package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Environment;

import com.braverex.core.BackupRestoreConfigRemoteService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.BackupConfig;
import unnamed.ConfigBackup;
import unnamed.DatabaseAdapter;
import unnamed.DiaryEntry;
import unnamed.DiaryEntryBuilder;
import unnamed.FileArchiver;
import unnamed.RuleExporter;
import unnamed.SpamDiaryDbHelper;

/**
 * Job 11: the .bmm backup files of the antispam lists, written compressed and read back; and the
 * settings backup service (licence part, job 12) that writes the files the backup agent keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleBackupTest {
    private Application app;

    @Before
    public void setUp() {
        AntispamTestSupport.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
    }

    private List<String> unpack(String packed) throws Exception {
        File plain = new File(app.getCacheDir(), "plain.txt");
        assertTrue(FileArchiver.decompressFile(app, packed, plain.getPath()) > 0);
        return Files.readAllLines(plain.toPath());
    }

    @Test
    public void blacklistExportReadsBackThroughTheArchiver() throws Exception {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addBlacklistNumber("0911000001", "Ann", 1);
        db.addBlacklistNumber("0911000002", "Bob", 3);
        db.close();
        RuleExporter.exportBlockList(app);
        String packed = new File(app.getFilesDir(), "bl.bmm").getPath();
        assertTrue(!new String(Files.readAllBytes(new File(packed).toPath()), "ISO-8859-1").contains("0911000001"));
        assertEquals(List.of("wappushset", "0911000001", "Ann", "1", "0911000002", "Bob", "3"), unpack(packed));
    }

    @Test
    public void spamDiaryAndOptionsFilesRoundTrip() throws Exception {
        SpamDiaryDbHelper diary = SpamDiaryDbHelper.getInstance(app);
        diary.open();
        DiaryEntryBuilder sms = new DiaryEntryBuilder(1, "0900000001", 1_600_000_000_000L);
        sms.body = "cheap\nloans";
        sms.blockType = 2;
        diary.insertEntry(sms.build());
        diary.insertEntry(new DiaryEntryBuilder(2, "0900000002", 1_600_000_060_000L).build());
        ConfigBackup.writeSpamDiary(app);

        ArrayList<DiaryEntry> back = ConfigBackup.readSpamDiary2(app);
        assertEquals(2, back.size());
        assertEquals(1, back.get(0).itemType);
        assertEquals("0900000001", back.get(0).address);
        assertEquals(1_600_000_000_000L, back.get(0).date);
        assertEquals("cheap loans", back.get(0).body);
        assertEquals(2, back.get(0).blockType);
        assertEquals("0900000002", back.get(1).address);
        assertEquals("", back.get(1).body);
        assertEquals(0, back.get(1).blockType);

        AppPrefs.getInstance(app).putBoolean("wap_push", false);
        FileArchiver.packConfigFiles(app);
        String options = Environment.getExternalStorageDirectory() + "/Shieldline/Config/options.bmm";
        assertTrue(unpack(options).contains("wap_push::false"));
    }

    @Test
    public void serverBlacklistSelectionIsWrittenCompressed() throws Exception {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addCallRule("0911000004");
        db.close();
        BackupConfig.exportSelectList(app);
        assertEquals(List.of("0911000004"), unpack(Environment.getExternalStorageDirectory() + "/Vendor/Config/sel.bmm"));
    }

    @Test
    public void settingsBackupServiceWritesTheAgentsFiles() throws Exception {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addBlacklistNumber("0911000003", "Cuc", 2);
        db.close();
        IBinder binder = Robolectric.setupService(BackupRestoreConfigRemoteService.class)
                .onBind(new Intent("bms.main.IBackupRestoreService"));
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("bms.main.IBackupRestoreService");
        Parcel reply = Parcel.obtain();
        binder.transact(1, data, reply, 0);
        reply.readException();
        // config.BMSBackupAgent backs these up from the files directory
        assertEquals(List.of("wappushset", "0911000003", "Cuc", "2"), unpack(new File(app.getFilesDir(), "bl.bmm").getPath()));
    }
}
