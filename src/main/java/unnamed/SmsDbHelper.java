/*
 * Opens a named SQLite backup file holding conversation and sms tables and turns its sms rows into
 * MessageRecord objects, decrypting each body with the AppIdStore key and looking up a contact
 * name for each address. getInstance must run with the file name before getConversations or
 * getAllSms; both reopen the static database handle through the static instance, which each
 * getInstance call replaces. getConversations returns an open cursor that the caller must close.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SmsDbHelper extends SQLiteOpenHelper {
    /**
     * dbName chooses the file, so the same class can open different backup files.
     */
    private SmsDbHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    public static final String[] conversationColumns = {"_id", "msg_count", "snippet", "user_id"};
    /**
     * readSms reads by these positions, using every index except 8, encrypt.
     */
    public static final String[] smsColumns = {"_id", "thread_id", "address", "date", "read", "type", "body", "user_id", "encrypt", "data_type", "status"};

    private static SmsDbHelper instance = null;

    public synchronized static SmsDbHelper getInstance(Context context, String backupName) {
        instance = new SmsDbHelper(context, backupName);
        return instance;
    }

    private static boolean openDatabase() {
        try {
            // Fetched again on every query from the current instance, so queries follow the file
            // given to the latest getInstance call.
            database = instance.getWritableDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        try {
            String tmpStr = "create table if not exists conversation (_id integer primary key autoincrement,";
            final String tmpSym2 = " integer,";
            database.execSQL(tmpStr + conversationColumns[1] + tmpSym2 + conversationColumns[2] + " text," + conversationColumns[3] + " integer);");
            final String tmpStr2 = " long,";
            // By position, address and body are text, date and encrypt long, the other columns
            // integer.
            database.execSQL("create table if not exists sms (_id integer primary key autoincrement," + smsColumns[1] + tmpSym2 + smsColumns[2] + " text," + smsColumns[3] + tmpStr2 + smsColumns[4] + tmpSym2 + smsColumns[5] + tmpSym2 + smsColumns[6] + " text," + smsColumns[7] + tmpSym2 + smsColumns[8] + tmpStr2 + smsColumns[9] + tmpSym2 + smsColumns[10] + " integer);");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        try {
            database.execSQL("drop table conversation");
            database.execSQL("drop table sms");
            onCreate(database);
        } catch (Exception e) {
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        super.close();
        super.finalize();
    }

    @Override
    public final void close() {
        // Closes only the shared static handle and skips super.close().
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    private static SQLiteDatabase database = null;

    public static Cursor getConversations() {
        openDatabase();
        return database.rawQuery("SELECT * FROM conversation;", null);
    }

    public static ArrayList<MessageRecord> getAllSms(Context context) {
        Cursor cursor = null;
        try {
            openDatabase();
            cursor = database.rawQuery("SELECT * FROM sms", null);
            ArrayList<MessageRecord> messages = new ArrayList<MessageRecord>();
            // Rows readSms cannot parse are skipped instead of ending the loop.
            while (cursor.moveToNext()) {
                MessageRecord record = readSms(context, cursor);
                if (record != null) {
                    messages.add(record);
                }
            }
            return messages;
        } catch (Exception e) {
            // A failure opening the file or running the query gives null rather than a list.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static MessageRecord readSms(Context context, Cursor cursor) {
        try {
            int id = cursor.getInt(0);
            int threadId = cursor.getInt(1);
            String address = cursor.getString(2);
            // The name lookup runs once per row through ContactHelper.
            String displayName = ContactHelper.getContactName(context, address);
            long timestamp = cursor.getLong(3);
            int read = cursor.getInt(4);
            int type = cursor.getInt(5);
            String body = cursor.getString(6);
            body.replaceAll("\n", "");
            int userId = cursor.getInt(7);
            int dataType = cursor.getInt(9);
            int status = 0;
            try {
                // Read in its own try so that a failure on column 10 is only logged and status
                // stays 0.
                status = cursor.getInt(10);
            } catch (Exception e) {
                BmsUtils.appendLog("Restore SMS :" + e.getMessage());

            }
            byte[] key = AppIdStore.loadAppId(context);
            String decryptedBody = "";
            try {
                decryptedBody = CipherUtil.decrypt(key, body);
            } catch (Exception e) {
                decryptedBody = null;
                e.printStackTrace();
            }
            // If decryption throws or returns null, the stored body is used as is.
            if (decryptedBody == null) {
                decryptedBody = body;
            }
            return new MessageRecord(id, threadId, address, displayName, timestamp, read, type, decryptedBody, userId, dataType, status);
        } catch (Exception e) {
            // Logs and returns null, which getAllSms drops.
            BmsUtils.appendLog("Restore SMS :" + e.getMessage());
            return null;
        }

    }
}
