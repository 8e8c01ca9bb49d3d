/*
 * Keeps a local SQLite table of blocked items and maps its rows to DiaryEntry objects. One helper
 * is shared through DiaryDatabaseHolder, and openDatabase caches its writable database in a static
 * field that every static query and delete here uses, so openDatabase must succeed before any of
 * them is called. The columns array fixes both the table's column order and the cursor indexes
 * readEntry reads, so the two must change together.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class PrivateDiaryDatabase extends SQLiteOpenHelper {
    public static Context appContext;
    private static SQLiteDatabase database;
    // Must be declared before createTableSql, which reads it during static initialization.
    public static final String[] columns = {"_id", "itemTypeBlocked", "thread_id", "address", "date", "body", "blocktype"};
    /**
     * Columns 1 to 6 follow _id in array order; the UNIQUE clause over type, address, date and
     * body with ON CONFLICT REPLACE makes a second insert of the same four values replace the old
     * row instead of failing.
     */
    private static final String createTableSql = new StringBuilder().append("create table if not exists PrivateDiaryTable (_id integer primary key autoincrement,").append(columns[1]).append(" integer,").append(columns[2]).append(" integer,").append(columns[3]).append(" text,").append(columns[4]).append(" integer,").append(columns[5]).append(" text,").append(columns[6]).append(" integer,UNIQUE (").append(columns[1]).append(", ").append(columns[3]).append(", ").append(columns[4]).append(", ").append(columns[5]).append(") ON CONFLICT REPLACE);").toString();
    /**
     * Passing the application context keeps the helper from holding a shorter-lived context; the
     * file is PrivateDiaryDatabase.db at schema version 1.
     */
    PrivateDiaryDatabase(Context context) {
        super(context.getApplicationContext(), "PrivateDiaryDatabase.db", null, 1);
    }
    PrivateDiaryDatabase(Context c, byte b) {
        this(c);
    }
    public static PrivateDiaryDatabase getInstance() {
        return DiaryDatabaseHolder.INSTANCE;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    /**
     * Any version change drops the table and recreates it empty, so stored rows are not carried
     * over.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        db.execSQL("drop table PrivateDiaryTable");
        onCreate(db);
    }
    /**
     * Opens through the shared holder instance, not necessarily this object, and reopens when the
     * cached database was closed; any exception returns false and leaves the static field as it
     * was.
     */
    public final boolean openDatabase() {
        synchronized (this) {
            try {
                if ((database == null) || (!database.isOpen())) {
                    database = DiaryDatabaseHolder.INSTANCE.getWritableDatabase();
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
    @Override
    protected final void finalize()
            throws Throwable {
        if (DiaryDatabaseHolder.INSTANCE != null) {
            DiaryDatabaseHolder.INSTANCE.close();
        }
        super.finalize();
    }
    /**
     * Returns 0 when the cursor has no first row; the finally block closes the cursor on both
     * return and exception.
     */
    public static int getCount() {
        Cursor c = null;
        try {
            int count = 0;
            c = database.rawQuery("SELECT COUNT(1) FROM PrivateDiaryTable", null);
            if ((c != null) && (c.moveToFirst())) {
                count = c.getInt(0);
            }
            return count;
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
    }
    /**
     * An id of -1 means the row id is unknown, so the entry is matched by the same four columns
     * that form the unique key, which lets at most one row match.
     */
    public static int deleteEntry(DiaryEntry entry) {
        if (entry.id != -1L) {
            return database.delete("PrivateDiaryTable", new StringBuilder().append(columns[0]).append("=?").toString(), new String[] {String.valueOf(entry.id)});
        }
        String where = new StringBuilder().append(columns[1]).append(" = ? and ").append(columns[3]).append(" = ? and ").append(columns[4]).append(" = ? and ").append(columns[5]).append(" = ?").toString();

        String[] whereArgs = new String[4];
        whereArgs[0] = String.valueOf(entry.itemType);
        whereArgs[1] = entry.address;
        whereArgs[2] = String.valueOf(entry.date);
        whereArgs[3] = entry.body;
        return database.delete("PrivateDiaryTable", where, whereArgs);
    }
    public static int deleteAll() {
        return database.delete("PrivateDiaryTable", null, null);
    }
    /**
     * Returns rows in ascending _id order, or null rather than an empty list when the table is
     * empty or the query throws; the catch nulls the cursor so finally does not close it twice.
     */
    public static ArrayList<DiaryEntry> getAllEntries() {
        ArrayList<DiaryEntry> entries = null;
        Cursor c = null;
        try {
            c = database.query("PrivateDiaryTable", null, null, null, null, null, new StringBuilder().append(columns[0]).append(" ASC").toString(), null);
            if ((c != null) && (c.getCount() > 0)) {
                entries = new ArrayList<DiaryEntry>();
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    entries.add(readEntry(c));
                }
            }
        } catch (Exception e) {
            if (c != null) {
                c.close();
                c = null;
            }
            entries = null;
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
        return entries;
    }
    /**
     * The limit "startIndex, count" is SQLite's offset-then-count form, so 10, 5 skips ten rows
     * and returns up to five; with no ORDER BY the order is SQLite's own, and the backward loop
     * reverses it in the list.
     */
    public static ArrayList<DiaryEntry> getEntriesRange(int startIndex, int count) {
        ArrayList<DiaryEntry> entries = null;
        Cursor c = null;
        try {
            c = database.query("PrivateDiaryTable", null, null, null, null, null, null, new StringBuilder().append(startIndex).append(", ").append(count).toString());
            if ((c != null) && (c.getCount() > 0)) {
                entries = new ArrayList<DiaryEntry>();
                for (c.moveToLast(); !c.isBeforeFirst(); c.moveToPrevious()) {
                    entries.add(readEntry(c));
                }
            }
        } catch (Exception e) {
            if (c != null) {
                c.close();
                c = null;
            }
            entries = null;
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
        return entries;
    }
    /**
     * Reads each column by its index in the columns array, which works because the full-row
     * queries return columns in table order; a null cursor yields null.
     */
    private static DiaryEntry readEntry(Cursor cursor) {
        DiaryEntry entry;
        if (cursor != null) {
            DiaryEntryBuilder b = new DiaryEntryBuilder(cursor.getInt(1), cursor.getString(3), cursor.getLong(4));
            b.body = cursor.getString(5);
            b.blockType = cursor.getInt(6);
            b.threadId = cursor.getLong(2);
            b.id = cursor.getLong(0);
            entry = b.build();
        } else {
            entry = null;
        }
        return entry;
    }
}
