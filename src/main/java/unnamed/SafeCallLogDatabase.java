/*
 * Stores call entries in the "calllog" table of safebox_calllog.db and answers lookups by number,
 * most of them limited to rows with user_id 1. A number is matched both raw and in the form from
 * BmsUtils.normalizePhoneNumber. CallLogRecord fields are written and read by column position,
 * which does not follow the column names. getDistinctCalls adds contact names through
 * ContactDatabase, so getInstance also sets up that singleton. The "date" column is UNIQUE, so two
 * inserts with the same value there cannot both succeed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

public final class SafeCallLogDatabase extends SQLiteOpenHelper {

        /**
         * Same order as the table columns; readCallRecord relies on positions 0 to 5.
         */
        public static final String[] COLUMNS = new String[] { "_id", "number", "date", "duration", "type", "call_new", "user_id" };
        private static ContactDatabase contactDb;
        private static SQLiteDatabase database;
        private static SafeCallLogDatabase instance;

        public static synchronized SafeCallLogDatabase getInstance(final Context context) {
            if (instance == null) {
                instance = new SafeCallLogDatabase(context);
            }
            // Runs on every call, so ContactDatabase.findContact, used by getDistinctCalls, has
            // its helper even if nothing else created it.
            contactDb = ContactDatabase.getInstance(context);
            return instance;
        }

        private SafeCallLogDatabase(final Context context) {
            super(context, "safebox_calllog.db", null, 1);
        }

        @Override
        public final void onCreate(final SQLiteDatabase database) {
            try {
                // "date" is UNIQUE; any SQL error is swallowed, leaving no table.
                database.execSQL(
                        "create table if not exists calllog (_id integer primary key autoincrement," + COLUMNS[1] +
                                " text," + COLUMNS[2] + " long UNIQUE," + COLUMNS[3] +
                                " long," + COLUMNS[4] + " long," + COLUMNS[5] + " long," + COLUMNS[6] +
                                " integer);");
            } catch (Exception e) {}
        }

        @Override
        public final void onUpgrade(final SQLiteDatabase database, final int oldVersion,
                final int newVersion) {
            try {
                // A version change discards every stored call.
                database.execSQL("drop table calllog");
                onCreate(database);
            } catch (Exception e) {}
        }

        @Override
        protected final void finalize() throws Throwable {
            if (instance != null) {
                instance.close();
            }
            super.finalize();
        }

        /**
         * Reopens only when the handle is missing or closed; getInstance must have run first.
         */
        private static boolean ensureDatabase() {
            try {
                if (database == null) {
                    database = instance.getWritableDatabase();
                } else if (database != null && !database.isOpen()) {
                    database = instance.getWritableDatabase();
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        /**
         * CallLogRecord fields are stored by position: size goes to "date", date to "duration",
         * modified to "type", duration to "call_new". readCallRecord reads the columns back in the
         * same order, so both must change together.
         */
        public static long insertCall(final CallLogRecord fileItem, int callType){
            ensureDatabase();
            try {
                final ContentValues values = new ContentValues();
                values.put(SafeCallLogDatabase.COLUMNS[1], fileItem.name);
                values.put(SafeCallLogDatabase.COLUMNS[2], fileItem.size);
                values.put(SafeCallLogDatabase.COLUMNS[3], fileItem.date);
                values.put(SafeCallLogDatabase.COLUMNS[4], fileItem.modified);
                values.put(SafeCallLogDatabase.COLUMNS[5], fileItem.duration);
                // callType is stored in user_id, so the entry shows up in the user_id 1 queries
                // only when callType is 1. Returns the row id, or -1 on failure such as a repeated
                // size value, since size lands in the UNIQUE "date" column.
                values.put(SafeCallLogDatabase.COLUMNS[6], callType);
                return database.insertOrThrow("calllog", null, values);
            } catch (Exception e) {
                return -1;
            }
        }

    /**
     * Same positional mapping as insertCall, with user_id fixed at 1; a size already stored
     * returns -1.
     */
    public static long insertCallDetails(final String name, final long size, final long date, final long modified, final long duration){
        ensureDatabase();
        try {
            final ContentValues values = new ContentValues();
            values.put(SafeCallLogDatabase.COLUMNS[1], name);
            values.put(SafeCallLogDatabase.COLUMNS[2], size);
            values.put(SafeCallLogDatabase.COLUMNS[3], date);
            values.put(SafeCallLogDatabase.COLUMNS[4], modified);
            values.put(SafeCallLogDatabase.COLUMNS[5], duration);
            values.put(SafeCallLogDatabase.COLUMNS[6], 1);
            return database.insertOrThrow("calllog", null, values);
        } catch (Exception e) {
            return -1;
        }
    }

        /**
         * Deletes across all user_id values and returns the number of rows removed.
         */
        public static int deleteByNumber(final String path) {
            ensureDatabase();
            final String newPath = BmsUtils.normalizePhoneNumber(path);
            int v = database.delete("calllog", "number = ? or number = ?", new
                    String[] { path, newPath});
            if (v <= 0) {
                // The fallback runs only when nothing matched and the raw number is longer than 7
                // characters. It is a suffix match: if the normalized form were "0912345678", the
                // pattern "%912345678" would also remove "+84912345678" and any other number
                // ending in those digits.
                if (path.length() > 7) {
                    // fall back to matching the number without its first character
                    v = database.delete("calllog", "number like ?", new String[] { "%"
                            + newPath.substring(1) });
                }
            }
            return v;
        }

        public static int getCount() {
            ensureDatabase();
            try {
                // The cursor is closed before returning.
                Cursor cursor = database.rawQuery("select count(*) from calllog", null);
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

        /**
         * Returns the _id of the last row the cursor yields, or 0 when the table is empty or the
         * query fails; deleteAfterId then drops rows added after that point.
         */
        public static int getLastId() {
            ensureDatabase();
            try {
                Cursor cursor = database.rawQuery("select * from calllog", null);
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
         * Example: lastId 10 deletes rows 11 and up; returns the count removed.
         */
        public static int deleteAfterId(final int lastId) {
            ensureDatabase();
            return database.delete("calllog", "_id > ?", new String[] { String.valueOf(lastId) });
        }

        /**
         * Counts calls for one number among user_id 1 rows; 0 on error.
         */
        public static int countByNumber(String phoneNumber) {
            ensureDatabase();
            final String newPath = BmsUtils.normalizePhoneNumber(phoneNumber);
            try {
                // The two number matches are grouped, so the user_id filter applies to both.
                // The bind order is the normalized number first, then the raw one.
                Cursor cursor = database.rawQuery("select count(*) from calllog where "
                        + "(number = ?"
                        + " or number = ?)"
                        + " and user_id = " + 1, new String[] { newPath, phoneNumber });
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

        /**
         * Counts distinct numbers among user_id 1 rows, since the inner query yields one row per
         * number: three calls from one number and one from another give 2.
         */
        public static int countGroupedByNumber() {
            ensureDatabase();
            try {
                Cursor cursor = database
                        .rawQuery(
                                "select count(*) from "
                                        + "(SELECT _id, number, max(date) as date, duration, type, call_new FROM calllog "
                                        + "WHERE user_id = " + 1 + " GROUP by number order by date desc) as tmp", null);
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

        /**
         * call_new is where insertCall puts CallLogRecord.duration, and readCallRecord returns it
         * as duration, so this zeroes that value. Only exact number matches are changed, across
         * all user_id values, and true is returned even if nothing matched.
         */
        public static boolean resetNewFlag(String number) {
            ensureDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put(COLUMNS[5], 0);
                database.update("calllog", values, "number = ?",
                        new String[] { number });
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Pages of 12, newest first by the "date" column. offset counts rows, not pages: offset 24
         * returns rows 25 to 36. Returns null on error.
         */
        public static ArrayList<CallLogRecord> getCallsByNumber(String phoneNumber, int offset)
        {
            ensureDatabase();
            final String newPath = BmsUtils.normalizePhoneNumber(phoneNumber);
            Cursor cursor = null;
            try
            {
                // As in countByNumber, the user_id condition applies to both OR terms.
                String qStr = "SELECT * FROM calllog WHERE (number = ?"
                        + " or number = ?)"
                        + " AND user_id = " + 1 + " ORDER BY date DESC LIMIT " + "12 offset " + offset;

                cursor = database.rawQuery(qStr, new String[] { newPath, phoneNumber });
                ArrayList<CallLogRecord> result = new ArrayList<CallLogRecord>();
                while (cursor.moveToNext())
                {
                    CallLogRecord item = readCallRecord(cursor);
                    result.add(item);
                }
                return result;
            } catch (Exception e)
            {
                return null;
            } finally
            {
                if (cursor != null)
                    cursor.close();
            }
        }

        /**
         * Returns 0 when the query yields no row and -1 on error, so getDistinctCalls can set
         * flags to -1.
         */
        private static int countCallsForNumber(String number)
        {
            ensureDatabase();
            final String callNumber = BmsUtils.normalizePhoneNumber(number);
            Cursor cursor = null;
            try
            {
                String countStr = "SELECT count(*) FROM" + "(SELECT _id FROM calllog WHERE (number = ?"
                        + " or number = ?)" + " and user_id = " + 1 + ") as tmp";
                cursor = database.rawQuery(countStr, new String[] { callNumber, number });

                if (cursor.moveToFirst())
                {
                    return cursor.getInt(0);
                } else
                    return 0;
            } catch (Exception e)
            {
                return -1;
            } finally
            {
                if (cursor != null)
                    cursor.close();
            }
        }

        /**
         * Returns one entry per number among user_id 1 rows, newest first, with path set to the
         * matching contact's name or else the number, and flags set to that number's call count.
         */
        public static ArrayList<CallLogRecord> getDistinctCalls(
                final Context context) {
            ensureDatabase();
            Cursor cursor = null;
            try {
                // The inner GROUP BY with max(date) relies on SQLite taking the other bare columns
                // from the row holding the maximum, so each group shows its latest call.
                cursor = database
                        .rawQuery(
                                "SELECT * FROM"
                                        + "(SELECT _id, number, max(date) as date, duration, type, call_new"
                                        + " FROM calllog WHERE user_id = " + 1 + " GROUP by number order by date desc) as tmp"
                                        + " order by date desc", null);

                ArrayList<CallLogRecord> result = new ArrayList<CallLogRecord>();
                while (cursor.moveToNext()) {
                    final CallLogRecord item = readCallRecord(cursor);
                    // Each row costs a full scan of the contact table in findContact plus one
                    // count query.
                    final ContactRecord contactInfo = ContactDatabase.findContact(context,
                            item.name);
                    item.flags = countCallsForNumber(item.name);
                    if (contactInfo != null) {
                        item.path = contactInfo.name;
                    } else {
                        item.path = item.name;
                    }
                    // Numbers that differ in text but that PhoneNumberUtils.compare treats as
                    // equal keep only the first, which is the newer given the sort. A null record
                    // from readCallRecord makes item.name throw, and the whole method returns
                    // null.
                    boolean found = false;
                    for (final CallLogRecord call : result) {
                        if (PhoneNumberUtils.compare(call.name, item.name)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        result.add(item);
                    }
                }

                return result;
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Returns every column of all matching user_id 1 rows, unsorted and without paging; null
         * on error.
         */
        public static ArrayList<CallLogRecord> queryCallsByNumber(String number) {
            final String newPath = BmsUtils.normalizePhoneNumber(number);
            ensureDatabase();
            Cursor cursor = null;
            try {
                // The number matches are grouped, so user_id = '1' restricts both of them.
                cursor = database
                        .query("calllog", COLUMNS,
                                "(number = ? or number = ?) " + "and user_id = ?",
                                new String[] { newPath, number, 1 + "" },
                                null, null, null, null);

                ArrayList<CallLogRecord> result = new ArrayList<CallLogRecord>();

                while (cursor.moveToNext()) {
                    CallLogRecord fileItem = readCallRecord(cursor);
                    result.add(fileItem);
                }
                return result;
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Builds a CallLogRecord from columns 0 to 5, in the positional layout written by insertCall.
         * Returns null on a read error, and callers add that null to their lists unchanged.
         */
        private static CallLogRecord readCallRecord(final Cursor cursor) {
            try {
                final long id = cursor.getLong(0);
                final String number = cursor.getString(1);
                final long size = cursor.getLong(2);
                final long date = cursor.getLong(3);
                final long modified = cursor.getLong(4);
                final long duration = cursor.getLong(5);
                return new CallLogRecord(id, number, size, date, modified, duration);
            } catch (Exception e) {
                return null;
            }
        }

    /**
     * Source columns 1 to 5 are copied by position, so the source must share this layout, and
     * user_id is forced to 1. An exception from a read ends the loop and the count so far is
     * returned.
     */
    public static int importCalls(Cursor cursor) {
        int count = 0;
        if (cursor == null) {
            return count;
        }
        ensureDatabase();
        try {
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put(COLUMNS[1],
                        cursor.getString(1));
                values.put(COLUMNS[2],
                        cursor.getLong(2));
                values.put(COLUMNS[3],
                        cursor.getLong(3));
                values.put(COLUMNS[4], cursor.getLong(4));
                values.put(COLUMNS[5],
                        cursor.getLong(5));
                values.put(COLUMNS[6],
                        1);

                // A failed insert, such as a duplicate "date" value, returns -1 and only that
                // row is skipped.
                long result = database.insert("calllog", null,
                        values);
                if (result > 0) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The source cursor is closed here whenever it was not null.
        cursor.close();
        return count;
    }

}
