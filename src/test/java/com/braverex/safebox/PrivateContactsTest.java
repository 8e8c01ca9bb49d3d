package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.safebox.contact.ContactFromCallLog;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.util.ui.ContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppPrefs;
import unnamed.ContactDatabase;
import unnamed.ContactDbHelper;
import unnamed.ContactRecord;
import unnamed.ContactSettings;
import unnamed.SafeCallLogDatabase;
import unnamed.ViewIds5;

/** Job 6: private contacts (added from the phone's contacts or by hand, restored, deleted). */
@RunWith(RobolectricTestRunner.class)
public class PrivateContactsTest extends CommsTestSupport {
    static final String ANNA = "0912345678";

    ContactPrivateActivity list() {
        ContactPrivateActivity screen = Robolectric.buildActivity(ContactPrivateActivity.class).setup().get();
        idle();
        return screen;
    }

    static ListView rows(Activity screen) {
        return screen.findViewById(R.id.lv_layout_main_listview_content);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Presses OK on the latest dialog (the app's message dialog, or the plain one of the lists). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View ok = dialog.findViewById(R.id.b_dialog_info_button_ok);
        (ok != null ? ok : dialog.findViewById(R.id.dialog_info_btnok)).performClick();
        idle();
    }

    /** Presses OK on the latest one-button dialog. */
    static void confirmNoCancel() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info_no_cancle_btnok).performClick();
        idle();
    }

    /** Picks the add dialog's option at a position; returns what the screen started for a result. */
    static ShadowActivity.IntentForResult addFrom(ContactPrivateActivity screen, int option) {
        screen.findViewById(R.id.ll_add_edit_help_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_listview_content), option);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void aPhoneContactBecomesPrivateWithItsMessagesAndCalls() {
        phone.addContact("anna", ANNA);
        phone.addSms(5, ANNA, 1, 1_700_000_000_000L, "see you at eight");
        phone.addCall(ANNA, 1_700_000_100_000L, 3);
        ContactPrivateActivity screen = list();

        ShadowActivity.IntentForResult pick = addFrom(screen, 0);
        assertEquals(101, pick.requestCode);
        ContactsActivity picker = Robolectric.buildActivity(ContactsActivity.class, pick.intent).setup().get();
        idle();
        click(picker.findViewById(R.id.lv_activity_contacts_list_content), 0);
        picker.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();

        ContactRecord stored = ContactDatabase.findContact(app, ANNA);
        assertEquals("Anna", stored.name);
        try (Cursor raw = ContactDatabase.queryAllContacts()) {
            raw.moveToFirst();
            assertNotEquals("Anna", raw.getString(1)); // names are kept encrypted
        }
        // the number has history on the phone: the screen offers to move it
        confirm();
        assertEquals(0, phone.count("sms", null));
        assertEquals(0, phone.count("calls", null));
        assertEquals(1, ContactSettings.getMessageCount());
        assertEquals(1, SafeCallLogDatabase.getCount());

        screen = list();
        assertEquals("Anna", rowText(rows(screen), 0, R.id.tv_row_contact_private_name));
    }

    @Test
    public void theMoveOfferNamesOnlyTheNumbersNewlyAdded() {
        privateContact("Anna", ANNA);
        phone.addSms(5, "0987654321", 1, 1_700_000_000_000L, "hello");
        ContactPrivateActivity screen = list();
        ShadowActivity.IntentForResult pick = addFrom(screen, 0);
        Intent picked = new Intent()
                .putStringArrayListExtra("contact_add_phone_number", new ArrayList<>(Arrays.asList(ANNA, "0987654321")))
                .putStringArrayListExtra("contact_add_phone_name", new ArrayList<>(Arrays.asList("Anna", "Bob")));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idle();
        assertEquals(app.getString(R.string.contact_dialog_contact_added_descript, "0987654321"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info_content_info)).getText().toString());
    }

    @Test
    public void callersPickedFromTheCallLogAreOfferedTheMoveOfTheirCalls() {
        phone.addCall(ANNA, 1_700_000_000_000L, 1);
        list();
        ContactFromCallLog picker = Robolectric.buildActivity(ContactFromCallLog.class).setup().get();
        idle();
        click(picker.findViewById(ViewIds5.call_log_listview), 0);
        picker.findViewById(ViewIds5.btn_import).performClick();
        idle();
        assertEquals(app.getString(R.string.contact_dialog_contact_added_descript, ANNA),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info_content_info)).getText().toString());
    }

    @Test
    public void aContactTypedInIsSavedOnceAndCanBeRenamed() {
        ContactPrivateActivity screen = list();
        ShadowActivity.IntentForResult add = addFrom(screen, 3);
        ContactPrivateDetailActivity detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class, add.intent).setup().get();
        ((EditText) detail.findViewById(R.id.et_activity_contact_private_detail_phone_number)).setText("0987 654 321");
        detail.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertTrue(detail.isFinishing());
        assertEquals("0987654321", ContactDatabase.findContact(app, "0987654321").name); // no name: the number
        assertEquals(1, shadowOf(detail).getResultIntent().getStringArrayListExtra("number_list").size());

        // the same number again is refused
        detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class).setup().get();
        ((EditText) detail.findViewById(R.id.et_activity_contact_private_detail_phone_number)).setText("0987654321");
        detail.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        assertFalse(detail.isFinishing());
        assertEquals(1, ContactDatabase.getCount());

        // a tap on the row opens it for a new name
        screen = list();
        click(rows(screen), 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        detail = Robolectric.buildActivity(ContactPrivateDetailActivity.class, open).setup().get();
        ((EditText) detail.findViewById(R.id.et_activity_contact_private_detail_name)).setText("bob");
        detail.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        assertEquals("Bob", ContactDatabase.findContact(app, "0987654321").name);
    }

    @Test
    public void selectedContactsGoBackToThePhoneOrAreDeleted() {
        ContactDatabase.getInstance(app);
        ContactDatabase.insertContact(app, new ContactRecord("Anna", ANNA));
        ContactDatabase.insertContact(app, new ContactRecord("Bob", "0987654321"));
        ContactPrivateActivity screen = list();
        screen.onClickEdit(null);
        click(rows(screen), 0); // Anna
        screen.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertNull(ContactDatabase.findContact(app, ANNA));
        assertEquals(1, phone.count("people", "data1=?", ANNA));
        assertEquals(1, phone.count("people", "data1=?", "Anna"));

        screen = list();
        screen.onClickEdit(null);
        click(rows(screen), 0); // Bob
        screen.findViewById(R.id.b_layout_restore_delete_cancel_delete).performClick();
        confirm();
        assertEquals(0, ContactDatabase.getCount());
        assertEquals(0, phone.count("people", "data1=?", "0987654321"));
    }

    @Test
    public void contactsAreTakenFromMessageThreadsAndTheCallLog() {
        phone.addSms(5, ANNA, 1, 1_700_000_000_000L, "hello");
        phone.addCall("0987654321", 1_700_000_000_000L, 1);
        ContactPrivateActivity screen = list();

        ShadowActivity.IntentForResult fromSms = addFrom(screen, 1);
        Activity threads = Robolectric.buildActivity(
                com.braverex.safebox.message.SmsPrivateThreadImportActivity.class, fromSms.intent).setup().get();
        idle();
        click(rows(threads), 0);
        threads.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertEquals(ANNA, ContactDatabase.findContact(app, ANNA).phoneNumber);
        assertEquals(1, phone.count("sms", null)); // only the contact is taken, until the user agrees
        shadowOf(screen).receiveResult(fromSms.intent, Activity.RESULT_OK, shadowOf(threads).getResultIntent());
        confirm();
        assertEquals(0, phone.count("sms", null));

        ShadowActivity.IntentForResult fromLog = addFrom(screen, 2);
        Activity calls = Robolectric.buildActivity(
                com.braverex.safebox.call.CallLogPrivateImportActivity.class, fromLog.intent).setup().get();
        idle();
        click(rows(calls), 0);
        calls.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertEquals("0987654321", ContactDatabase.findContact(app, "0987654321").phoneNumber);
        assertEquals(2, ContactDatabase.getCount());
    }

    @Test
    public void aReplacedContactHelperLeavesTheNewOneOpenWhenCollected() throws Exception {
        ContactDbHelper replaced = ContactDbHelper.getInstance(app);
        android.database.sqlite.SQLiteDatabase open = ContactDbHelper.getInstance(app).getWritableDatabase();
        java.lang.reflect.Method finalize = ContactDbHelper.class.getDeclaredMethod("finalize");
        finalize.setAccessible(true);
        finalize.invoke(replaced); // as the collector does
        assertTrue(open.isOpen());
    }

    @Test
    public void withoutALicenceTheListStopsTakingContactsAtOneHundred() {
        ContactDatabase.getInstance(app);
        for (int i = 0; i < 100; i++) {
            ContactDatabase.insertContact(app, new ContactRecord("C" + i, "0900000" + (100 + i)));
        }
        assertFalse(list().findViewById(R.id.ll_add_edit_help_add).isClickable());
        AppPrefs.getInstance(app).putInt("DayExpired", 30);
        assertTrue(list().findViewById(R.id.ll_add_edit_help_add).isClickable());
    }
}
