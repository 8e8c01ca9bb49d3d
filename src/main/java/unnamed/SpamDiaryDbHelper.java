/*
 * Stores diary entries of blocked items in one SQLite table and reads them back as DiaryEntry
 * objects. Instance open() fills a static database handle from the helper in DbHolder, and every
 * static query, count and delete uses that handle, so open() must succeed before them. Inserts are
 * serialized on the helper and drop repeats of the same item type, address and body within 15
 * seconds, while the table's unique key replaces exact duplicates.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class SpamDiaryDbHelper extends SQLiteOpenHelper {
    /**
     * Column order here matches the indices readEntry uses, from _id at 0 to blocktype at 6.
     */
    public static final String[] columns = {"_id", "itemTypeBlocked", "thread_id", "address", "date", "body", "blocktype"};
    /**
     * A row with the same item type, address, date and body as an existing one replaces it instead
     * of failing, so the old row and its _id are lost.
     */
    private static final String createTableSql = "create table if not exists SpamDiaryTable (_id integer primary key autoincrement," +
            columns[1] + " integer," +
            columns[2] + " integer," +
            columns[3] + " text," +
            columns[4] + " integer," +
            columns[5] + " text," +
            columns[6] + " integer," +
            "UNIQUE (" +
            columns[1] + ", " + columns[3] + ", " + columns[4] + ", " + columns[5] +
            ") ON CONFLICT REPLACE);";

    /**
     * Static, so one handle is shared by all helper instances and the static methods.
     */
    private static SQLiteDatabase database;

    /**
     * The byte argument is unused; DbHolder builds its helper through this constructor.
     */
    SpamDiaryDbHelper(Context context, byte ignored) {
        this(context);
    }

    SpamDiaryDbHelper(Context context) {
        super(context, "SpamDiaryDatabase.db", null, 1);
    }

    /**
     * Each call builds a new helper and replaces the shared one in DbHolder, which open() then
     * uses.
     */
    public static SpamDiaryDbHelper getInstance(Context context) {
        DbHolder.instance = new SpamDiaryDbHelper(context);
        return DbHolder.instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table SpamDiaryTable");
        onCreate(db);
    }

    /**
     * Reopens only when the handle is missing or closed, and reports false instead of throwing
     * when the database cannot be opened.
     */
    public final boolean open() {
        try {
            synchronized (this) {
                if (database == null || !database.isOpen()) {
                    database = DbHolder.instance.getWritableDatabase();
                }
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Only the shared helper closes the shared database: a replaced helper being collected must
     * not close it under the newer one that is using it.
     */
    @Override
    protected final void finalize() throws Throwable {
        if (DbHolder.instance == this) {
            DbHolder.instance.close();
        }
        super.finalize();
    }

    /**
     * Returns 0 when the query fails or yields no row.
     */
    public static int countEntries() {
        Cursor cursor = null;
        int result = 0;
        try {
            cursor = database.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable", null);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns the new row id, or -1 when the entry is null or a repeat. A repeat is a stored row
     * with the same item type, address and body whose date is less than 15000 ms before this one:
     * with the newest match at 1000000, an entry at 1010000 (gap 10000) is skipped and one at
     * 1016000 (gap 16000) is inserted. An entry dated before the match also counts as a repeat,
     * since its gap is negative. A failing insert throws from insertOrThrow.
     */
    public final long insertEntry(DiaryEntry entry) {
        synchronized (this) {
            long result = -1;
            boolean skipInsert = false;
            if (entry != null) {
                DiaryEntry prev = findEntry(entry.itemType, entry.address, entry.body);
                int diffMs = 15000; // 15s
                if (prev != null && entry.date - prev.date < diffMs) {
                    skipInsert = true;
                }
            }

            if(entry != null && !skipInsert) {
                ContentValues values = new ContentValues();
                values.put(columns[1], entry.itemType);
                values.put(columns[2], entry.threadId);
                values.put(columns[3], entry.address);
                values.put(columns[4], entry.date);
                values.put(columns[5], entry.body);
                values.put(columns[6], entry.blockType);
                result = database.insertOrThrow("SpamDiaryTable", null, values);
            }

            return result;
        }
    }

    /**
     * Deletes by _id when the entry has one (any id other than -1), else by the four columns of
     * the unique key; returns the number of rows deleted.
     */
    public static int deleteEntry(DiaryEntry entry) {
        if(entry.id != -1) {
            return database.delete("SpamDiaryTable", columns[0] + "=?",
                    new String[] {String.valueOf(entry.id)});
        }
        return database.delete("SpamDiaryTable", columns[1] + " = ? and " +
                        columns[3] + " = ? and " +
                        columns[4] + " = ? and " +
                        columns[5] + " = ?",
                new String[] {
                        String.valueOf(entry.itemType),
                        entry.address,
                        String.valueOf(entry.date),
                        entry.body
                });
    }

    /**
     * Removes every row of the diary table.
     */
    public static int deleteAll() {
        return database.delete("SpamDiaryTable",null, null);
    }

    /**
     * Returns the most recent matching row, or null when there is none or when the query fails.
     */
    private static DiaryEntry findEntry(int itemType, String address, String body) {
        DiaryEntry entry = null;
        Cursor cursor = null;
        try {
            // Distinct query for the newest match: ordered by date descending with limit 1.
            cursor = database.query(true, "SpamDiaryTable", null, columns[1] + " = ? and " +
                            columns[3] + " = ? and " +
                            columns[5] + " = ?",
                    new String[]{String.valueOf(itemType), address, body}, null, null, columns[4] + " DESC", "1");
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                entry = readEntry(cursor);
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return entry;
    }

    /**
     * Returns entries in _id order, or null rather than an empty list when the table is empty or
     * the query fails.
     */
    public static ArrayList<DiaryEntry> getAllEntries() {
        ArrayList<DiaryEntry> entries = null;
        Cursor cursor = null;
        try {
            cursor = database.query("SpamDiaryTable", null, null, null,
                    null, null, "_id ASC", null);
            if (cursor != null && cursor.getCount() > 0) {
                entries = new ArrayList<DiaryEntry>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DiaryEntry entry = readEntry(cursor);
                    entries.add(entry);
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return entries;
    }

    /**
     * The limit string uses SQLite's "offset, count" form, so offset 20 and limit 10 select rows
     * 21 to 30 of the query result; they are then added from the last row back, so the list is
     * reversed. Returns null when there are no rows or the query fails.
     */
    public static ArrayList<DiaryEntry> getEntriesPage(int offset, int limit) {
        ArrayList<DiaryEntry> entries = null;
        Cursor cursor = null;
        try {
            cursor = database.query("SpamDiaryTable", null, null, null,
                    null, null, null, offset + ", " + limit);
            if (cursor != null && cursor.getCount() > 0) {
                entries = new ArrayList<DiaryEntry>();
                cursor.moveToLast();
                while (!cursor.isBeforeFirst()) {
                    entries.add(readEntry(cursor));
                    cursor.moveToPrevious();
                }
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return entries;
    }

    /**
     * Reads the current row by column index as laid out in columns; returns null only for a null
     * cursor.
     */
    private static DiaryEntry readEntry(Cursor cursor) {
        if(cursor != null) {
            DiaryEntryBuilder builder = new DiaryEntryBuilder(
                    cursor.getInt(1),
                    cursor.getString(3),
                    cursor.getLong(4)
            );
            builder.body = cursor.getString(5);
            builder.blockType = cursor.getInt(6);
            builder.threadId = cursor.getLong(2);
            builder.id = cursor.getLong(0);
            return builder.build();
        }
        return null;
    }

    /**
     * Counts item-type-3 rows whose date lies within dateStart and dateEnd, both ends included
     * since BETWEEN is inclusive; query errors are not caught here.
     */
    public static int countType3(long dateStart, long dateEnd) {
        Cursor cursor = null;
        int result = 0;
        try {
            cursor = database.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable WHERE " +
                  columns[1] + " = ? and " +
                  columns[4] + " BETWEEN ? and ?",
                  new String[] {"3", String.valueOf(dateStart), String.valueOf(dateEnd)});
            if (cursor != null) {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same count as countType3, for item type 4.
     */
    public static int countType4(long dateStart, long dateEnd) {
        Cursor cursor = null;
        int result = 0;
        try {
            cursor = database.rawQuery("SELECT COUNT(1) FROM SpamDiaryTable WHERE " +
                            columns[1] + " = ? and " +
                            columns[4] + " BETWEEN ? and ?",
                    new String[] {"4", String.valueOf(dateStart), String.valueOf(dateEnd)});
            if (cursor != null) {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
