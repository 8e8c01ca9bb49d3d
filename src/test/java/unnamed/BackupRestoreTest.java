package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.braverex.backup.BackupRestoreCompleteNotifyActivity;
import com.braverex.mobile.bms.batman.R;
import com.braverex.stubs.LicenseBackupServer;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Manual phone-data backup and restore from the main screen's backup tab, to the
 * SD card and to the backup server stand-in, over fake SMS, call log and contacts providers.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private Application app;
    private ContentResolver resolver;
    private LicenseBackupServer server;
    private BackupFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        Robolectric.setupContentProvider(FakePhoneProvider.class, "sms");
        Robolectric.setupContentProvider(FakePhoneProvider.class, "call_log");
        Robolectric.setupContentProvider(FakePhoneProvider.class, ContactsContract.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        server = LicenseBackupServer.start();
        ServerConfig.backupUploadUrl = server.url("/backup/upload");
        ServerConfig.backupDownloadUrl = server.url("/backup/download");
        AppPrefs prefs = AppPrefs.getInstance(app);
        prefs.putString("HavePhoneNumber", "0912345678");
        prefs.putString("MD5Pass", "5f4dcc3b5aa765d61d8327deb882cf99");
        SmsBackup.uploading = false;
        SmsBackup.downloading = false;
        fragment = hostFragment();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The backup tab as the main screen builds it. */
    private BackupFragment hostFragment() {
        BMSActivity main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (BackupFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_backup");
    }

    private void putPhoneData() {
        ContentValues sms = new ContentValues();
        sms.put("address", "0987654321");
        sms.put("date", 1000L);
        sms.put("type", 1);
        sms.put("body", "Xin chào, hello");
        sms.put("read", 1);
        resolver.insert(Uri.parse("content://sms"), sms);
        sms.put("date", 2000L);
        sms.put("type", 2);
        sms.put("body", "second");
        resolver.insert(Uri.parse("content://sms"), sms);
        ContentValues call = new ContentValues();
        call.put("number", "0987654321");
        call.put("date", 3000L);
        call.put("duration", 42L);
        call.put("type", 1);
        call.put("new", 0);
        resolver.insert(CallLog.Calls.CONTENT_URI, call);
        Uri raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        long id = Long.parseLong(raw.getLastPathSegment());
        insertData(id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Nguyễn Văn An", null);
        insertData(id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "0987654321", "2");
        insertData(id, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "an@example.com", null);
    }

    private void insertData(long rawId, String mime, String data1, String data2) {
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", rawId);
        v.put("mimetype", mime);
        v.put("data1", data1);
        v.put("data2", data2);
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);
    }

    private void wipePhoneData() {
        resolver.delete(Uri.parse("content://sms"), null, null);
        resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
        resolver.delete(ContactsContract.Data.CONTENT_URI, null, null);
        resolver.delete(ContactsContract.Contacts.CONTENT_URI, null, null);
    }

    private int count(Uri uri, String selection) {
        Cursor c = resolver.query(uri, null, selection, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Runs the main looper while the worker threads go on, until the summary screen opens. */
    private Intent waitForSummary() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(BackupRestoreCompleteNotifyActivity.class.getName())) {
                return started;
            }
        }
        throw new AssertionError("no summary screen");
    }

    private void chooseBackup(boolean sd, boolean server) {
        fragment.getView().findViewById(R.id.backup_button).performClick();
        fragment.smsCheckBox.setChecked(true);
        fragment.contactsCheckBox.setChecked(true);
        fragment.callLogCheckBox.setChecked(true);
        fragment.saveSdCheckBox.setChecked(sd);
        fragment.saveServerCheckBox.setChecked(server);
    }

    private Intent restore(boolean fromServer) throws InterruptedException {
        fragment.getView().findViewById(R.id.restore_button).performClick();
        fragment.restoreSmsCheckBox.setChecked(true);
        fragment.restoreContactsCheckBox.setChecked(true);
        fragment.restoreCallLogCheckBox.setChecked(true);
        if (fromServer) {
            fragment.restoreServerRadio.setChecked(true);
        }
        fragment.restoreButton.performClick();
        return waitForSummary();
    }

    private void assertPhoneDataBack(Intent summary) {
        assertEquals(2, summary.getIntExtra("backup_or_restore", 0));
        assertEquals("2", summary.getStringExtra("number_sms"));
        assertEquals("1", summary.getStringExtra("number_contact"));
        assertEquals("1", summary.getStringExtra("number_call"));
        assertEquals(1, count(Uri.parse("content://sms"), "body='Xin chào, hello' AND address='0987654321'"));
        assertEquals(2, count(Uri.parse("content://sms"), null));
        assertEquals(1, count(CallLog.Calls.CONTENT_URI, "number='0987654321' AND date=3000 AND duration=42"));
        assertEquals(1, count(ContactsContract.Contacts.CONTENT_URI, "display_name='Nguyễn Văn An'"));
        assertEquals(1, count(ContactsContract.Data.CONTENT_URI, "data1='0987654321' AND data2='2'"));
        assertEquals(1, count(ContactsContract.Data.CONTENT_URI, "data1='an@example.com'"));
    }

    private String text(BackupRestoreCompleteNotifyActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void backupToSdCardThenRestoreBringsTheDataBack() throws Exception {
        putPhoneData();
        chooseBackup(true, false);
        fragment.backupButton.performClick();
        Intent summary = waitForSummary();
        assertEquals(1, summary.getIntExtra("backup_or_restore", 0));
        assertEquals("2", summary.getStringExtra("number_sms"));
        assertEquals("1", summary.getStringExtra("number_contact"));
        BackupRestoreCompleteNotifyActivity screen = Robolectric.buildActivity(BackupRestoreCompleteNotifyActivity.class, summary).setup().get();
        assertEquals("2", text(screen, R.id.tv_activity_backup_restore_complete_notify_number_sms));
        assertEquals("1", text(screen, R.id.tv_activity_backup_restore_complete_notify_number_contact));
        assertEquals("1", text(screen, R.id.tv_activity_backup_restore_complete_notify_number_call_log));
        screen.findViewById(R.id.b_dialog_info_close).performClick();
        assertTrue(screen.isFinishing());
        File dir = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
        for (String name : new String[] { "Mse.bkm", "Cts.bkm", "Clg.bkm" }) {
            assertTrue(name, new File(dir, name).length() > 0);
        }

        wipePhoneData();
        assertPhoneDataBack(restore(false));

        // a second restore over the restored data adds no duplicate SMS or call
        assertEquals(2, Integer.parseInt(restore(false).getStringExtra("number_sms")));
        assertEquals(2, count(Uri.parse("content://sms"), null));
        assertEquals(1, count(CallLog.Calls.CONTENT_URI, null));
    }

    @Test
    public void restoreOfABmsArchiveBringsTheDataBack() throws Exception {
        putPhoneData();
        chooseBackup(true, false);
        fragment.backupButton.performClick();
        waitForSummary();
        File dir = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
        byte[] sms = Files.readAllBytes(new File(dir, "Mse.bkm").toPath());
        byte[] contacts = Files.readAllBytes(new File(dir, "Cts.bkm").toPath());
        byte[] calls = Files.readAllBytes(new File(dir, "Clg.bkm").toPath());
        DataOutputStream archive = new DataOutputStream(new FileOutputStream(new File(dir, "phone.bms")));
        archive.writeBytes("BKAV");
        archive.writeInt(sms.length);
        archive.writeInt(contacts.length);
        archive.writeInt(calls.length);
        archive.write(sms);
        archive.write(contacts);
        archive.write(calls);
        archive.close();

        wipePhoneData();
        new Thread(new RestoreRunnable(app, "phone.bms", 7, 0, new RestoreProgressHandler(app, fragment.restoreProgress,
                fragment.restoreCurrentType, fragment.restoreNumber, fragment.restoreNotifyLayout, fragment.restoreButton))).start();
        assertPhoneDataBack(waitForSummary());
    }

    @Test
    public void backupToServerThenRestoreFromServer() throws Exception {
        putPhoneData();
        chooseBackup(false, true);
        fragment.backupButton.performClick();
        Intent summary = waitForSummary();
        assertTrue(summary.getBooleanExtra("upload_ok", false));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP/Mse.bkm").exists());

        wipePhoneData();
        assertPhoneDataBack(restore(true));
    }

    @Test
    public void serverBackupThatCannotReadTheServerCopyFailsAndKeepsIt() throws Exception {
        putPhoneData();
        chooseBackup(false, true);
        fragment.backupButton.performClick();
        waitForSummary();

        wipePhoneData();
        ContentValues sms = new ContentValues();
        sms.put("address", "0911111111");
        sms.put("date", 5000L);
        sms.put("body", "newer");
        resolver.insert(Uri.parse("content://sms"), sms);
        LicenseBackupServer gone = LicenseBackupServer.start();
        ServerConfig.backupDownloadUrl = gone.url("/backup/download");
        gone.stop();
        chooseBackup(false, true);
        fragment.backupButton.performClick();
        assertFalse(waitForSummary().getBooleanExtra("upload_ok", true));

        ServerConfig.backupDownloadUrl = server.url("/backup/download");
        wipePhoneData();
        assertPhoneDataBack(restore(true));
    }

    @Test
    public void smsBackupToAnUnreachableServerIsReportedFailed() throws Exception {
        putPhoneData();
        chooseBackup(false, true);
        fragment.contactsCheckBox.setChecked(false);
        fragment.callLogCheckBox.setChecked(false);
        server.stop();
        server = null;
        fragment.backupButton.performClick();
        assertFalse(waitForSummary().getBooleanExtra("upload_ok", true));
    }

    @Test
    public void restoreFromAnUnreachableServerReportsTheConnectionError() throws Exception {
        server.stop();
        server = null;
        fragment.getView().findViewById(R.id.restore_button).performClick();
        fragment.restoreSmsCheckBox.setChecked(true);
        fragment.restoreServerRadio.setChecked(true);
        fragment.restoreButton.performClick();
        for (int i = 0; i < 100 && !fragment.restoreButton.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(fragment.restoreButton.isEnabled());
        assertFalse(SmsBackup.uploading);
        assertEquals(0, count(Uri.parse("content://sms"), null));
    }
}
