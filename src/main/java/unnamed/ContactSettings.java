/*
 * Keeps messages and conversations in a local SQLite database through one shared helper instance
 * and one static database handle. getInstance must run before any static method, because
 * ensureDatabase opens the handle through that instance. Message bodies and conversation snippets
 * are encrypted with CipherUtil, using the key from AppIdStore, before they are written, and an
 * encrypt value of 1 marks them as encrypted. Reads decrypt those values, and rows still marked 0
 * are encrypted in place when they are read. Restore walks a source cursor, picks or creates a
 * conversation for each address, and sends every message through the same insert path, which skips
 * exact duplicates.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

public final class ContactSettings extends SQLiteOpenHelper {
    /**
     * Column names of the conversation table in schema order. onCreate builds the table from
     * indexes 1 to 4, so reordering the array changes the table layout.
     */
    public static final String[] CONVERSATION_COLUMNS = {"_id", "msg_count", "snippet", "user_id", "encrypt"};
    /**
     * Column names of the sms table in schema order. The row readers read cursor positions 0 to 10
     * in this order, and getMessage uses the array as its projection, so the two must stay
     * aligned.
     */
    public static final String[] SMS_COLUMNS = {"_id", "thread_id", "address", "date", "read", "type", "body", "user_id", "encrypt", "data_type", "status"};
    /**
     * Shared handle for every static method. ensureDatabase opens it lazily and reopens it after
     * it has been closed.
     */
    private static SQLiteDatabase db;
    private static ContactSettings instance;

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one helper.
     */
    public static synchronized ContactSettings getInstance(Context context) {
        if (instance == null)
            instance = new ContactSettings(context);
        return instance;
    }

    private ContactSettings(Context context) {
        // Version 1 of the database file. Raising this number makes SQLiteOpenHelper call
        // onUpgrade, which drops both tables.
        super(context, "safebox_message.db", null, 1);
    }

    public final void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL("create table if not exists conversation (_id integer primary key autoincrement," + CONVERSATION_COLUMNS[1] + " integer," + CONVERSATION_COLUMNS[2] + " text," + CONVERSATION_COLUMNS[3] + " integer," + CONVERSATION_COLUMNS[4] + " long);");
            // The unique constraint rejects a second row with the same address, date and user_id,
            // even when the body differs. insertOrThrow then throws, and insertMessage returns -1
            // for that row rather than 0.
            database.execSQL("create table if not exists sms (_id integer primary key autoincrement," + SMS_COLUMNS[1] + " integer," + SMS_COLUMNS[2] + " text," + SMS_COLUMNS[3] + " long," + SMS_COLUMNS[4] + " integer," + SMS_COLUMNS[5] + " integer," + SMS_COLUMNS[6] + " text," + SMS_COLUMNS[7] + " integer," + SMS_COLUMNS[8] + " long," + SMS_COLUMNS[9] + " integer," + SMS_COLUMNS[10] + " integer,unique (address, date, user_id));");
        } catch (Exception exception) {
        }
    }

    /**
     * Every version change discards all stored messages and conversations. An exception from
     * either drop skips the onCreate call, because both drops share one try block.
     */
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            database.execSQL("drop table conversation");
            database.execSQL("drop table sms");
            onCreate(database);
        } catch (Exception exception) {
        }
    }

    /**
     * Closes the shared helper when this object is finalized.
     */
    protected final void finalize() throws Throwable {
        if (instance != null)
            instance.close();
        super.finalize();
    }

    /**
     * Returns true once the handle is open. If getInstance has not run yet, instance is null, so
     * the exception is caught, false is returned and db stays null. The callers in this class use
     * db regardless of the result.
     */
    private static boolean ensureDatabase() {
        try {
            if (db == null || (db != null && !db.isOpen()))
                db = instance.getWritableDatabase();
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Returns the new row id, 0 when an identical row already exists, and -1 when context is null
     * or the insert fails. Because thread ids here are conversation _id values, a successful
     * insert with threadId above 0 raises that conversation's msg_count by one.
     */
    public static long insertMessage(Context context, int threadId, String address, long date, int read, int type, String body, int userId, int dataType, int status) {
        ensureDatabase();
        // The null check comes after ensureDatabase, so the handle is opened even when the method
        // returns -1.
        if (context == null)
            return -1L;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("thread_id", threadId);
            contentValues.put("address", address);
            contentValues.put("date", date);
            contentValues.put("read", read);
            contentValues.put("type", type);
            contentValues.put(SMS_COLUMNS[9], dataType);
            contentValues.put("status", status);
            body = CipherUtil.encrypt(AppIdStore.loadAppId(context), body);
            contentValues.put("encrypt", 1);
            contentValues.put("body", body);
            contentValues.put("user_id", userId);
            // The check runs after encryption, so it compares against the body exactly as it would
            // be stored.
            boolean duplicate = isDuplicate(address, date, body, userId);
            if (duplicate)
                return 0L;
            long rowId = db.insertOrThrow("sms", null, contentValues);
            // A row id of 0 or below, or a threadId of 0 or below, leaves every conversation count
            // unchanged.
            if (rowId > 0L && threadId > 0)
                incrementMsgCount(threadId);
            return rowId;
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1L;
        }
    }

    /**
     * Counts rows that match all four values. String.valueOf turns a null address or body into the
     * text "null", so a null argument never matches a SQL NULL. If the query fails, count stays 0
     * and the method reports no duplicate, so the insert goes ahead.
     */
    private static boolean isDuplicate(String address, long date, String body, int userId) {
        ensureDatabase();
        int count = 0;
        try {
            Cursor cursor = db.rawQuery("select count(*) from sms where user_id = ? and address = ? and date = ? and body = ?", new String[] { String.valueOf(userId), String.valueOf(address), String.valueOf(date), String.valueOf(body) });
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    count = cursor.getInt(0);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return count > 0;
    }

    /**
     * Returns the number of rows changed, at most 1 because _id is the primary key, or -1 on an
     * exception.
     */
    public static int updateStatus(long messageId, int status) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", status);
            return db.update("sms", contentValues, "_id=?", new String[] { String.valueOf(messageId) });
        } catch (Exception exception) {
            return -1;
        }
    }

    /**
     * Encrypts the given plain body, stores it and sets encrypt to 1. The row readers call it to
     * convert rows that were stored in plain text.
     */
    public static int updateBody(Context context, long messageId, String body) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            body = CipherUtil.encrypt(AppIdStore.loadAppId(context), body);
            contentValues.put("encrypt", 1);
            contentValues.put("body", body);
            return db.update("sms", contentValues, "_id=?", new String[] { String.valueOf(messageId) });
        } catch (Exception exception) {
            return -1;
        }
    }

    /**
     * user_id is always 1 here. Returns the new conversation _id, or -1 if encryption or the
     * insert throws.
     */
    public static long insertConversation(Context context, String snippet, int msgCount) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            snippet = CipherUtil.encrypt(AppIdStore.loadAppId(context), snippet);
            contentValues.put("encrypt", 1);
            contentValues.put("snippet", snippet);
            contentValues.put("msg_count", msgCount);
            contentValues.put("user_id", 1);
            return db.insertOrThrow("conversation", null, contentValues);
        } catch (Exception exception) {
            return -1L;
        }
    }

    /**
     * Starts the count at 1 for the first message, which the caller is about to insert. Returns
     * the new _id or -1.
     */
    public static long insertConversationForUser(Context context, String snippet, int userId) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            snippet = CipherUtil.encrypt(AppIdStore.loadAppId(context), snippet);
            contentValues.put("encrypt", 1);
            contentValues.put("snippet", snippet);
            contentValues.put("msg_count", 1);
            contentValues.put("user_id", userId);
            return db.insertOrThrow("conversation", null, contentValues);
        } catch (Exception exception) {
            return -1L;
        }
    }

    /**
     * Replaces msg_count with the given value rather than adding to it, and re-encrypts the
     * snippet.
     */
    public static int updateConversation(Context context, String snippet, int msgCount, int conversationId) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("snippet", CipherUtil.encrypt(AppIdStore.loadAppId(context), snippet));
            contentValues.put("msg_count", msgCount);
            contentValues.put("encrypt", 1);
            return db.update("conversation", contentValues, "_id=?", new String[] { String.valueOf(conversationId) });
        } catch (Exception exception) {
            return -1;
        }
    }

    /**
     * conversationId is an int, so only digits and a sign reach the concatenated SQL. Returns 1
     * whenever no exception is thrown.
     */
    private static int incrementMsgCount(int conversationId) {
        ensureDatabase();
        try {
            String sql = "UPDATE  conversation SET msg_count = msg_count + 1 WHERE _id = " + conversationId;
            db.rawQuery(sql, null);
            return 1;
        } catch (Exception exception) {
            return -1;
        }
    }

    /**
     * Scans every sms row, in whatever order SQLite returns them, and returns the thread_id of the
     * first address that matches. Returns 0 when no row matches and -1 on an exception.
     */
    public static int findThreadId(String address) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM sms", null);
            if (cursor != null) {
                int addressIndex = cursor.getColumnIndex("address");
                int threadIdIndex = cursor.getColumnIndex("thread_id");
                while (cursor.moveToNext()) {
                    String storedAddress = cursor.getString(addressIndex);
                    // A row counts as a match when PhoneNumberUtils considers the two numbers
                    // equal, when the strings are identical, or when the stored address equals the
                    // BmsUtils-normalized form of the argument.
                    if (PhoneNumberUtils.compare(storedAddress, address) || storedAddress.equals(address) || storedAddress.equals(BmsUtils.normalizePhoneNumber(address)))
                        return cursor.getInt(threadIdIndex);
                }
            }
        } catch (Exception exception) {
            return -1;
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return 0;
    }


    /**
     * Looks up the thread three ways: by normalized address, by exact address and by substring
     * match. The exact match wins whenever it is non-zero. Otherwise the result is the substring
     * or normalized result chosen below, or -1 on an exception. Example: address "12345678" (8
     * characters) with no exact or normalized rows and a substring hit in thread 7 returns 7. The
     * same lookup with "12345" (5 characters) falls back to the normalized value and returns 0.
     */
    public static int getThreadIdForAddress(String address) {
        ensureDatabase();
        int likeThreadId = 0;
        int normalizedThreadId = 0;
        int exactThreadId = 0;
        Cursor normalizedCursor = null;
        Cursor exactCursor = null;
        Cursor likeCursor = null;
        try {
            String normalizedQuery = "SELECT thread_id FROM sms WHERE address = ? order by date desc";
            String exactQuery = "SELECT thread_id FROM sms WHERE address = ? order by date desc ";
            String likeQuery = "SELECT thread_id FROM sms WHERE address like ? order by date desc ";
            normalizedCursor = db.rawQuery(normalizedQuery, new String[] { String.valueOf(BmsUtils.normalizePhoneNumber(address)) });
            exactCursor = db.rawQuery(exactQuery, new String[] { String.valueOf(address) });
            likeCursor = db.rawQuery(likeQuery, new String[] { "%" + address + "%" });
            // Both loops keep overwriting the value, so each ends with the last row, which under
            // "date desc" is the oldest message.
            while (normalizedCursor.moveToNext())
                normalizedThreadId = normalizedCursor.getInt(0);
            while (exactCursor.moveToNext())
                exactThreadId = exactCursor.getInt(0);
            // Only the first row is read here, which is the newest message that contains the
            // address.
            if (likeCursor.moveToNext()) {
                likeThreadId = likeCursor.getInt(0);
                // A partial match only counts for longer numbers that point to another thread
                if (address.length() <= 7 || likeThreadId == 0 || (likeThreadId == normalizedThreadId && likeThreadId == exactThreadId))
                    likeThreadId = normalizedThreadId;

            } else {
                likeThreadId = normalizedThreadId;
            }
        } catch (Exception exception) {
            // The finally block below still closes all three cursors before -1 reaches the caller.
            return -1;
        } finally {
            if (normalizedCursor != null)
                normalizedCursor.close();
            if (exactCursor != null)
                exactCursor.close();
            if (likeCursor != null)
                likeCursor.close();
        }
        // The first two branches both return the exact match, so the substring or normalized value
        // is used only when exactThreadId is 0.
        if (likeThreadId != 0 && exactThreadId != 0) {
            return exactThreadId;
        } else if (likeThreadId == 0 && exactThreadId != 0) {
            return exactThreadId;
        } else {
            return likeThreadId;
        }
    }

    /**
     * Returns 0 both for a missing conversation and for a failed query.
     */
    public static int getMsgCount(int conversationId) {
        ensureDatabase();
        try {
            String sql = "SELECT msg_count FROM conversation WHERE _id=" + conversationId;
            Cursor cursor = db.rawQuery(sql, null);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * The caller owns the returned cursor and must close it. Exceptions are not caught here.
     */
    public static Cursor rawQuery(String sql) {
        ensureDatabase();
        return db.rawQuery(sql, null);
    }

    /**
     * Returns the number of rows deleted. Exceptions propagate to the caller because there is no
     * try block.
     */
    public static int deleteMessage(long messageId) {
        ensureDatabase();
        return db.delete("sms", "_id=?", new String[] { String.valueOf(messageId) });
    }

    public static int deleteMessagesByThread(int threadId) {
        ensureDatabase();
        // Removes every message of one thread. The conversation row and its msg_count are left as
        // they are.
        return db.delete("sms", "thread_id=?", new String[] { String.valueOf(threadId) });
    }

    public static int deleteConversation(int conversationId) {
        ensureDatabase();
        // Deletes only the conversation row. Its sms rows stay until deleteMessagesByThread
        // removes them.
        return db.delete("conversation", "_id=?", new String[] { String.valueOf(conversationId) });
    }

    public static int markThreadRead(int threadId) {
        ensureDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("read", 1);
        // Touches only unread rows, so the returned count is the number of messages that changed
        // from 0 to 1.
        return db.update("sms", contentValues, "thread_id=? and read=?", new String[] { String.valueOf(threadId), "0" });
    }

    /**
     * Returns column 0 (_id) of the last row of an unordered select. On an empty table moveToLast
     * fails, getInt throws, and the catch returns 0.
     */
    public static int getLastMessageId() {
        ensureDatabase();
        try {
            Cursor cursor = db.rawQuery("select * from sms", null);
            try {
                cursor.moveToLast();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        } catch (Exception exception) {
            return 0;
        }
    }

    public static int deleteMessagesAfter(int messageId) {
        ensureDatabase();
        // Removes every row whose _id is larger than the given one. Given an id from
        // getLastMessageId, that means every row inserted after it, because autoincrement ids only
        // grow.
        return db.delete("sms", "_id > ?", new String[] { String.valueOf(messageId) });
    }

    /**
     * Total number of sms rows, or 0 on an error.
     */
    public static int getMessageCount() {
        ensureDatabase();
        try {
            Cursor cursor = db.rawQuery("select count(*) from sms", null);
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * Returns null when no row has this id, when the query fails, or when readMessage fails.
     */
    public static MessageRecord getMessage(Context context, long messageId) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("sms", SMS_COLUMNS, "_id=?", new String[] { String.valueOf(messageId) }, null, null, null, null);
            return cursor.moveToFirst() ? readMessage(context, cursor) : null;
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public static ArrayList<MessageRecord> getMessagesByThread(Context context, int threadId) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            // Ordered by date, oldest first. An entry is null when readMessage fails for that row,
            // and the whole result is null if the query throws.
            cursor = db.query("sms", SMS_COLUMNS, "thread_id=?", new String[] { String.valueOf(threadId) }, null, null, "date", null);
            ArrayList<MessageRecord> messages = new ArrayList<>();
            while (cursor.moveToNext())
                messages.add(readMessage(context, cursor));
            return messages;
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns one page of a thread, newest first. Example: limit 20 with offset 40 gives the 41st
     * to 60th newest messages. Each entry also carries the contact name.
     */
    public static ArrayList<MessageRecord> getMessagesPage(Context context, int threadId, int limit, int offset) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM sms WHERE thread_id='" + threadId + "' ORDER BY date DESC LIMIT " + limit + " offset " + offset;
            cursor = db.rawQuery(sql, null);
            ArrayList<MessageRecord> messages = new ArrayList<>();
            while (cursor.moveToNext())
                messages.add(readDecryptedMessage(context, cursor));
            return messages;
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Reads fields by position in SMS_COLUMNS order and skips user_id at position 7. A failure
     * reading status defaults it to 0. Any other failure yields null.
     */
    private static MessageRecord readMessage(Context context, Cursor cursor) {
        try {
            long id = cursor.getLong(0);
            int threadId = cursor.getInt(1);
            String address = cursor.getString(2);
            long date = cursor.getLong(3);
            int read = cursor.getInt(4);
            int type = cursor.getInt(5);
            String body = cursor.getString(6);
            long encrypt = cursor.getLong(8);
            int dataType = cursor.getInt(9);
            int status;
            try {
                status = cursor.getInt(10);
            } catch (Exception exception) {
                exception.printStackTrace();
                status = 0;
            }
            // The key is loaded on both branches, although only the decrypt branch uses it.
            byte[] key = AppIdStore.loadAppId(context);
            // A body stored in plain text gets encrypted in the database and is returned unchanged
            if (encrypt == 0L) {
                updateBody(context, id, body);
            } else {
                body = CipherUtil.decrypt(key, body);
            }
            return new MessageRecord(id, threadId, address, date, read, type, body, encrypt, dataType, status);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same decoding as readMessage, but it also looks up a contact name for the address through
     * ContactHelper and passes it into the record.
     */
    private static MessageRecord readDecryptedMessage(Context context, Cursor cursor) {
        try {
            long id = cursor.getLong(0);
            int threadId = cursor.getInt(1);
            String address = cursor.getString(2);
            String contactName = ContactHelper.getContactName(context, address);
            long date = cursor.getLong(3);
            int read = cursor.getInt(4);
            int type = cursor.getInt(5);
            String body = cursor.getString(6);
            long encrypt = cursor.getLong(8);
            int dataType = cursor.getInt(9);
            int status;
            try {
                status = cursor.getInt(10);
            } catch (Exception exception) {
                exception.printStackTrace();
                status = 0;
            }
            if (encrypt == 0L) {
                updateBody(context, id, body);
            } else {
                body = CipherUtil.decrypt(AppIdStore.loadAppId(context), body);
            }
            return new MessageRecord(id, threadId, address, contactName, date, read, type, body, encrypt, dataType, status);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the newest message of the thread, decoded with its contact name, or null when the
     * thread is empty or the query fails.
     */
    public static MessageRecord getLatestMessage(Context context, int threadId) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM sms WHERE thread_id='" + threadId + "' ORDER BY date DESC";
            cursor = db.rawQuery(sql, null);
            return cursor.moveToFirst() ? readDecryptedMessage(context, cursor) : null;
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Inserts each readable row of the source cursor and returns how many inserts returned 0 or
     * more. That count includes rows skipped as duplicates, which return 0. An exception stops the
     * loop, but the count reached so far is still returned, and the source cursor is always closed
     * when it is not null.
     */
    public static int restoreMessages(Context context, Cursor sourceCursor) {
        int restoredCount = 0;
        if (sourceCursor != null) {
            ensureDatabase();
            try {
                while (sourceCursor.moveToNext()) {
                    MessageRecord record = readRestoredMessage(context, sourceCursor);
                    if (record != null) {
                        int threadId = getThreadIdForAddress(record.address);
                        // A thread id above 0 means an existing conversation is used. 0 or -1
                        // leads to a new conversation below.
                        if (threadId > 0) {
                            MessageRecord tempRecord = record;
                            // Restored messages are always stored as read (1), whatever their
                            // original read flag was.
                            long messageId = insertMessage(context, threadId, record.address, record.timestamp,
                                    1, tempRecord.messageType, record.body, record.userId,
                                    record.dataType, record.sendStatus);
                            if (messageId >= 0L) {
                                restoredCount++;
                            }
                        } else {
                            String snippet = record.body;
                            // Example: a 60-character body is cut to 55 characters plus "...",
                            // giving a 58-character plain snippet that insertConversationForUser
                            // then encrypts.
                            if (snippet.length() > 55) {
                                snippet = snippet.substring(0, 55);
                                snippet += "...";
                            }
                            long newConversationId = insertConversationForUser(context, snippet, record.userId);

                            MessageRecord tempRecord = record;
                            // If the conversation insert failed, -1 is passed as the thread id, so
                            // insertMessage stores the row under -1 and skips the msg_count
                            // increment.
                            long msgId = insertMessage(context, (int) newConversationId, record.address, record.timestamp,
                                    1, tempRecord.messageType, record.body, record.userId,
                                    record.dataType, record.sendStatus);

                            if (msgId >= 0L) {
                                restoredCount++;
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            sourceCursor.close();
        }
        return restoredCount;
    }

    /**
     * Decodes one source row in SMS_COLUMNS order, looks up its contact name and tries to decrypt
     * the body with the current key. Returns null and logs through BmsUtils when reading fails.
     */
    private static MessageRecord readRestoredMessage(Context context, Cursor cursor) {
        try {
            int id = cursor.getInt(0);
            String decryptedBody = "";
            int threadId = cursor.getInt(1);
            String address = cursor.getString(2);
            String contactName = ContactHelper.getContactName(context, address);
            long date = cursor.getLong(3);
            int read = cursor.getInt(4);
            int type = cursor.getInt(5);
            String body = cursor.getString(6);
            body.replaceAll("\n", "");
            int userId = cursor.getInt(7);
            int dataType = cursor.getInt(9);
            int status = 0;
            try {
                status = cursor.getInt(10);
            } catch (Exception exception) {
                BmsUtils.appendLog("Restore SMS :"+exception.getMessage());
                status = 0;
            }
            byte[] key = AppIdStore.loadAppId(context);
            try {
                // On failure the body is set to null so that the check below falls back to the
                // text as stored.
                decryptedBody = CipherUtil.decrypt(key, body);
            } catch (Exception exception) {
                exception.printStackTrace();
                decryptedBody = null;
            }
            // Bodies that cannot be decrypted are kept as read
            if (decryptedBody == null)
                decryptedBody = body;
            return new MessageRecord(id, threadId, address, contactName, date, read, type, decryptedBody, userId, dataType, status);
        } catch (Exception exception) {
            BmsUtils.appendLog("Restore SMS :"+exception.getMessage());
            return null;
        }
    }
}
