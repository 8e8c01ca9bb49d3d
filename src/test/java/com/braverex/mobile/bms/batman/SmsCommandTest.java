package com.braverex.mobile.bms.batman;

import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.OWNER;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.PASSWORD;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.app;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.count;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.receiveSms;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.runUntil;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.sentSms;
import static com.braverex.mobile.bms.batman.AntiTheftTestSupport.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftMessage;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.common.SmsAntiTheft;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.operating.CameraActivity;
import com.braverex.mobile.bms.batman.operating.LocationLogActivity;
import com.braverex.mobile.bms.batman.operating.LockScreenService;
import com.braverex.mobile.bms.batman.operating.SoundService;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;
import com.braverex.safebox.FakePhone;
import com.braverex.stubs.LicenseBackupServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import unnamed.AccessibilityPrefs;
import unnamed.AppPrefs;
import unnamed.ServerConfig;

/** Commands sent to the phone by SMS: each one as SmsReceiver hands it on, and the reply it earns. */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandTest {
    static final String STRANGER = "+84977000111";
    AppPrefs prefs;

    @Before
    public void setUp() {
        prefs = AntiTheftTestSupport.owner();
    }

    @Test
    public void locationWithThePasswordRepliesWithThePosition() throws Exception {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        receiveSms(STRANGER, "location " + PASSWORD);
        // kept out of the inbox
        assertEquals(12, AccessibilityPrefs.getInstance(app).getInt("KEY_BLOCKED_SMS_TYPE", 0));

        runUntil(() -> !shadowOf(lm).getLocationUpdateListeners().isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.0285);
        fix.setLongitude(105.8542);
        fix.setAccuracy(12);
        shadowOf(lm).simulateLocation(fix);
        runUntil(() -> sentSms() != null);

        String reply = sentSms();
        assertTrue(reply, reply.startsWith(STRANGER + ": Latitude: 21.0285; Longitude: 105.854;"));
        assertTrue(reply, reply.endsWith("position.php?&x=21.0285&y=105.8542&a=12.0"));
        List<AntiTheftOperation> log = AntiTheftCommon.getAllOperations(app);
        assertEquals(1, log.size());
        assertEquals(AntiTheftCommon.OP_TYPE_LOCATION, log.get(0).getType());
        assertEquals(AntiTheftCommon.OP_STATUS_REPORTED, log.get(0).getStatus());

        // the location log lists the fix until it is cleared
        LocationLogActivity screen = Robolectric.buildActivity(LocationLogActivity.class).setup().get();
        assertTrue(screen.contentText.getText().toString().contains("Latitude: 21.0285"));
        screen.findViewById(R.id.b_location_log_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_dialog_info_button_ok).performClick();
        assertEquals("", screen.contentText.getText().toString());
        assertTrue(AntiTheftCommon.getAllOperations(app).isEmpty());
    }

    @Test
    public void wrongPasswordFromTheTrustedNumberIsRefusedBySms() throws Exception {
        receiveSms(OWNER, "location wrong99");
        runUntil(() -> sentSms() != null);
        assertEquals(OWNER + ": Incorrect password.", sentSms());
        assertTrue(AntiTheftCommon.getAllOperations(app).isEmpty());
        assertEquals(0, AccessibilityPrefs.getInstance(app).getInt("KEY_BLOCKED_SMS_TYPE", 0));
    }

    @Test
    public void lockCoversTheScreenUntilTheUnlockCommand() throws Exception {
        receiveSms(STRANGER, "lock " + PASSWORD);
        runUntil(() -> LockScreenService.lockView != null && sentSms() != null);
        assertTrue(LockScreenService.lockView.isAttachedToWindow());
        assertFalse(prefs.getBoolean("Unlocked", true));
        assertEquals(STRANGER + ": Done: lock", sentSms());

        // a wrong password on the lock screen leaves it
        EditText password = LockScreenService.lockView.findViewById(R.id.et_lock_screen_password);
        password.setText("guess");
        LockScreenService.lockView.findViewById(R.id.b_lock_screen_unlock).performClick();
        assertTrue(LockScreenService.lockView.isAttachedToWindow());

        receiveSms(STRANGER, "unlock " + PASSWORD);
        runUntil(() -> LockScreenService.lockView == null);
        runUntil(() -> sentSms().endsWith("unlock"));
        assertTrue(prefs.getBoolean("Unlocked", false));
    }

    @Test
    public void lockComesBackAtBootUntilTheOwnersPassword() throws Exception {
        prefs.putBoolean("Unlocked", false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).putExtra("x", 1));
        runUntil(() -> LockScreenService.lockView != null);
        EditText password = LockScreenService.lockView.findViewById(R.id.et_lock_screen_password);
        password.setText(PASSWORD);
        LockScreenService.lockView.findViewById(R.id.b_lock_screen_unlock).performClick();
        runUntil(() -> LockScreenService.lockView == null);
        assertTrue(prefs.getBoolean("Unlocked", false));
    }

    @Test
    public void screamPlaysAtFullVolumeUntilStopped() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        receiveSms(STRANGER, "scream " + PASSWORD);
        runUntil(() -> service(SoundService.class) != null && sentSms() != null);
        assertEquals(STRANGER + ": Done: scream", sentSms());
        MediaPlayer player = ReflectionHelpers.getField(service(SoundService.class), "player");
        assertTrue(player.isPlaying());
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        Intent stopScreen = shadowOf(app).getNextStartedActivity();
        StopScreamActivity stop = Robolectric.buildActivity(StopScreamActivity.class, stopScreen).setup().get();
        stop.findViewById(R.id.b_stop_scream).performClick();
        runUntil(() -> service(SoundService.class) == null);
        assertTrue(stop.isFinishing());
        assertFalse(prefs.getBoolean("scream", true));
    }

    @Test
    public void takePictureReportsThePhoto() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        receiveSms(STRANGER, "takepicture " + PASSWORD);
        Intent[] capture = new Intent[1];
        runUntil(() -> (capture[0] = shadowOf(app).getNextStartedActivity()) != null);

        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, capture[0]).setup().get();
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        shadowOf(camera).invokePreviewCallback(new byte[] {1});
        runUntil(() -> sentSms() != null);

        assertTrue(activity.isFinishing());
        String reply = sentSms();
        assertTrue(reply, reply.startsWith(STRANGER + ": Photo taken: "));
        assertTrue(reply, new File(reply.substring(reply.indexOf("taken: ") + 7)).exists());
    }

    @Test
    public void callLogIsSentBack() throws Exception {
        FakePhone phone = FakePhone.register();
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "0988111222");
        call.put(CallLog.Calls.DATE, 1700000000000L);
        phone.insert(CallLog.Calls.CONTENT_URI, call);
        receiveSms(STRANGER, "nhatky " + PASSWORD);
        runUntil(() -> sentSms() != null);
        assertTrue(sentSms(), sentSms().startsWith(STRANGER + ": 0988111222, 1"));
    }

    @Test
    public void wipeDeletesTheDataAndTellsTheTrustedNumber() throws Exception {
        FakePhone phone = FakePhone.register();
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls.NUMBER, "0988111222");
        phone.insert(CallLog.Calls.CONTENT_URI, row);
        phone.addContact("Mom", "0988111333");
        // offline: the server backup fails, the wipe goes on
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        receiveSms(STRANGER, "wipe " + PASSWORD);
        runUntil(() -> sentSms() != null);
        assertEquals("84912345678: " + app.getString(R.string.smswipedata), sentSms());
        assertEquals(0, count(phone, CallLog.Calls.CONTENT_URI));
        assertEquals(0, count(phone, ContactsContract.Contacts.CONTENT_URI));
    }

    @Test
    public void backupUploadsThePhonesDataAndReplies() throws Exception {
        ContentValues sms = new ContentValues();
        sms.put("address", "0988111222");
        sms.put("body", "see you");
        FakePhone.register().insert(Uri.parse("content://sms"), sms);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LicenseBackupServer server = LicenseBackupServer.start();
        ServerConfig.backupUploadUrl = server.url("/backup/upload");
        ServerConfig.backupDownloadUrl = server.url("/backup/download");
        try {
            receiveSms(STRANGER, "backup " + PASSWORD);
            runUntil(() -> sentSms() != null);
        } finally {
            server.stop();
        }
        assertTrue(sentSms(), sentSms().startsWith(STRANGER + ": Backup complete!"));
        assertTrue(sentSms(), sentSms().endsWith("SMS: 1; Contact: 0; Call: 0"));
    }

    @Test
    public void backupThatCannotReadTheServerCopyRepliesFailed() throws Exception {
        ContentValues sms = new ContentValues();
        sms.put("address", "0988111222");
        sms.put("body", "see you");
        FakePhone.register().insert(Uri.parse("content://sms"), sms);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LicenseBackupServer server = LicenseBackupServer.start();
        ServerConfig.backupUploadUrl = server.url("/backup/upload");
        LicenseBackupServer gone = LicenseBackupServer.start();
        ServerConfig.backupDownloadUrl = gone.url("/backup/download");
        gone.stop();
        try {
            receiveSms(STRANGER, "backup " + PASSWORD);
            runUntil(() -> sentSms() != null);
        } finally {
            server.stop();
        }
        assertEquals(STRANGER + ": " + app.getString(R.string.backup_failed), sentSms());
    }

    private SmsAntiTheft.Properties command(String from, String body) {
        return new SmsAntiTheft(app, new AntiTheftMessage.Builder().setAddress(from).setBody(body).setType(1).build())
                .getProperties();
    }

    @Test
    public void commandWordsAndPasswordForms() {
        assertTrue(command(STRANGER, "TOADO " + PASSWORD).isAntiTheft());
        assertFalse(command(STRANGER, "hello " + PASSWORD).isAntiTheft());
        assertFalse(command(STRANGER, "location " + PASSWORD + " now").isAntiTheft());
        assertFalse(command(STRANGER, "location wrong99").isAntiTheft());
        assertFalse(command(STRANGER, "location").isAntiTheft());
        // the PIN, once set, stands for the password
        assertFalse(command(STRANGER, "location 4321").isAntiTheft());
        AntiTheftPreferencesManager.getInstance(app).setPinCode("4321");
        assertTrue(command(STRANGER, "location 4321").isAntiTheft());
        assertTrue(command(STRANGER, "location " + PASSWORD).isAntiTheft());
    }

    @Test
    public void trustedNumberRules() {
        // the trusted number needs no password, in any of its forms, except to lock
        assertTrue(command(OWNER, "location").isAntiTheft());
        assertTrue(command("0912345678", "scream").isAntiTheft());
        assertFalse(command("12345678", "scream").isAntiTheft());
        assertFalse(command(OWNER, "lock").isAntiTheft());
        // "trusted number only" refuses everyone else, even with the password
        AntiTheftPreferencesManager.getInstance(app).setEnableFeature("com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
        assertFalse(command(STRANGER, "location " + PASSWORD).isAntiTheft());
        assertTrue(command(OWNER, "location " + PASSWORD).isAntiTheft());
    }

    @Test
    public void aSwitchedOffCommandIsKeptOutOfTheInboxButNotRun() throws Exception {
        AntiTheftPreferencesManager.getInstance(app).setEnableFeature("SCREAMMODE", false);
        receiveSms(STRANGER, "scream " + PASSWORD);
        assertEquals(12, AccessibilityPrefs.getInstance(app).getInt("KEY_BLOCKED_SMS_TYPE", 0));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
