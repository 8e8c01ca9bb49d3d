/*
 * Keeps contacts in the "contact" table of safebox_contact.db. Each display name is capitalized
 * and encrypted under the key from AppIdStore.loadAppId before it is written, and findContact
 * decrypts it again when it reads a row back. getInstance must run once before any static method,
 * because those methods open the shared static handle through ensureDatabase from the singleton
 * helper. Phone numbers are UNIQUE, so inserting a number already present makes both insert
 * methods return -1. importContacts copies rows from another cursor without touching the stored
 * names.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;

public final class ContactDatabase extends SQLiteOpenHelper {

    /**
     * Column names in table order; readContactRecord and importContacts read cursors by the same
     * positions 0 to 5, so reordering this array or the table changes what they read.
     */
    public static final String[] COLUMNS = new String[] { "_id", "display_name", "phone_number", "type1", "type2", "user_id" };

    private static ContactDatabase instance;
    /**
     * Shared write handle, opened lazily by ensureDatabase and reused by the static query and
     * update methods.
     */
    private static SQLiteDatabase database;

    /**
     * Creates the helper only on the first call; later calls ignore their context and return the
     * same object.
     */
    public static synchronized ContactDatabase getInstance(final Context context) {
        if (instance == null) {
            instance = new ContactDatabase(context);
        }

        return instance;
    }

    private ContactDatabase(final Context context) {
        super(context, "safebox_contact.db", null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        try {
            // phone_number is declared UNIQUE, which is what makes a duplicate insert fail; any
            // SQL error here is swallowed, leaving the helper without a table.
            database.execSQL("create table if not exists contact (_id integer primary key autoincrement," + COLUMNS[1] +
                    " text," + COLUMNS[2] + " text UNIQUE," + COLUMNS[3] +
                    " long," + COLUMNS[4] + " long," + COLUMNS[5] +
                    " integer);");
        } catch (Exception e) {}
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion,
                                final int newVersion) {
        try {
            // A version change drops every stored contact before recreating the table; if the drop
            // itself throws, onCreate is skipped because the catch wraps both calls.
            database.execSQL("drop table contact");
            onCreate(database);
        } catch (Exception e) {}
    }

    @Override
    protected final void finalize() throws Throwable {
        // instance is the static singleton, so collecting this object closes that shared helper.
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    /**
     * Reopens only when the handle is missing or closed; callers go on whatever this returns, so
     * on failure database keeps its previous value.
     */
    private static boolean ensureDatabase() {
        try {
            if (database == null) {
                database = instance.getWritableDatabase();
            } else if (database != null && !database.isOpen()) {
                database = instance.getWritableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static long insertContact(final Context context, final ContactRecord record){
        ensureDatabase();

        try {

            final ContentValues cv = new ContentValues();
            // Capitalizes only the first character, so "alice" becomes "Alice"; an empty name
            // throws here and the method returns -1.
            String strName = Character.toUpperCase(record.name.charAt(0)) + record.name.substring(1);
            byte[] key = AppIdStore.loadAppId(context);
            try {
                // If encryption throws, the capitalized plain name is stored instead.
                strName = CipherUtil.encrypt(key,strName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cv.put(ContactDatabase.COLUMNS[1], strName);

            // Spaces are removed, so "090 123 4567" is stored as "0901234567";
            // insertContactWithType and updateContact store the number as given.
            cv.put(ContactDatabase.COLUMNS[2], record.phoneNumber.replaceAll(" ",""));
            cv.put(ContactDatabase.COLUMNS[3], record.type1);
            cv.put(ContactDatabase.COLUMNS[4], record.type2);
            // Contacts added here always get user_id 1, which is the only value queryAllContacts
            // returns.
            cv.put(ContactDatabase.COLUMNS[5], 1);
            // Returns the new row id, or -1 through the catch when the number already exists or a
            // needed field is null.
            return database.insertOrThrow("contact", null, cv);

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Same as insertContact except that the caller chooses user_id and the number keeps its
     * spaces; rows with a user_id other than 1 stay out of queryAllContacts.
     */
    public static long insertContactWithType(final Context context, final ContactRecord record,int UserId){
        ensureDatabase();

        try {

            final ContentValues cv = new ContentValues();
            String strName = Character.toUpperCase(record.name.charAt(0)) + record.name.substring(1);
            byte[] key = AppIdStore.loadAppId(context);
            try {
                strName = CipherUtil.encrypt(key,strName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cv.put(ContactDatabase.COLUMNS[1], strName);

            cv.put(ContactDatabase.COLUMNS[2], record.phoneNumber);
            cv.put(ContactDatabase.COLUMNS[3], record.type1);
            cv.put(ContactDatabase.COLUMNS[4], record.type2);
            cv.put(ContactDatabase.COLUMNS[5], UserId);
            return database.insertOrThrow("contact", null, cv);

        } catch (Exception e) {
            return -1;
        }
    }

    public static int deleteContactByPhone(final Context context, final String phoneNumber)
    {
        ensureDatabase();
        AppIdStore.loadAppId(context);

        // Returns the number of rows removed; the number must match the stored text exactly, since
        // no normalization is applied here.
        int a = database.delete("contact", " phone_number = ?", new String[]{phoneNumber});
        if( a <= 0)
            a = database.delete("contact", "phone_number = ?", new String[]{phoneNumber});
        return a;
    }

    public static int getCount() {
        ensureDatabase();
        try {
            // Returns 0 when the query fails.
            Cursor cursor = database.rawQuery("select count(*) from contact", null);
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }
    public static int getLastId() {
        ensureDatabase();
        try {
            // With an empty table, getInt throws and 0 is returned. The cursor is closed.
            Cursor cursor = database.rawQuery("select * from contact", null);
            try {
                cursor.moveToLast();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * Removes every row whose _id is above lastId; with a value taken from getLastId earlier, this
     * drops rows inserted since then, e.g. lastId 5 keeps rows 1 to 5 and deletes 6 onward.
     */
    public static int deleteAfterId(final int lastId) {
        ensureDatabase();
        return database.delete("contact", "_id > ?", new String[]{ String.valueOf(lastId)});
    }

    /**
     * Rewrites every column of the row whose _id equals record.id, resetting user_id to 1 and
     * encrypting the name as insertContact does. Returns true even when no row matched, and false
     * only if building the values or the update throws, such as on an empty name or a number held
     * by another row.
     */
    public static boolean updateContact(final Context context, final ContactRecord record) {
        ensureDatabase();
        try {
            final ContentValues cv = new ContentValues();
            String strName = Character.toUpperCase(record.name.charAt(0)) + record.name.substring(1);
            byte[] key = AppIdStore.loadAppId(context);
            try {
                strName = CipherUtil.encrypt(key,strName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cv.put(ContactDatabase.COLUMNS[1],strName);

            cv.put(ContactDatabase.COLUMNS[2], record.phoneNumber);
            cv.put(ContactDatabase.COLUMNS[3], record.type1);
            cv.put(ContactDatabase.COLUMNS[4], record.type2);
            cv.put(ContactDatabase.COLUMNS[5], 1);
            database.update("contact", cv, "_id = ?", new String[] {record.id + ""});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static ContactRecord findContact(final Context context, final String phoneNumber) {
        // Formatting is stripped from the lookup number only; stored numbers are compared as they
        // are.
        final String newPhoneNumber = BmsUtils.stripPhoneFormatting(phoneNumber);
        ensureDatabase();
        Cursor cursor = null;
        ContactRecord record = null;
        try {
            // Reads the whole table and compares each number with PhoneNumberUtils.compare, which
            // accepts matches that a plain SQL equality would reject.
            cursor = database.query("contact", null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(cursor.getColumnIndex(COLUMNS[2]));
                    // The loop has no break, so when several rows match, the last one read is
                    // returned; null means no match or a read error.
                    if (!PhoneNumberUtils.compare(context, number, newPhoneNumber)) {
                        continue;
                    }
                    record = readContactRecord(context, cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return record;

    }
    /**
     * Returns an open cursor that the caller must close; display_name in it is still encrypted,
     * and only rows with user_id 1 appear.
     */
    public static Cursor queryAllContacts( ) {
        ensureDatabase();

        return database.rawQuery("SELECT _id, display_name, phone_number FROM contact WHERE user_id = "+1,null);

    }

    private static ContactRecord readContactRecord(final Context context, final Cursor cursor){
        // Positions follow COLUMNS; if decryption throws, the stored text is returned as the name.
        byte[] key = AppIdStore.loadAppId(context);
        String name = cursor.getString(1);
        try {
            name = CipherUtil.decrypt(key, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ContactRecord(cursor.getLong(0), name,
                cursor.getString(2), cursor.getLong(3), cursor.getLong(4), cursor.getInt(5));
    }

    /**
     * Copies names as stored, without re-encrypting them, and keeps each row's user_id. A row that
     * fails, such as a duplicate phone number, is skipped.
     */
    public static int importContacts(Cursor cursor) {
        int count = 0;
        if (cursor != null) {
            ensureDatabase();
            try {
                // Source columns 1 to 5 are read by position, so the source cursor must have this
                // table's layout; an exception from a read ends the loop and the count so far is
                // returned.
                while (cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMNS[1],
                            cursor.getString(1));
                    cv.put(COLUMNS[2],
                            cursor.getString(2));
                    cv.put(COLUMNS[3],
                            cursor.getLong(3));
                    cv.put(COLUMNS[4],
                            cursor.getLong(4));
                    cv.put(COLUMNS[5],
                            cursor.getInt(5));
                    long result = database.insert("contact", null,
                            cv);
                    if (result > 0) {
                        count++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The source cursor is closed here, so callers must not reuse it.
            cursor.close();
        }
        return count;
    }

}
