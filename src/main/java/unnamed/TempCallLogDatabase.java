/*
 * Reads call entries from the "calllog" table of tmpCall.db, which has the same schema as the safe
 * call log. getInstance builds a new helper on every call and replaces the static one, and
 * ensureDatabase asks that helper for a writable handle each time, so getInstance must run before
 * getAllCalls. Unlike SafeCallLogDatabase, rows are read in the order of their named columns,
 * using the six-argument CallLogRecord constructor that includes user_id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class TempCallLogDatabase extends SQLiteOpenHelper {

    public static final String[] COLUMNS  = new String[] {"_id", "number", "date", "duration", "type", "call_new", "user_id" };

    private static TempCallLogDatabase instance;
    private static SQLiteDatabase database;

    public static synchronized TempCallLogDatabase getInstance(final Context context) {
        // Each call creates a fresh helper; the previous one is closed only by its own finalize.
        instance = new TempCallLogDatabase(context);
        return instance;
    }

    private TempCallLogDatabase(final Context context) {
        super(context, "tmpCall.db", null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        try {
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
            database.execSQL("drop table calllog");
            onCreate(database);
        } catch (Exception e) {}
    }

    @Override
    protected final void finalize() throws Throwable {
        close();
        super.finalize();
    }

    private static boolean ensureDatabase() {
        try {
                // No null or open check: a missing instance makes this return false and leaves
                // database unchanged.
                database = instance.getWritableDatabase();
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Returns every row in table order; a row that fails to read is added as null, and a query
     * error returns null.
     */
    public static ArrayList<CallLogRecord> getAllCalls() {

        ensureDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    "SELECT * FROM calllog", null);

            final ArrayList<CallLogRecord> files = new ArrayList<CallLogRecord>();

            while (cursor.moveToNext()) {
                final CallLogRecord fileItem = readCallRecord(cursor);
                files.add(fileItem);
            }
            return files;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * _id is skipped; columns 1 to 6 map to number, date, duration, type, call_new and user_id.
     */
    private static CallLogRecord readCallRecord(final Cursor cursor) {
        try {

            final String number = cursor.getString(1);
            final long date = cursor.getLong(2);
            final long duration = cursor.getLong(3);
            final long type = cursor.getLong(4);
            final long callNew = cursor.getLong(5);
            final int userId = cursor.getInt(6);
            return new CallLogRecord(number, date, duration, type, callNew, userId);
        } catch (Exception e) {
            return null;
        }
    }

}
