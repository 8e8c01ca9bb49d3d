package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.FakePhone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephony;

import unnamed.AccessibilityPrefs;
import unnamed.DatabaseAdapter;
import unnamed.DiaryEntry;
import unnamed.DiaryEntryBuilder;
import unnamed.PrivateDiaryDatabase;
import unnamed.SpamDiaryDbHelper;
import unnamed.ViewIds4;

/** Job 7 (spam diary), job 8 (private diary), job 9 (private-mode summary). */
@RunWith(RobolectricTestRunner.class)
public class DiaryScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AntispamTestSupport.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        AntispamTestSupport.resetPrivateDiary(app);
    }

    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int entries(SpamDiaryActivity diary) {
        return diary.adapter.getCount();
    }

    @Test
    public void spamDiaryPagesRestoresWhitelistsDeletesAndClears() {
        FakePhone phone = FakePhone.register();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        SpamDiaryDbHelper db = SpamDiaryDbHelper.getInstance(app);
        db.open();
        long t = 1_600_000_000_000L;
        DiaryEntryBuilder sms = new DiaryEntryBuilder(1, "0900000001", t);
        sms.body = "cheap loans";
        sms.blockType = 2;
        db.insertEntry(sms.build());
        db.insertEntry(new DiaryEntryBuilder(2, "0900000002", t + 60_000).build());
        for (int i = 0; i < 23; i++) {
            db.insertEntry(new DiaryEntryBuilder(2, "09100000" + (10 + i), t + 120_000 + i * 60_000).build());
        }

        SpamDiaryActivity diary = Robolectric.buildActivity(SpamDiaryActivity.class).setup().get();
        assertEquals(20, entries(diary));
        assertEquals("0910000032", diary.adapter.getItem(0).address); // newest first
        diary.startLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, entries(diary));
        ListView list = diary.findViewById(R.id.lv_listview_layout_content);

        // restore the blocked SMS to the inbox; its sender goes on the whitelist
        list.performItemClick(null, 24, 0);
        clickDialog(ViewIds4.b_dialog_info_button_ok_cancel_add_ok);
        assertEquals(1, phone.count("sms", "address=? and body=?", "0900000001", "cheap loans"));
        assertTrue(new DatabaseAdapter(app).open2().isWhitelisted("0900000001"));
        assertEquals(24, SpamDiaryDbHelper.countEntries());

        // restore the blocked call as a missed call
        list.performItemClick(null, 23, 0);
        clickDialog(ViewIds4.b_dialog_info_button_ok_cancel_add_ok);
        assertEquals(1, phone.count("calls", "number=? and type=3", "0900000002"));
        assertEquals(23, SpamDiaryDbHelper.countEntries());

        // delete one
        DiaryEntry first = diary.adapter.getItem(0);
        list.performItemClick(null, 0, 0);
        clickDialog(ViewIds4.b_dialog_info_button_ok_cancel_add_add);
        assertEquals(22, SpamDiaryDbHelper.countEntries());
        assertTrue(diary.adapter.getPosition(first) < 0);

        // clear all
        diary.findViewById(R.id.b_banner_bms_logo).performClick();
        clickDialog(ViewIds4.b_dialog_info_button_ok);
        assertEquals(0, SpamDiaryDbHelper.countEntries());
        assertEquals(0, entries(diary));
    }

    @Test
    public void spamDiaryLoadsTheOlderPageOnceAfterADelete() {
        SpamDiaryDbHelper db = SpamDiaryDbHelper.getInstance(app);
        db.open();
        for (int i = 0; i < 25; i++) {
            db.insertEntry(new DiaryEntryBuilder(2, "09100000" + (10 + i), 1_600_000_000_000L + i * 60_000).build());
        }
        SpamDiaryActivity diary = Robolectric.buildActivity(SpamDiaryActivity.class).setup().get();
        ListView list = diary.findViewById(R.id.lv_listview_layout_content);
        list.performItemClick(null, 0, 0);
        clickDialog(ViewIds4.b_dialog_info_button_ok_cancel_add_add);
        assertEquals(19, entries(diary));
        diary.startLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, entries(diary)); // the 5 older rows, none shown twice
    }

    @Test
    public void privateDiaryPagesAndClears() {
        SQLiteDatabase db = PrivateDiaryDatabase.getInstance().getWritableDatabase();
        for (int i = 0; i < 25; i++) {
            ContentValues row = new ContentValues();
            row.put("itemTypeBlocked", 4);
            row.put("address", "09200000" + (10 + i));
            row.put("date", 1_600_000_000_000L + i * 60_000);
            row.put("body", "");
            db.insert("PrivateDiaryTable", null, row);
        }
        PrivateDiaryActivity diary = Robolectric.buildActivity(PrivateDiaryActivity.class).setup().get();
        ListView list = diary.findViewById(R.id.privateDiaryListView);
        assertEquals(20, PrivateDiaryActivity.getAdapter(diary).getCount());
        diary.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, PrivateDiaryActivity.getAdapter(diary).getCount());

        diary.findViewById(R.id.private_diary_clear).performClick();
        clickDialog(ViewIds4.b_dialog_info_button_ok);
        assertEquals(0, PrivateDiaryDatabase.getCount());
        assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    @Test
    public void ruleEndAlarmShowsTheBlockedCountsOnceAndResetsThem() {
        AccessibilityPrefs prefs = AccessibilityPrefs.getInstance(app);
        prefs.putInt("numberOfPrivateCallBlocked", 2);
        prefs.putInt("numberOfPrivateSMSBlocked", 5);
        new NotifyPrivateAlarmReceiver().onReceive(app, new Intent().putExtra("Rule's mName", "Night"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyPrivateBlockedActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(NotifyPrivateBlockedActivity.class, started).setup();
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds4.tv_dialog_info_content_info))
                .getText().toString();
        assertTrue(text, text.contains("Night") && text.contains("2") && text.contains("5"));
        assertEquals(0, prefs.getInt("numberOfPrivateCallBlocked", -1));
        assertEquals(0, prefs.getInt("numberOfPrivateSMSBlocked", -1));
    }
}
