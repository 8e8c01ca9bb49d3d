package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.braverex.core.AutoProtect;
import com.braverex.core.BkavApplication;
import com.braverex.safebox.FakePhone;
import com.braverex.sms.CheckSpamBtalkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.ArrayList;

import unnamed.AccessibilityPrefs;
import unnamed.CallFilter;
import unnamed.ContactObserverRegistrar;
import unnamed.DatabaseAdapter;
import unnamed.DiaryEntry;
import unnamed.SpamDiaryDbHelper;

/** Job 1 (screening an incoming call) and job 3 (the spam check other apps bind to). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallBlockingTest.EndCallRecorder.class)
public class CallBlockingTest {
    /** Counts the calls the app ends (the platform shadow does not record them). */
    @Implements(TelecomManager.class)
    public static class EndCallRecorder extends ShadowTelecomManager {
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    /** The companion contacts app's provider: it keeps a number's last six digits reversed. */
    public static class CompanionContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[] {"address"});
            c.addRow(new Object[] {"0944654321"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;
    private FakePhone phone;

    @Before
    public void setUp() {
        AntispamTestSupport.reset();
        EndCallRecorder.ended = 0;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_PHONE_STATE",
                "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG");
        phone = FakePhone.register();
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1); // registers the receiver
    }

    private void ring(String number) {
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE")
                .putExtra("state", TelephonyManager.EXTRA_STATE_RINGING).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DatabaseAdapter db() {
        return new DatabaseAdapter(app).open2();
    }

    private static ArrayList<DiaryEntry> diary(Application app) {
        SpamDiaryDbHelper.getInstance(app).open();
        ArrayList<DiaryEntry> all = SpamDiaryDbHelper.getAllEntries();
        return all == null ? new ArrayList<>() : all;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void blacklistedCallerIsEndedReportedAndLogged() throws Exception {
        DatabaseAdapter db = db();
        db.addBlacklistNumber("0987654321", "", 2);
        db.close();
        phone.addCall("0987654321", System.currentTimeMillis(), 1);

        ring("87654"); // a part of the entry, not the blacklisted number
        ring("0987654321");

        assertEquals(1, EndCallRecorder.ended);
        Cursor reports = db().getReports();
        assertEquals(1, reports.getCount());
        reports.moveToFirst();
        assertEquals(2, reports.getInt(1));
        reports.close();
        ArrayList<DiaryEntry> diary = diary(app);
        assertEquals(1, diary.size());
        assertEquals(2, diary.get(0).itemType);
        assertEquals("0987654321", diary.get(0).address);
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1411));
        // the call-log cleaner removes the blocked call after its pause
        waitFor(() -> phone.count("calls", null) == 0);
        assertEquals(0, phone.count("calls", null));
    }

    @Test
    public void whitelistSmsOnlyEntriesAndContactsLetCallsThrough() {
        // the companion contacts app is installed: the start imports its numbers into the whitelist
        PackageInfo companion = new PackageInfo();
        companion.packageName = "bkav.bpb.main";
        shadowOf(app.getPackageManager()).installPackage(companion);
        Robolectric.setupContentProvider(CompanionContacts.class, "bkav.bpb.contentprovider.contact");
        new ContactObserverRegistrar((BkavApplication) app).run(); // what BkavApplication.onCreate starts
        DatabaseAdapter db = db();
        db.addBlacklistNumber("0911000001", "", 1); // SMS only
        db.addBlacklistNumber("0911004321", "", 3); // SMS and calls, but whitelisted below
        db.addWhitelistNumber("*4321", "", 0);
        db.close();
        phone.addContact("Mom", "0922000002");

        ring("0911000001");
        ring("0911004321");
        assertEquals(0, EndCallRecorder.ended);

        // unknown callers blocked ("blukc": 1 on, 4 calls)
        AccessibilityPrefs.getInstance(app).putInt("blukc", 5);
        ring("0922000002");
        ring("0944123456"); // the companion app's contact
        assertEquals(0, EndCallRecorder.ended);
        ring("0933000003");
        assertEquals(1, EndCallRecorder.ended);
        assertEquals(1, diary(app).size());
    }

    @Test
    public void activeTimeRuleEndsCallAndSetsTheSummaryAlarm() throws Exception {
        DatabaseAdapter db = db();
        db.addTimeBlock("night", 127, 0, 1439, 3);
        db.close();
        CallFilter.loadTimeRules(app);

        ring("0944000004");

        assertEquals(1, EndCallRecorder.ended);
        ArrayList<DiaryEntry> diary = diary(app);
        assertEquals(1, diary.size());
        assertEquals(4, diary.get(0).itemType);
        // the ended call is put back in the call log as a call that came in
        waitFor(() -> phone.count("calls", "number=?", "0944000004") == 1);
        assertEquals(1, phone.count("calls", "number=?", "0944000004"));
        Intent fired = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent())
                .filter(i -> NotifyPrivateAlarmReceiver.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().get();
        assertEquals("night", fired.getStringExtra("Rule's mName"));

        // a disabled rule (negative type) does nothing
        db = db();
        db.updateTimeBlockType("night", -3);
        db.close();
        CallFilter.loadTimeRules(app);
        ring("0944000005");
        assertEquals(1, EndCallRecorder.ended);
    }

    private static int ask(IBinder binder, int code, String... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("bms.main.ISpamCheckerService");
        for (String a : args) {
            data.writeString(a);
        }
        binder.transact(code, data, reply, 0);
        reply.readException();
        return reply.readInt();
    }

    @Test
    public void spamCheckServiceAnswersForNumbersAndMessages() throws Exception {
        DatabaseAdapter db = db();
        db.addBlacklistNumber("0955000005", "", 3);
        db.addWord("lottery");
        db.close();
        IBinder binder = Robolectric.setupService(CheckSpamBtalkService.class).onBind(new Intent("bms.main.ISpamCheckerService"));

        assertEquals(1, ask(binder, 1, "0955000005"));
        assertEquals(-1, ask(binder, 1, "0966000006"));
        assertEquals(2, ask(binder, 2, "0966000006", "You won the LOTTERY"));
        assertEquals(-1, ask(binder, 2, "0966000006", "see you at noon"));
        assertTrue(diary(app).size() >= 2);
    }
}
