package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.applock.BkavLockActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.call.CallLogPrivateImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CallLogRecord;
import unnamed.ContactDatabase;
import unnamed.SafeCallLogDatabase;
import unnamed.TempCallLogDatabase;

/** Jobs 3, 4 and 5: missed calls of private contacts, hiding call logs, the private call log. */
@RunWith(RobolectricTestRunner.class)
public class PrivateCallLogTest extends CommsTestSupport {
    static final String ANNA = "0912345678";
    static final String OTHER = "0977000111";
    static final long T = 1_700_000_000_000L;

    void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    Notification missedCallNotice() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1993333);
    }

    @Test
    public void aMissedCallFromAPrivateContactIsAnnouncedBehindTheLock() {
        privateContact("Anna", ANNA);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, OTHER);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(missedCallNotice()); // not a private contact
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, ANNA);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(missedCallNotice()); // answered

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+84 912 345 678");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Intent open = shadowOf(missedCallNotice().contentIntent).getSavedIntent();
        assertEquals(BkavLockActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("open_type", 0));
    }

    @Test
    public void callLogsOfANumberMoveIntoTheSafeBox() {
        phone.addCall(ANNA, T, 1);
        phone.addCall("+84912345678", T + 1000, 3);
        phone.addCall(OTHER, T + 2000, 2);
        CallLogPrivateActivity list = Robolectric.buildActivity(CallLogPrivateActivity.class).setup().get();
        idle();
        list.onClickAdd(null);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        CallLogPrivateImportActivity pick = Robolectric.buildActivity(CallLogPrivateImportActivity.class, add.intent).setup().get();
        idle();
        ListView rows = pick.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(2, rows.getAdapter().getCount()); // one row a number, "+84" read as "0"
        click(rows, 1); // Anna's
        pick.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertEquals(1, phone.count("calls", null));
        assertEquals(2, SafeCallLogDatabase.getCount());
        assertTrue(pick.isFinishing());

        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        PrivateContactsTest.confirm(); // the number becomes a private contact
        assertEquals(ANNA, ContactDatabase.findContact(app, ANNA).phoneNumber);
    }

    @Test
    public void thePrivateCallLogPagesRestoresAndDeletes() {
        privateContact("Anna", ANNA);
        SafeCallLogDatabase.getInstance(app);
        for (int i = 0; i < 14; i++) {
            SafeCallLogDatabase.insertCall(new CallLogRecord(ANNA, T + i * 1000L, 10, 1, 0, 0), 1);
        }
        SafeCallLogDatabase.insertCall(new CallLogRecord(OTHER, T + 500, 20, 2, 0, 0), 1);
        CallLogPrivateActivity list = Robolectric.buildActivity(CallLogPrivateActivity.class).setup().get();
        idle();
        ListView rows = list.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(2, rows.getAdapter().getCount());
        int anna = ANNA.equals(((CallLogRecord) rows.getAdapter().getItem(0)).name) ? 0 : 1;

        click(rows, anna);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("Anna", open.getStringExtra("extra_name"));
        CallLogPrivateDetailActivity detail = Robolectric.buildActivity(CallLogPrivateDetailActivity.class, open).setup().get();
        idle();
        ListView calls = detail.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(12, calls.getAdapter().getCount());
        detail.onScroll(calls, 0, 12, 12); // scrolled to its end
        idle();
        assertEquals(14, calls.getAdapter().getCount());

        list.onClickEdit(null);
        click(rows, anna);
        list.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertEquals(14, phone.count("calls", "number=?", ANNA));
        assertEquals(1, SafeCallLogDatabase.getCount());

        list = Robolectric.buildActivity(CallLogPrivateActivity.class).setup().get();
        idle();
        list.onClickEdit(null);
        click(list.findViewById(R.id.lv_layout_main_listview_content), 0);
        list.findViewById(R.id.b_layout_restore_delete_cancel_delete).performClick();
        PrivateContactsTest.confirm();
        assertEquals(0, SafeCallLogDatabase.getCount());
        assertEquals(0, phone.count("calls", "number=?", OTHER));
    }

    @Test
    public void aReplacedTemporaryCallHelperLeavesTheNewOneOpenWhenCollected() throws Exception {
        TempCallLogDatabase replaced = TempCallLogDatabase.getInstance(app);
        android.database.sqlite.SQLiteDatabase open = TempCallLogDatabase.getInstance(app).getWritableDatabase();
        java.lang.reflect.Method finalize = TempCallLogDatabase.class.getDeclaredMethod("finalize");
        finalize.setAccessible(true);
        finalize.invoke(replaced); // as the collector does
        assertTrue(open.isOpen());
    }
}
