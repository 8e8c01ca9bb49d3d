package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static com.braverex.safebox.FakePhone.pdu;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.braverex.core.AutoProtect;
import com.braverex.safebox.FakePhone;
import com.braverex.setup.GetPhoneNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.AccessibilityPrefs;
import unnamed.AppPrefs;
import unnamed.BlockNotifier;
import unnamed.CallFilter;
import unnamed.DatabaseAdapter;
import unnamed.DiaryEntry;
import unnamed.PreventionSettings;
import unnamed.SmsVerifier;
import unnamed.SpamDiaryDbHelper;

/** Job 2 (filtering an incoming SMS) and the rules of the classifier. */
@RunWith(RobolectricTestRunner.class)
public class SmsFilterTest {
    private Application app;
    private FakePhone phone;

    @Before
    public void setUp() {
        AntispamTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.BROADCAST_SMS"); // the radio's, as the app sends the SMS here
        phone = FakePhone.register();
        Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1); // registers the receiver
    }

    private ArrayList<DiaryEntry> diary() {
        SpamDiaryDbHelper.getInstance(app).open();
        ArrayList<DiaryEntry> all = SpamDiaryDbHelper.getAllEntries();
        return all == null ? new ArrayList<>() : all;
    }

    @Test
    public void smsWithBlockedWordIsDiariedAnnouncedAndTakenOutOfTheInbox() throws Exception {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addWord("lottery");
        db.close();
        // the SMS app has stored the message too
        phone.addSms(7, "0977000111", 1, System.currentTimeMillis(), "You won the LOTTERY today");

        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("0977000111", "You won the LOTTERY today")}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<DiaryEntry> diary = diary();
        assertEquals(1, diary.size());
        assertEquals(1, diary.get(0).itemType);
        assertEquals(2, diary.get(0).blockType);
        assertEquals("You won the LOTTERY today", diary.get(0).body);
        assertEquals(1, BlockNotifier.smsBlockedCount);
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1991));
        // the check that takes the message out of the inbox clears the flag when it ends
        CallBlockingTest.waitFor(() -> !AccessibilityPrefs.getInstance(app).getBoolean("KEY_IS_HAVE_NEW_SMS", true));
        assertEquals(0, phone.count("sms", null));
        assertEquals(false, AccessibilityPrefs.getInstance(app).getBoolean("KEY_IS_HAVE_NEW_SMS", true));

        // an ordinary message goes through
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("0977000222", "see you at noon")}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, diary().size());
    }

    @Test
    public void verificationSmsIsNotHandedToAppsThatMayNotReceiveSms() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other"; // holds no RECEIVE_SMS
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        ArrayList<Intent> heard = new ArrayList<>();
        app.createPackageContext(other.packageName, 0).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("bkav.bms.SPAM_SMS_RECEIVED_ACTION"));
        GetPhoneNumber.x = "+84977000333";
        SmsVerifier.verifyCode = "123456";
        SmsVerifier.verifying = true;

        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("8088", "BKAV: 123456")}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        GetPhoneNumber.x = "";

        assertEquals(false, SmsVerifier.verifying); // the code was taken
        assertEquals(0, heard.size());
    }

    @Test
    public void classifierSparesWhitelistContactsAndCallOnlyEntries() {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addWord("lottery");
        db.addWhitelistNumber("0955000005", "", 0);
        db.addBlacklistNumber("0911000001", "", 1); // SMS only
        db.addBlacklistNumber("0922000002", "", 2); // calls only
        db.close();
        phone.addContact("Mom", "0901000001");

        assertEquals(1, PreventionSettings.classifySms(app, "0911000001", "hello"));
        assertEquals(-1, PreventionSettings.classifySms(app, "0922000002", "hello"));
        assertEquals(-1, PreventionSettings.classifySms(app, "0955000005", "lottery win"));
        assertEquals(-1, PreventionSettings.classifySms(app, "0901000001", "lottery win"));
        AppPrefs.getInstance(app).putBoolean("except_block_contact", false);
        assertEquals(2, PreventionSettings.classifySms(app, "0901000001", "lottery win"));

        // unknown senders, when "blukc" has its SMS bit
        assertEquals(-1, PreventionSettings.classifySms(app, "0966000006", "hi"));
        AccessibilityPrefs.getInstance(app).putInt("blukc", 3);
        assertEquals(3, PreventionSettings.classifySms(app, "0966000006", "hi"));
        assertEquals(-1, PreventionSettings.classifySms(app, "0901000001", "hi"));
    }

    @Test
    public void timeRuleKeepsSmsInThePrivateDiaryType() {
        DatabaseAdapter db = new DatabaseAdapter(app).open2();
        db.addTimeBlock("night", 127, 0, 1439, 3);
        db.close();
        CallFilter.loadTimeRules(app);
        assertEquals(4, PreventionSettings.classifySms(app, "0988000008", "late news"));
        ArrayList<DiaryEntry> diary = diary();
        assertEquals(1, diary.size());
        assertEquals(3, diary.get(0).itemType);
        assertEquals(0, BlockNotifier.smsBlockedCount);
    }
}
