/*
 * Keeps the ignore list in one SQLite table, with one row per ignored package or file holding its
 * path, type and malware type. A synchronized singleton helper must be created through getInstance
 * first. Every static operation goes through openDatabase, which opens the shared writable
 * connection from that instance and keeps it in a static field. Add, remove, lookup and list calls
 * then work on that one connection, catch their own exceptions and signal failure by false or a
 * null cursor.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class IgnoreListDb extends SQLiteOpenHelper
{
    private static IgnoreListDb instance;
    private static SQLiteDatabase database;
    private String createTableSql;
    /**
     * Index 1 is what package lookups match on and index 2 is what path lookups match on.
     */
    public static final String[] COLUMNS = new String[] {
            "_id", "pkg_name", "path", "type", "maltype"
    };

    private IgnoreListDb(Context context)
    {
        // Database version 1; raising it triggers onUpgrade, which drops and recreates the table
        // and loses every entry.
        super(context, "ignoreapps.db", null, 1);
        createTableSql = "CREATE TABLE IF NOT EXISTS tbl_ignore(" +
                COLUMNS[0] + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMNS[1] + " TEXT," +
                COLUMNS[2] + " TEXT," +
                COLUMNS[3] + " INT," +
                COLUMNS[4] + " INT);";
    }

    @Override
    protected final void finalize() throws Throwable
    {
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    public static synchronized IgnoreListDb getInstance(Context ctx)
    {
        if (instance == null)
            instance = new IgnoreListDb(ctx);
        return instance;
    }

    private static boolean openDatabase()
    {
        try {
            // Opens a connection only when there is none yet or the last one was closed. If
            // getInstance has never run, instance is null, the call throws here and false is
            // returned.
            if (database == null || database != null && !database.isOpen())
            {
                database = instance.getWritableDatabase();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        try {
            db.execSQL(createTableSql);
        } catch (Exception err) {
            err.printStackTrace();
            BmsUtils.appendBmsLog("Error when was onCreating ignore DB: "
                    + err.toString());
        }
    }

    public static boolean addIgnoreEntry(String pkg, String path, int type, int maltype)
    {
        // Check database.
        try
        {
            if (openDatabase())
            {
                ContentValues cv = new ContentValues();
                cv.put(COLUMNS[1], pkg);
                cv.put(COLUMNS[2], path);
                cv.put(COLUMNS[3], type);
                cv.put(COLUMNS[4], maltype);
                // The row id returned by insert is not checked, so true means the insert ran on an
                // open database.
                database.insert("tbl_ignore", null, cv);
                return true;
            }
        }
        catch (Exception e)
        {

        }
        return false;
    }

    public static boolean removeByPackage(String pkg)
    {
        boolean removed = false;
        try {
            if (openDatabase()) {
                // Deletes every row with this package name; true is returned once the delete runs,
                // even if no row matched.
                database.delete(
                        "tbl_ignore", COLUMNS[1] + "=?", new String[] {
                                pkg
                        });
                removed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return removed;
    }

    public static boolean removeByPath(String path)
    {
        boolean removed = false;
        try {
            if (openDatabase()) {
                database.delete(
                        "tbl_ignore", COLUMNS[2] + "=?", new String[] {
                                path
                        });
                removed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return removed;
    }

    public static boolean isIgnored(String pathOrPack, String virusPath, int type) {
        Cursor cursor = null;
        try {
            if (openDatabase()) {
                // Empty arguments answer false; a null one throws, is caught, and also gives
                // false.
                if (pathOrPack.isEmpty() || virusPath.isEmpty()) {
                    return false;
                }
                // Apps match on package name alone, so virusPath only has to be non-empty; files
                // must match both package and path.
                if (type == 2) { // is App
                    cursor = database.query(
                            "tbl_ignore",
                            COLUMNS,
                            new StringBuilder(COLUMNS[1]).append(" = ?").toString(),
                            new String[]{pathOrPack},
                            null,
                            null,
                            null
                    );
                } else {
                    // Query directly from database.
                    cursor = database.query(
                            "tbl_ignore",
                            COLUMNS,
                            new StringBuilder(COLUMNS[1]).append(" = ? and ")
                                    .append(COLUMNS[2]).append(" = ?")
                                    .toString(), new String[] {
                                    pathOrPack, virusPath
                            }, null, null, null);
                }
                if (cursor != null && cursor.getCount() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
        finally {
            // Runs on every exit, including the early returns, so the cursor is closed before the
            // result reaches the caller.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public static Cursor queryAll()
    {
        Cursor cursor = null;
        try {
            if (openDatabase()) {
                // Rows come ordered by _id, which is insertion order. The caller owns the returned
                // cursor and must close it, and gets null if the database could not be opened.
                cursor = database.query(
                        "tbl_ignore", COLUMNS, null, null, null,
                        null, COLUMNS[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer)
    {
        try {
            // This is a plain drop without IF EXISTS: if the table is missing, the statement
            // throws, the error is logged and onCreate is skipped.
            db.execSQL("drop table tbl_ignore");
            onCreate(db);
        } catch (Exception err) {
            err.printStackTrace();
            BmsUtils.appendBmsLog("Error when was onUpgrading ignore DB: "
                    + err.toString());
        }
    }
}
