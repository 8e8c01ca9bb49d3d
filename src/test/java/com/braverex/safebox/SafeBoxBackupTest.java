package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.backup.BackupPrivateActivity;
import com.braverex.safebox.backup.RestorePrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.stubs.LicenseBackupServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import unnamed.AppPrefs;
import unnamed.CallLogRecord;
import unnamed.ContactDatabase;
import unnamed.ContactRecord;
import unnamed.ContactSettings;
import unnamed.SafeBoxBackup;
import unnamed.SafeCallLogDatabase;
import unnamed.ServerConfig;

/** Jobs 10 and 11: backups of the private messages, calls and contacts, to the card and to the server. */
@RunWith(RobolectricTestRunner.class)
public class SafeBoxBackupTest extends CommsTestSupport {
    static final String ANNA = "0912345678";

    /** Anna as a private contact (typed in on the detail screen), with a message and a call. */
    void privateData() {
        ContactPrivateDetailActivity detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class).setup().get();
        ((EditText) detail.findViewById(R.id.et_activity_contact_private_detail_phone_number)).setText(ANNA);
        ((EditText) detail.findViewById(R.id.et_activity_contact_private_detail_name)).setText("Anna");
        detail.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        ContactSettings.getInstance(app);
        int thread = (int) ContactSettings.insertConversationForUser(app, "hi", 1);
        ContactSettings.insertMessage(app, thread, ANNA, 1_700_000_000_000L, 1, 1, "hi", 1, 0, 4);
        SafeCallLogDatabase.getInstance(app);
        SafeCallLogDatabase.insertCall(new CallLogRecord(ANNA, 1_700_000_000_000L, 10, 1, 0, 0), 1);
    }

    static void wipe() {
        ContactDatabase.deleteAfterId(0);
        ContactSettings.deleteMessagesAfter(0);
        SafeCallLogDatabase.deleteAfterId(0);
        assertEquals(0, ContactDatabase.getCount() + ContactSettings.getMessageCount() + SafeCallLogDatabase.getCount());
    }

    static void assertRestored() {
        assertEquals("Anna", ContactDatabase.findContact(org.robolectric.RuntimeEnvironment.getApplication(), ANNA).name);
        assertEquals(1, ContactSettings.getMessageCount());
        assertEquals(1, SafeCallLogDatabase.getCount());
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static BackupPrivateActivity backupScreen() {
        BackupPrivateActivity screen = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        screen.smsCheckBox.performClick();
        screen.callLogCheckBox.performClick();
        screen.contactsCheckBox.performClick();
        return screen;
    }

    static RestorePrivateActivity restoreScreen() {
        RestorePrivateActivity screen = Robolectric.buildActivity(RestorePrivateActivity.class).setup().get();
        screen.smsCheckBox.performClick();
        screen.callLogCheckBox.performClick();
        screen.contactsCheckBox.performClick();
        return screen;
    }

    @Test
    public void theCardBackupRestoresWhatWasDeleted() throws Exception {
        privateData();
        idle();
        // each change leaves an automatic backup
        File auto = new File(SafeBoxBackup.backupDir + "backup/auto.zip");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(auto))) {
            assertNotNull(zip.getNextEntry());
        }
        auto.delete();

        BackupPrivateActivity backup = backupScreen();
        backup.findViewById(R.id.b_activity_backup_private_backup_data).performClick();
        idle();
        assertTrue(dialogText(R.id.dialog_info_no_cancle_message).startsWith(app.getString(R.string.backup_success)));
        wipe();

        RestorePrivateActivity restore = restoreScreen();
        restore.findViewById(R.id.b_activity_restore_private_restore_data).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) pick.findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) layout.getChildAt(0);
        rows.getChildAt(rows.getChildCount() - 1).performClick(); // OK under the one backup listed
        idle();
        assertTrue(dialogText(R.id.dialog_info_no_cancle_message).startsWith(app.getString(R.string.backup_restore_success)));
        assertRestored();
    }

    @Test
    public void aCardRestoreOverKeptRowsBringsBackTheOthers() throws Exception {
        privateData();
        int contact = ContactDatabase.getLastId();
        int call = SafeCallLogDatabase.getLastId();
        ContactDatabase.insertContact(app, new ContactRecord("Bob", "0987654321"));
        SafeCallLogDatabase.insertCall(new CallLogRecord("0987654321", 1_700_000_060_000L, 20, 1, 0, 0), 1);
        idle();
        new File(SafeBoxBackup.backupDir + "backup/auto.zip").delete();
        backupScreen().findViewById(R.id.b_activity_backup_private_backup_data).performClick();
        idle();
        // Bob and his call are lost; Anna and hers are still here when the backup is restored
        ContactDatabase.deleteAfterId(contact);
        SafeCallLogDatabase.deleteAfterId(call);

        restoreScreen().findViewById(R.id.b_activity_restore_private_restore_data).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        idle();
        assertEquals(2, ContactDatabase.getCount());
        assertEquals(2, SafeCallLogDatabase.getCount());
    }

    @Test
    public void theServerBackupIsSentAndReadBack() throws Exception {
        LicenseBackupServer server = LicenseBackupServer.start();
        try {
            ServerConfig.safeBoxUploadUrl = server.url("/safebox/upload");
            ServerConfig.safeBoxDownloadUrl = server.url("/safebox/download");
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            AppPrefs.getInstance(app).putString("HavePhoneNumber", "84900000001");
            privateData();
            idle();

            BackupPrivateActivity backup = backupScreen();
            backup.serverRadioButton.performClick();
            backup.findViewById(R.id.b_activity_backup_private_backup_data).performClick();
            long end = System.currentTimeMillis() + 20_000;
            do {
                Thread.sleep(50);
                idle();
            } while (!latestSimpleText().startsWith(app.getString(R.string.backup_success)) && System.currentTimeMillis() < end);
            assertTrue(latestSimpleText(), latestSimpleText().startsWith(app.getString(R.string.backup_success)));
            wipe();

            RestorePrivateActivity restore = restoreScreen();
            restore.serverRadioButton.performClick();
            restore.findViewById(R.id.b_activity_restore_private_restore_data).performClick();
            idle();
            assertRestored();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aServerBackupThatCannotReadTheServerCopyFailsAndKeepsIt() throws Exception {
        LicenseBackupServer server = LicenseBackupServer.start();
        try {
            ServerConfig.safeBoxUploadUrl = server.url("/safebox/upload");
            ServerConfig.safeBoxDownloadUrl = server.url("/safebox/download");
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            AppPrefs.getInstance(app).putString("HavePhoneNumber", "84900000001");
            privateData();
            idle();
            backupToServerUntil(backupScreen(), app.getString(R.string.backup_success));
            wipe();

            LicenseBackupServer gone = LicenseBackupServer.start();
            ServerConfig.safeBoxDownloadUrl = gone.url("/safebox/download");
            gone.stop();
            // the three kinds stay chosen
            backupToServerUntil(Robolectric.buildActivity(BackupPrivateActivity.class).setup().get(),
                    app.getString(R.string.backup_falure));

            ServerConfig.safeBoxDownloadUrl = server.url("/safebox/download");
            RestorePrivateActivity restore = restoreScreen();
            restore.serverRadioButton.performClick();
            restore.findViewById(R.id.b_activity_restore_private_restore_data).performClick();
            idle();
            assertRestored();
        } finally {
            server.stop();
        }
    }

    void backupToServerUntil(BackupPrivateActivity backup, String result) throws InterruptedException {
        backup.serverRadioButton.performClick();
        backup.findViewById(R.id.b_activity_backup_private_backup_data).performClick();
        long end = System.currentTimeMillis() + 20_000;
        do {
            Thread.sleep(50);
            idle();
        } while (!latestSimpleText().startsWith(result) && System.currentTimeMillis() < end);
        assertTrue(latestSimpleText(), latestSimpleText().startsWith(result));
    }

    static String latestSimpleText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_info_content_info);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void aBackupNeedsSomethingChosenAndTheServerANetwork() {
        BackupPrivateActivity backup = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        backup.findViewById(R.id.b_activity_backup_private_backup_data).performClick();
        assertEquals(app.getString(R.string.select_content_to_save), toast());
        RestorePrivateActivity restore = Robolectric.buildActivity(RestorePrivateActivity.class).setup().get();
        restore.findViewById(R.id.b_activity_restore_private_restore_data).performClick();
        assertEquals(app.getString(R.string.select_restore_what), toast());

        backup.contactsCheckBox.performClick();
        backup.serverRadioButton.performClick();
        backup.findViewById(R.id.b_activity_backup_private_backup_data).performClick(); // offline
        idle();
        assertEquals(app.getString(R.string.no_network),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
