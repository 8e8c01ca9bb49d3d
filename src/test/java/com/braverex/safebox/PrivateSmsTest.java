package com.braverex.safebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.receiver.SmsReceiver;
import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.ShowNotifySafeBoxService;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephony;

import java.util.ArrayList;

import unnamed.ContactDatabase;
import unnamed.ContactSettings;
import unnamed.MessageRecord;
import unnamed.SmsDbHelper;

/** Jobs 2, 7 and 8: incoming SMS of private contacts, the private SMS list, the conversation. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSmsTest extends CommsTestSupport {
    static final String ANNA = "0912345678";
    static final String OTHER = "0977000111";
    static final long T = 1_700_000_000_000L;

    static ArrayList<String> bodies(int thread) {
        ArrayList<String> bodies = new ArrayList<>();
        for (MessageRecord m : ContactSettings.getMessagesByThread(org.robolectric.RuntimeEnvironment.getApplication(), thread)) {
            bodies.add(m.body);
        }
        return bodies;
    }

    int privateThread(String number) {
        ContactSettings.getInstance(app);
        return ContactSettings.getThreadIdForAddress(number);
    }

    @Test
    public void anSmsFromAPrivateContactLeavesTheInboxForTheSafeBox() {
        privateContact("Anna", ANNA);
        phone.addSms(9, ANNA, 1, T, "meet at noon"); // the SMS app has stored them too
        phone.addSms(8, OTHER, 1, T, "hello there");
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        app.registerReceiver(new SmsReceiver(), filter, "android.permission.BROADCAST_SMS", null); // as AutoProtect does
        shadowOf(app).grantPermissions("android.permission.BROADCAST_SMS"); // the radio's, as the app sends the SMS here
        app.sendBroadcast(smsReceived(ANNA, "meet at noon"));
        app.sendBroadcast(smsReceived(OTHER, "hello there"));
        idle();

        assertEquals("[meet at noon]", bodies(privateThread(ANNA)).toString());
        assertEquals(0, privateThread(OTHER));
        assertEquals(1, phone.count("sms", null));
        assertEquals(1, phone.count("sms", "address=?", OTHER));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "bkav.bpb.main.update.sms".equals(i.getAction())));

        Intent notify = shadowOf(app).getNextStartedService();
        assertEquals(ShowNotifySafeBoxService.class.getName(), notify.getComponent().getClassName());
        Robolectric.buildIntentService(ShowNotifySafeBoxService.class, notify).create().handleIntent();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1991);
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PrivateContentLoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(privateThread(ANNA), open.getIntExtra("thread_id", 0));
        assertEquals(0, open.getIntExtra("open_type", 1));
    }

    @Test
    public void aWholeThreadIsImportedAndItsNumberOfferedAsAContact() {
        phone.addSms(5, ANNA, 1, T, "one");
        phone.addSms(5, ANNA, 2, T + 1000, "two");
        phone.addSms(6, OTHER, 1, T + 500, "other");
        SmsPrivateActivity list = Robolectric.buildActivity(SmsPrivateActivity.class).setup().get();
        idle();
        list.onClickAdd(null);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        SmsPrivateThreadImportActivity threads = Robolectric.buildActivity(SmsPrivateThreadImportActivity.class, add.intent).setup().get();
        idle();
        ListView rows = threads.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(2, rows.getAdapter().getCount());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_row_main_bms_check_box).performClick(); // Anna's, the newest
        threads.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();

        assertEquals(0, phone.count("sms", "address=?", ANNA));
        assertEquals(1, phone.count("sms", null));
        assertEquals("[one, two]", bodies(privateThread(ANNA)).toString());
        assertTrue(threads.isFinishing());

        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(threads).getResultIntent());
        PrivateContactsTest.confirm(); // make the number a private contact too
        assertEquals(ANNA, ContactDatabase.findContact(app, ANNA).name);
        list = Robolectric.buildActivity(SmsPrivateActivity.class).setup().get();
        idle();
        ListView privateRows = list.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(1, privateRows.getAdapter().getCount());
    }

    @Test
    public void theSmsAppIsToldOfEachMessageAThreadImportRemoves() {
        long id = phone.addSms(5, ANNA, 1, T, "one");
        SmsPrivateThreadImportActivity threads = Robolectric.buildActivity(SmsPrivateThreadImportActivity.class).setup().get();
        idle();
        ListView rows = threads.findViewById(R.id.lv_layout_main_listview_content);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_row_main_bms_check_box).performClick();
        threads.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertEquals(0, phone.count("sms", null));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "bkav.bsb.SMS_REMOVE_ACTION".equals(i.getAction())
                && "bkav.android.btalk".equals(i.getPackage()) && i.getLongExtra("msgid", 0) == id));
    }

    @Test
    public void singleMessagesOfAThreadCanBeImported() {
        phone.addSms(5, ANNA, 1, T, "keep me");
        phone.addSms(5, ANNA, 1, T + 1000, "hide me");
        SmsPrivateThreadImportActivity threads = Robolectric.buildActivity(SmsPrivateThreadImportActivity.class).setup().get();
        idle();
        click(threads.findViewById(R.id.lv_layout_main_listview_content), 0);
        SmsPrivateImportActivity messages = Robolectric.buildActivity(SmsPrivateImportActivity.class,
                shadowOf(threads).getNextStartedActivity()).setup().get();
        idle();
        ListView rows = messages.findViewById(R.id.lv_layout_main_listview_content);
        assertEquals(2, rows.getAdapter().getCount());
        int hide = "hide me".equals(((MessageRecord) rows.getAdapter().getItem(0)).body) ? 0 : 1;
        click(rows, hide);
        messages.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        idle();
        assertEquals("[hide me]", bodies(privateThread(ANNA)).toString());
        assertEquals(1, phone.count("sms", "body=?", "keep me"));
        assertEquals(0, phone.count("sms", "body=?", "hide me"));
    }

    @Test
    public void restoringToTheInboxFirstAsksForTheDefaultSmsRole() {
        privateContact("Anna", ANNA);
        ContactSettings.getInstance(app);
        int thread = (int) ContactSettings.insertConversationForUser(app, "two", 1);
        ContactSettings.insertMessage(app, thread, ANNA, T, 1, 1, "one", 1, 0, 4);
        ContactSettings.insertMessage(app, thread, ANNA, T + 1000, 1, 2, "two", 1, 0, 4);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        org.robolectric.android.controller.ActivityController<SmsPrivateActivity> screen =
                Robolectric.buildActivity(SmsPrivateActivity.class).setup();
        idle();
        SmsPrivateActivity list = screen.get();
        list.onClickEdit(null);
        click(list.findViewById(R.id.lv_layout_main_listview_content), 0);
        list.findViewById(R.id.b_layout_restore_delete_cancel_restore).performClick();
        assertEquals(0, phone.count("sms", null)); // not the default SMS app: nothing written yet
        PrivateContactsTest.confirmNoCancel();
        Intent ask = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, ask.getAction());
        assertEquals(app.getPackageName(), ask.getStringExtra("package"));

        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName()); // the user agreed
        screen.pause().resume();
        idle();
        assertEquals(2, phone.count("sms", "address=?", ANNA));
        assertEquals(1, phone.count("sms", "body=? AND type=2", "two"));
        assertEquals(0, ContactSettings.getMessageCount());
    }

    @Test
    public void theConversationPagesSendsAndRestoresOneMessage() throws Exception {
        privateContact("Anna", ANNA);
        ContactSettings.getInstance(app);
        int thread = (int) ContactSettings.insertConversationForUser(app, "m14", 1);
        for (int i = 1; i <= 14; i++) {
            ContactSettings.insertMessage(app, thread, ANNA, T + i * 1000L, 1, 1, "m" + i, 1, 0, 4);
        }
        BkavMessageActivity chat = Robolectric.buildActivity(BkavMessageActivity.class,
                new Intent().putExtra("thread_id", thread).putExtra("number", ANNA)).setup().get();
        idle();
        assertEquals("Anna", ((TextView) chat.findViewById(R.id.action_bar_phone_number)).getText().toString());
        GridView grid = BkavMessageActivity.getMessageGrid(chat);
        assertEquals(12, grid.getAdapter().getCount()); // the newest page
        BkavMessageActivity.getPullToRefreshGridView(chat).setRefreshing();
        idle();
        assertEquals(14, grid.getAdapter().getCount());
        assertEquals("m1", ((MessageRecord) BkavMessageActivity.getMessages().get(0)).body);

        ((EditText) chat.findViewById(R.id.sms_input)).setText("on my way");
        chat.findViewById(R.id.talk_sms_send).performClick();
        assertEquals("on my way", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        assertEquals(ANNA, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        MessageRecord sent = ContactSettings.getLatestMessage(app, thread);
        assertEquals("on my way", sent.body);
        assertEquals(2, sent.messageType); // stored as sent (type 2)
        assertEquals(15, grid.getAdapter().getCount());
        chat.pendingIntent.send(app, Activity.RESULT_OK, null); // the radio reports it sent
        idle();
        try (android.database.Cursor c = ContactSettings.rawQuery("SELECT status FROM sms ORDER BY _id DESC LIMIT 1")) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
        }

        // long press on the oldest: "Call", "Forward", "Copy"
        for (int item = 0; item < 3; item++) {
            grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
            click(chat.dialog.findViewById(R.id.dialog_listview_content), item);
        }
        assertEquals("m1", shadowOf(chat).getNextStartedActivity().getStringExtra("sms_body")); // the latest first
        assertTrue(shadowOf(chat).getNextStartedActivity().getData().toString().endsWith("912345678"));
        assertEquals("m1", chat.clipboard.getText().toString());
        // "Restore": it goes back to the phone's inbox
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        click(chat.dialog.findViewById(R.id.dialog_listview_content), 3);
        assertEquals(1, phone.count("sms", "body=?", "m1"));
        assertEquals(14, ContactSettings.getMessagesByThread(app, thread).size());
        // "Delete" the next one
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        click(chat.dialog.findViewById(R.id.dialog_listview_content), 4);
        assertEquals(13, ContactSettings.getMessagesByThread(app, thread).size());
        assertEquals(0, phone.count("sms", "body=?", "m2"));
    }

    @Test
    public void aFullSingleSmsIsCountedAsOnePage() {
        BkavMessageActivity chat = Robolectric.buildActivity(BkavMessageActivity.class,
                new Intent().putExtra("thread_id", 0).putExtra("number", ANNA)).setup().get();
        ((EditText) chat.findViewById(R.id.sms_input)).setText("a".repeat(160));
        assertEquals("0/1", ((TextView) chat.findViewById(R.id.message_num_count)).getText().toString());
    }

    @Test
    public void theSmsStoreWatcherMovesWhatIsSentToAPrivateContact() {
        privateContact("Anna", ANNA);
        ContactSettings.getInstance(app);
        int thread = (int) ContactSettings.insertConversationForUser(app, "on my way", 1);
        ContactSettings.insertMessage(app, thread, ANNA, T, 1, 2, "on my way", 1, 0, 1); // sent from the safe box
        Robolectric.buildService(com.braverex.core.AutoProtect.class).create().startCommand(0, 1);
        android.net.Uri sms = android.net.Uri.parse("content://sms");

        phone.addSms(5, ANNA, 2, T + 10, "on my way"); // the system's copy of that send
        app.getContentResolver().notifyChange(sms, null);
        idle();
        assertEquals(0, phone.count("sms", null));
        assertEquals("[on my way]", bodies(thread).toString());

        phone.addSms(5, ANNA, 2, T + 2000, "sent from the SMS app");
        phone.addSms(6, OTHER, 2, T + 1000, "to someone else");
        app.getContentResolver().notifyChange(sms, null);
        idle();
        assertEquals("[on my way, sent from the SMS app]", bodies(thread).toString());
        assertEquals(1, phone.count("sms", "address=?", OTHER));
        assertEquals(0, phone.count("sms", "address=?", ANNA));
    }

    @Test
    public void aReplacedSmsHelperLeavesTheNewOnesCursorOpenWhenCollected() throws Exception {
        SmsDbHelper replaced = SmsDbHelper.getInstance(app, "old_sms.db");
        SmsDbHelper.getInstance(app, "new_sms.db");
        try (android.database.Cursor conversations = SmsDbHelper.getConversations()) {
            java.lang.reflect.Method finalize = SmsDbHelper.class.getDeclaredMethod("finalize");
            finalize.setAccessible(true);
            finalize.invoke(replaced); // as the collector does
            assertEquals(0, conversations.getCount());
        }
    }
}
