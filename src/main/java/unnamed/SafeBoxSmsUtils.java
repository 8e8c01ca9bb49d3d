/*
 * Moves SMS between the system SMS provider and a private message store reached through
 * ContactSettings, and captures messages from contacts listed in ContactDatabase. Incoming
 * messages take one of two paths: parseIncomingSms turns a PDU bundle into a snapshot for
 * handleIncomingSms, while handleSmsChange reads the newest row of the system store. Both paths
 * copy the message into a private thread and then remove matching system rows through
 * deleteSmsByAddressAndBody. The restore methods go the other way, writing private records back
 * into the system store and then deleting them from the private store. Four static fields hold the
 * last handled address and body for each path, so that state is shared by every call in the
 * process.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.message.ShowNotifySafeBoxService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class SafeBoxSmsUtils {
    /**
     * Last address and body accepted by handleIncomingSms, used to drop an identical message
     * reported again right after. Both are updated before anything is stored, so a failed insert
     * still suppresses the next identical report.
     */
    private static String lastNotifiedBody = "";
    private static String lastNotifiedAddress = "";
    /**
     * Same role as the pair above, but only for handleSmsChange, so the two entry paths do not
     * suppress each other's messages.
     */
    private static String lastObservedBody = "";
    private static String lastObservedAddress = "";

    public static boolean isAscii(CharSequence sequence) {
        boolean result = true;
        int index = 0;
        while (index < sequence.length()) {
            // Any character above 127 is outside ASCII. An empty sequence gives true.
            if (sequence.charAt(index) > 127) {
                result = false;
                break;
            }

            ++index;
        }

        return result;


    }

    /**
     * Counts rows of one thread in the private store's sms table through ContactSettings.rawQuery.
     * The result of moveToFirst is not checked, so a cursor with no row makes getInt throw, and
     * the catch returns 0, as it does for any other failure.
     */
    public static int getSmsCount(Context context, int threadId) {
        int result = 0;

        try {
            // The thread id is placed into the SQL text as its decimal digits.
            String s = "SELECT COUNT(_id) FROM sms WHERE thread_id=" + String.valueOf(threadId);
            ContactSettings.getInstance(context);
            Cursor cursor = ContactSettings.rawQuery(s);
            try {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            } finally {
                cursor.close();
            }

        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }

    /**
     * Pages through one thread of the system store, twelve rows at a time with the newest first.
     * On an exception the trace is printed and whatever rows were read so far are returned.
     * Because readSmsFromCursor can return null, the list may contain null entries.
     */
    public static ArrayList<MessageRecord> getThreadMessages(Context context, long threadId, int offset) {
        ArrayList<MessageRecord> result = new ArrayList<MessageRecord>();
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://sms/");
            // LIMIT and OFFSET are appended to the sort-order argument, so an offset of 24 returns
            // rows 25 to 36 in date-descending order.
            cursor = context.getContentResolver()
                    .query(uri, new String[]{"_id", "date", "type", "body"}, "thread_id=?", new String[]{String.valueOf(threadId)}, "date desc limit 12 offset " + offset);
            while (cursor.moveToNext()) {
                result.add(SafeBoxSmsUtils.readSmsFromCursor(cursor));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return result;
    }

    /**
     * Reads columns by position and expects the order _id, date, type, body used in
     * getThreadMessages's projection. Any read failure gives null rather than a record.
     */
    private static MessageRecord readSmsFromCursor(Cursor cursor) {

        MessageRecord result = null;
        try {
            int id = cursor.getInt(0);
            long date = cursor.getLong(1);
            int type = cursor.getInt(2);
            String body = cursor.getString(3);
            MessageRecord record = new MessageRecord(id, date, type, body);
            result = record;
        } catch (Exception ex) {
            result = null;
        }
        return result;

    }

    /**
     * Returns an open cursor over private conversation rows whose user_id is 1. The caller must
     * close it.
     */
    public static Cursor getConversationsCursor(Context context) {
        ContactSettings.getInstance(context);
        return ContactSettings.rawQuery("SELECT * FROM conversation WHERE user_id = 1");

    }

    /**
     * Same count as getSmsCount but limited to user_id 1. Here an empty cursor leaves 0 and an
     * exception gives -1, so callers can tell a failure from an empty thread.
     */
    public static int getUserSmsCount(Context context, int threadId) {
        int result = 0;
        try {
            ContactSettings.getInstance(context);
            Cursor c = ContactSettings.rawQuery("SELECT count(_id) FROM sms WHERE thread_id=" + threadId + " AND user_id=1");
            try {
                if (c.moveToFirst())
                    result = c.getInt(0);
            } finally {
                c.close();
            }
        } catch (Exception ex) {
            result = -1;
        }

        return result;

    }

    /**
     * Queries the system conversations view for one thread. The returned cursor may be null and
     * must be closed by the caller.
     */
    public static Cursor getThreadConversation(Context context, int threadId) {
        Uri uri = Uri.parse("content://sms/conversations");
        return context.getContentResolver()
                .query(uri, null, "thread_id=?", new String[]{String.valueOf(threadId)}, null);

    }

    /**
     * Returns an open cursor over the private store's rows of one thread with user_id 1, newest
     * first. The caller must close it.
     */
    public static Cursor getThreadSmsCursor(Context context, long threadId) {
        String s_query = "SELECT * FROM sms WHERE thread_id=" + threadId + " AND user_id=1 ORDER BY date DESC";
        ContactSettings.getInstance(context);
        return ContactSettings.rawQuery(s_query);
    }

    /**
     * Formats the current time with the default time zone, padding day and month to two digits, so
     * the fifth day of the third month begins "05/03/".
     */
    public static String getCurrentDateString() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFmt = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDateFmt.format(now);
    }

    /**
     * Matches rows whose address equals either the normalized or the raw form, so numbers stored
     * in either format are found. A null cursor or a failing move gives false.
     */
    public static boolean hasSmsFromAddress(Context context, String address) {
        boolean found = false;
        String normalized = BmsUtils.normalizePhoneNumber(address);
        Uri uri = Uri.parse("content://sms/");

        Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{"_id"}, "address = ? or address = ? ", new String[]{normalized, address}, null);
        if (cursor != null) {
            try {
                found = cursor.moveToFirst();
            } catch (Exception ex) {
                found = false;
            }
            cursor.close();
        }
        return found;
    }

    /**
     * Returns the thread id of the first row whose address matches either form. With no sort order
     * the row order is the provider's own. No match, a null cursor or an error gives 0, and
     * callers treat any value of 0 or below as having no system thread.
     */
    public static int findThreadId(Context context, String address) {
        String normalized = BmsUtils.normalizePhoneNumber(address);
        int threadId = 0;
        Uri uri = Uri.parse("content://sms/");

        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{"thread_id"};
        String[] selectionArgs = new String[]{normalized, address};
        Cursor cursor = resolver.query(uri, projection, "address = ? or address = ?", selectionArgs, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    threadId = cursor.getInt(0);
                }
            } catch (Exception ex) {
                threadId = 0;
            }
            cursor.close();
        }
        return threadId;
    }

    /**
     * Looks the address up in the private store's thread mapping, not in the system provider.
     */
    public static int getStoredThreadId(Context context, String address) {
        ContactSettings.getInstance(context);
        return ContactSettings.getThreadIdForAddress(address);
    }

    /**
     * Sends text to address, logging the address first. Any send error is turned into a failure
     * result on sentIntent instead of being thrown to the caller.
     */
    public static void sendSmsWithCallbacks(String address, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
        BmsUtils.appendLog("SEND SMS DEFAULT ADD :" + address);
        SmsManager manager = SmsManager.getDefault();

        // divideMessage splits the text into single-SMS parts. When only one part results, the
        // original text is sent unchanged with sendTextMessage.
        ArrayList<String> parts = manager.divideMessage(text);
        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
        sentIntents.add(sentIntent);
        ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
        deliveryIntents.add(deliveryIntent);

        // Only one sent and one delivery intent are supplied for a multipart message. A send error
        // is reported through the sent intent as a generic failure, so the caller learns the
        // outcome only through the intents.
        if (parts.size() > 1) {
            try {
                manager.sendMultipartTextMessage(address, null, parts, sentIntents, deliveryIntents);
            } catch (Exception ex) {
                notifySendFailure(sentIntent);
            }
        } else {
            try {
                manager.sendTextMessage(address, null, text, sentIntent, deliveryIntent);
            } catch (Exception ex) {
                notifySendFailure(sentIntent);
            }
        }

    }

    /**
     * Fires sentIntent with the generic failure code, so its receiver handles a thrown exception
     * the same way as a failed transmission. A null intent is skipped, and a cancelled intent is
     * ignored.
     */
    private static void notifySendFailure(PendingIntent sentIntent) {
        if (sentIntent == null) {
            return;
        }
        try {
            sentIntent.send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        } catch (PendingIntent.CanceledException ex) {
        }
    }

    public static int deleteSmsById(Context context, long messageId) {
        Uri uri = Uri.parse("content://sms/");
        ContentResolver resolver = context.getContentResolver();

        try {
            int sdkVersion = Build.VERSION.SDK_INT;
        } catch (Exception ex) {
        }

        // Returns the number of system rows removed, which is 0 when no row has that id. Provider
        // exceptions are not caught here.
        return resolver.delete(uri, "_id=" + messageId, null);
    }

    /**
     * Deletes a whole system thread and announces each removed message. Returns the delete count,
     * or -1 on any exception.
     */
    public static int deleteThread(Context context, int threadId) {
        int result = -1;
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://sms/");

            ContentResolver resolver = context.getContentResolver();
            // The rows are queried before they are deleted, so the broadcast loop sends one intent
            // per row of the thread that the delete removes.
            cursor = resolver.query(uri, new String[]{"_id", "thread_id"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, null);
            // The ids must be collected before the delete, because the rows cannot be queried
            // afterwards.
            ArrayList<Long> messageIds = new ArrayList<Long>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    messageIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
                }
            }
            result = resolver.delete(uri, "thread_id=" + threadId, null);
            {
                // Sends one broadcast per collected id to a fixed target package, with the id as a
                // long "msgid" extra. If the delete throws, no broadcast is sent.
                for (long messageId : messageIds) {
                    Intent intent = new Intent();
                    intent.setAction("bkav.bsb.SMS_REMOVE_ACTION");
                    intent.putExtra("msgid", messageId);
                    intent.setPackage("bkav.android.btalk");
                    context.sendBroadcast(intent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;

        } finally {
            if (cursor != null)
                cursor.close();
        }

        return result;
    }

    /**
     * Returns true only when ContactSettings.deleteMessage reports more than zero affected rows
     * for the id.
     */
    public static boolean isSmsStored(Context context, long messageId) {
        boolean stored = false;
        ContactSettings.getInstance(context);
        if (ContactSettings.deleteMessage(messageId) > 0) {
            stored = true;
        }

        return stored;
    }

    /**
     * Passes through whatever ContactSettings.deleteMessagesByThread returns for the thread.
     */
    public static int getThreadMessageTotal(Context context, int threadId) {
        ContactSettings.getInstance(context);
        return ContactSettings.deleteMessagesByThread(threadId);
    }

    /**
     * Passes through whatever ContactSettings.deleteConversation returns for the thread.
     */
    public static int getThreadRowCount(Context context, int threadId) {
        ContactSettings.getInstance(context);
        return ContactSettings.deleteConversation(threadId);

    }

    /**
     * Copies every system message of threadId into the private thread targetThreadId, newest
     * first, and leaves the system rows in place. An insert id above -1 counts as imported, so an
     * id of 0 is counted. A null cursor throws at moveToNext, and the catch then returns the count
     * so far.
     */
    public static int importThreadMessages(Context context, int threadId, int targetThreadId) {
        int imported = 0;
        long sourceThreadId = ((long) threadId);
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://sms/");

            cursor = context.getContentResolver()
                    .query(uri, new String[]{"address", "date", "read", "type", "body"}, "thread_id=?", new String[]{String.valueOf(sourceThreadId)}, "date DESC");
            ContactSettings.getInstance(context);

            while (cursor.moveToNext()) {
                String address = cursor.getString(0);
                long date = cursor.getLong(1);
                int read = cursor.getInt(2);
                int type = cursor.getInt(3);
                String body = cursor.getString(4);
                long insertedId = ContactSettings.insertMessage(context, targetThreadId, address, date, read, type, body, 1, 0, 4);
                if (insertedId > -1) {
                    ++imported;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return imported;

        } finally {
            if (cursor != null)
                cursor.close();
        }


        return imported;
    }

    /**
     * First asks ActivityManager to restart a fixed package. Both version checks make the same
     * call, so any SDK level of 3 or more makes it, and errors are ignored. The method then
     * deletes every system row whose address and body match exactly, trying up to three delete
     * forms per row. It returns -1 when nothing matches or an exception occurs; otherwise it
     * returns the count from the last row's delete.
     */
    public static int deleteSmsByAddressAndBody(Context context, String address, String body) {
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            if (sdkVersion >= 8) {
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).restartPackage("com.android.mms");
            }

            if ((sdkVersion >= 3) && (sdkVersion < 8)) {
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).restartPackage("com.android.mms");
            }
        } catch (Exception ex) {
        }
        Cursor cursor = null;
        int result = -1;
        try {
            Uri uri;
            // Telephony.Sms.CONTENT_URI exists only from API 19; older levels use the literal URI.
            if (Build.VERSION.SDK_INT >= 19)
                uri = Telephony.Sms.CONTENT_URI;
            else
                uri = Uri.parse("content://sms/");
            cursor = context.getContentResolver()
                    .query(uri, new String[]{"_id", "address", "body"}, "address" + " = ? AND " + "body" + " = ?", new String[]{address, body}, null);
            // With no matching row, nothing is deleted or broadcast, and finally still closes the
            // cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                return -1;
            }
            long messageId;
            do {
                messageId = cursor.getLong(0);
                result = context.getContentResolver()
                        .delete(ContentUris.withAppendedId(uri, messageId), null, null);

                // Each fallback delete runs only when the delete before it returned a negative
                // count.
                if (result < 0) {
                    result = context.getContentResolver()
                            .delete(Uri.parse("content://sms/" + messageId), null, null);

                }
                if (result < 0) {
                    context.getContentResolver()
                            .delete(uri, "_id" + "=?", new String[]{String.valueOf(messageId)});

                }

                try {
                    context.getContentResolver()
                            .delete(Uri.parse("content://logs/historys"), "_id =?", new String[]{String.valueOf(messageId)});
                } catch (Exception ex) {
                }
                Intent intent = new Intent();
                intent.setAction("bkav.bsb.SMS_REMOVE_ACTION");
                intent.putExtra("msgid", messageId);
                intent.setPackage("bkav.android.btalk");
                context.sendBroadcast(intent);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Writes the private messages of threadId back to the system store. A failure on one record is
     * logged and the loop moves on, but that clears allRestored.
     */
    public static void restoreThreadMessages(Context context, int threadId) {
        Uri smsUri = Uri.parse("content://sms/");
        ContentResolver resolver = context.getContentResolver();
        ContactSettings.getInstance(context);

        ArrayList<MessageRecord> messages = ContactSettings.getMessagesByThread(context, threadId);
        int systemThreadId = -1;
        boolean allRestored = true;
        Iterator<MessageRecord> iterator = messages.iterator();

        while (iterator.hasNext()) {
            try {
                MessageRecord message = iterator.next();
                // Records with dataType 1 are never written back to the system store.
                if (message.dataType == 1) {
                    continue;
                }

                String address = message.address;
                ContactHelper.registerContact(context, address);
                long timestamp = message.timestamp;
                int type = message.messageType;
                String body = message.body;
                // -1 means the thread has not been looked up yet. findThreadId returns 0 on no
                // match, so a failed lookup is not repeated, and every later record reuses 0 even
                // if its address differs.
                if (systemThreadId == -1) {
                    systemThreadId = SafeBoxSmsUtils.findThreadId(context, address);
                }

                if (systemThreadId > 0) {
                    // skip messages already present in the system store
                    Cursor existing = resolver.query(smsUri, new String[]{"_id"}, "body=? and date=? and type=?", new String[]{body, String.valueOf(timestamp), String.valueOf(type)}, null);

                    // A system row with the same body, date and type counts as already present, so
                    // calling this again for the same thread does not insert duplicates.
                    if (existing == null || !existing.moveToFirst()) {
                        ContentValues values = new ContentValues();
                        values.clear();
                        values.put("thread_id", systemThreadId);
                        values.put("address", address);
                        values.put("date", timestamp);
                        values.put("read", 1);
                        values.put("type", type);
                        values.put("body", body);
                        values.put("status", -2);
                        resolver.insert(smsUri, values);
                    }

                    if (existing != null)
                        existing.close();
                } else {
                    // Without a system thread, the record is inserted with no duplicate check and
                    // with the found id (0 or below) as thread_id.
                    ContentValues values = new ContentValues();
                    values.clear();
                    values.put("thread_id", systemThreadId);
                    values.put("address", address);
                    values.put("date", timestamp);
                    values.put("read", 1);
                    values.put("type", type);
                    values.put("body", body);
                    values.put("status", -2);
                    resolver.insert(smsUri, values);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                allRestored = false;
            }

        }

        // Records skipped for dataType 1 do not clear the flag, so the whole private thread and
        // its conversation are still deleted when every other record succeeded.
        if (allRestored) {
            ContactSettings.deleteMessagesByThread(threadId);
            ContactSettings.deleteConversation(threadId);

        }

    }

    /**
     * Restores one private message by id and returns the inserted system URI. The result is null
     * when a duplicate already exists or when anything throws, including a null record from
     * getMessage.
     */
    public static Uri restoreSmsById(Context context, long messageId) {
        boolean succeeded = true;
        Uri result = null;
        Uri smsUri = Uri.parse("content://sms/");
        ContentResolver resolver = context.getContentResolver();


        ContactSettings.getInstance(context);

        MessageRecord record = ContactSettings.getMessage(context, messageId);
        try {

            String address = record.address;
            long timestamp = record.timestamp;
            int type = record.messageType;
            String body = record.body;
            int systemThreadId = SafeBoxSmsUtils.findThreadId(context, address);
            // With no system thread, the message is inserted directly with thread_id 0 or below
            // and no duplicate check.
            if (systemThreadId <= 0) {
                ContentValues values = new ContentValues();
                values.clear();
                values.put("thread_id", systemThreadId);
                values.put("address", address);
                values.put("date", timestamp);
                values.put("read", 1);
                values.put("type", type);
                values.put("body", body);
                values.put("status", -2);
                result = resolver.insert(smsUri, values);

            } else {
                // A row matching body, date and type blocks the insert, and result then stays
                // null.
                Cursor existing = resolver.query(smsUri, new String[]{"_id"}, "body=? and date=? and type=?", new String[]{body, String.valueOf(timestamp), String.valueOf(type)}, null);

                if (existing == null || !existing.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.clear();
                    values.put("thread_id", systemThreadId);
                    values.put("address", address);
                    values.put("date", timestamp);
                    values.put("read", 1);
                    values.put("type", type);
                    values.put("body", body);
                    values.put("status", -2);
                    result = resolver.insert(smsUri, values);

                }
                if (existing != null)
                    existing.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            succeeded = false;
            result = null;
        }

        // The private copy is deleted whenever no exception occurred, including when a duplicate
        // blocked the insert.
        if (succeeded) {
            ContactSettings.deleteMessage(messageId);
        }

        return result;
    }

    /**
     * Builds a snapshot from the "pdus" extra. It joins the bodies of the leading parts that share
     * the first part's sender and stops at the first different sender, so PDUs from A, A, B give
     * A's two parts joined. The date is the current time, not the PDU's own time. Null extras
     * leave the snapshot fields at their defaults.
     */
    public static SmsSnapshot parseIncomingSms(Bundle extras) {
        SmsSnapshot result = new SmsSnapshot();
        int partIndex = 0;
        if (extras != null) {
            Object[] pdus = (Object[]) extras.get("pdus");
            SmsMessage[] messages = new SmsMessage[pdus.length];
            int index = 0;
            while (index < pdus.length) {
                messages[index] = SmsMessage.createFromPdu((byte[]) pdus[index]);
                ++index;
            }

            StringBuffer body = new StringBuffer();
            if (messages.length > 0) {
                String sender = messages[0].getOriginatingAddress();
                result.address = sender;
                while ((partIndex < messages.length) && (sender.equals(messages[partIndex].getOriginatingAddress()))) {
                    body.append(messages[partIndex].getMessageBody());
                    ++partIndex;

                }
            }

            result.body = body.toString();
            result.date = System.currentTimeMillis();
        }

        return result;

    }

    /**
     * Captures an incoming message from a known contact into the private store. Returns false for
     * an empty sender or an unknown contact; otherwise returns true, including for a repeated
     * message.
     */
    public static boolean handleIncomingSms(Context context, String sender, String body) {
        if (TextUtils.isEmpty(sender)) {
            return false;
        }

        if (body == null) {
            body = "";
        }
        long receivedAt = System.currentTimeMillis();
        String address = BmsUtils.stripPhoneFormatting(sender);
        ContactDatabase.getInstance(context);
        ContactRecord contact = ContactDatabase.findContact(context, address);
        if (contact == null) {
            return false;
        }
        RestoreOptions.restoreMessages = true;
        // the same message reported again in a row is handled only once
        if (body.equals(lastNotifiedBody) && address.equals(lastNotifiedAddress)) {
            return true;
        }
        lastNotifiedAddress = address;
        lastNotifiedBody = body;
        ContactSettings.getInstance(context);
        int threadId = ContactSettings.getThreadIdForAddress(address);
        long insertedId;
        // An existing private thread receives the message. Its system copies are then deleted
        // under both the raw and the normalized address, since the system store may hold either
        // form.
        if (threadId > 0) {
            insertedId = ContactSettings.insertMessage(context, threadId, address, receivedAt, 0, 1, body, contact.group, 0, 4);

            if (insertedId > 0) {
                SafeBoxSmsUtils.deleteSmsByAddressAndBody(context, address, body);
                SafeBoxSmsUtils.deleteSmsByAddressAndBody(context, BmsUtils.normalizePhoneNumber(address), body);
            }

            int messageIndex = ContactSettings.getMsgCount(threadId);
            // The conversation snippet is capped at 45 chars: a 50-char body becomes its first 42
            // chars plus "...", while a 45-char body is kept whole.
            if (body.length() > 45) {
                ContactSettings.updateConversation(context, body.substring(0, 42) + "...", messageIndex + 1, threadId);
            } else {
                ContactSettings.updateConversation(context, body, messageIndex + 1, threadId);
            }
        } else {
            if (body.length() > 45) {
                // insertConversationForUser returns a long that is narrowed to int and used as the
                // new thread id.
                threadId = (int) ContactSettings.insertConversationForUser(context, body.substring(0, 42) + "...", contact.group);
            } else {
                threadId = (int) ContactSettings.insertConversationForUser(context, body, contact.group);
            }

            insertedId = ContactSettings.insertMessage(context, threadId, address, System.currentTimeMillis(), 0, 1, body, contact.group, 0, 4);
            if (insertedId > 0) {
                SafeBoxSmsUtils.deleteSmsByAddressAndBody(context, BmsUtils.normalizePhoneNumber(address), body);
                SafeBoxSmsUtils.deleteSmsByAddressAndBody(context, address, body);
            }
        }

        // Notification, the background DelayedCall and the update broadcast all run only when the
        // private insert returned an id above 0.
        if (insertedId > 0) {
            Intent notifyService = new Intent(context, ShowNotifySafeBoxService.class);
            notifyService.putExtra("sms_id", threadId);
            notifyService.putExtra("address", address);
            notifyService.putExtra("notify_intent", new Intent(context, PrivateContentLoginActivity.class));

            context.startService(notifyService);

            new Thread(new DelayedCall(context, address, body)).start();
            Intent update = new Intent();
            update.setAction("bkav.bpb.main.update.sms");
            context.sendBroadcast(update);
        }
        return true;
    }

    /**
     * Reacts to a change in the system store by reading its newest row by date. Returns false when
     * the store is empty, when the cursor is null or an exception occurs, or for the excluded type
     * and status values. Otherwise it returns true once the row has been handled or ignored.
     */
    public static boolean handleSmsChange(Context context) {
        Cursor cursor = null;
        Uri uri;
        if (Build.VERSION.SDK_INT >= 19)
            uri = Telephony.Sms.CONTENT_URI;
        else
            uri = Uri.parse("content://sms");
        try {
            cursor = context.getContentResolver()
                    .query(uri, null, null, null, "date DESC");
            if (!cursor.moveToFirst()) {
                return false;
            }

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int dateColumn = cursor.getColumnIndex("date");
            int bodyColumn = cursor.getColumnIndex("body");
            int addressColumn = cursor.getColumnIndex("address");
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            String rawAddress = BmsUtils.stripPhoneFormatting(cursor.getString(addressColumn));
            String text = cursor.getString(bodyColumn);
            StringBuilder logLine = new StringBuilder("SAFE BOX OBSERVER : ");
            logLine.append(status);
            logLine.append("---");
            logLine.append(type);
            logLine.append("--");
            logLine.append(text);

            // Rows with type 5, 6 or 1, or with status 32 or 64, are left alone and give false.
            if (type == 5 || type == 6 || type == 1 || status == 32 || status == 64) {
                return false;
            }
            // For type -1 the calling thread sleeps one second, then carries on with the values
            // already read from the same row.
            if (type == -1) {
                SystemClock.sleep(1000);
            }

            long date = cursor.getLong(dateColumn);
            // A row without an address, or from someone not in ContactDatabase, is ignored but
            // still returns true.
            if (TextUtils.isEmpty(rawAddress)) {
                return true;
            }
            String body = text == null ? "" : text;
            String address = BmsUtils.stripPhoneFormatting(rawAddress);
            ContactDatabase.getInstance(context);
            ContactRecord contact = ContactDatabase.findContact(context, address);
            if (contact == null) {
                return true;
            }
            RestoreOptions.restoreMessages = true;
            // the same change reported again in a row is handled only once
            if (body.equals(lastObservedBody) && address.equals(lastObservedAddress)) {
                return true;
            }

            lastObservedAddress = address;
            lastObservedBody = body;
            ContactSettings.getInstance(context);

            if (type == 1) {
                deleteSmsByAddressAndBody(context, address, body);
                return true;
            }

            int threadId = ContactSettings.getThreadIdForAddress(address);
            if (threadId > 0) {
                // When the latest private message of the thread already has this body, the message
                // is treated as captured, and only the system copies are deleted.
                if (ContactSettings.getLatestMessage(context, threadId).body.equals(body)) {
                    deleteSmsByAddressAndBody(context, address, body);
                    return true;
                }

                // Unlike handleIncomingSms, an existing thread keeps the row's own date, and only
                // the raw address form is used for the system-side delete.
                if (ContactSettings.insertMessage(context, threadId, address, date, 0, type, body, contact.group, 0, 4) > 0) {
                    deleteSmsByAddressAndBody(context, address, body);
                }

                int messageIndex = ContactSettings.getMsgCount(threadId);
                if (body.length() > 45) {
                    ContactSettings.updateConversation(context, body.substring(0, 42) + "...", messageIndex + 1, threadId);
                } else {
                    ContactSettings.updateConversation(context, body, messageIndex + 1, threadId);
                }
            } else {
                int newThreadId;
                if (body.length() > 45) {
                    newThreadId = (int) ContactSettings.insertConversationForUser(context, body.substring(0, 42) + "...", contact.group);
                } else {
                    newThreadId = (int) ContactSettings.insertConversationForUser(context, body, contact.group);
                }

                // A new conversation stores the current time instead of the row's date.
                if (ContactSettings.insertMessage(context, newThreadId, address, System.currentTimeMillis(), 0, type, body, contact.group, 0, 4) > 0) {
                    deleteSmsByAddressAndBody(context, address, body);
                }
            }

            // The update broadcast is sent after either branch, even when the private insert
            // failed.
            Intent update = new Intent();
            update.setAction("bkav.bpb.main.update.sms");
            context.sendBroadcast(update);
            return true;
        } catch (RuntimeException e) {
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null && (!cursor.isClosed())) {
                cursor.close();
            }
        }


    }

}
