/*
 * Defines two tables in a separate SQLite database, user with a unique hash column and login_log,
 * and hands out one shared helper for them. No queries are run here.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String[] LOGIN_LOG_COLUMNS = {"_id", "time", "pass", "image_path"};
    /**
     * Column names of the user table. Index 1 is declared UNIQUE, so two rows cannot hold the same
     * value there.
     */
    public static final String[] USER_COLUMNS = {"_id", "user_hashpass", "user_hashkey"};
    private static DatabaseHelper instance;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context);
        return instance;
    }

    private DatabaseHelper(Context context) {
        // Version 1. A higher version makes onUpgrade drop and recreate both tables, which
        // discards their rows.
        super(context, "safebox_user.db", null, 1);
    }

    public final void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL("create table if not exists user (_id integer primary key autoincrement," + USER_COLUMNS[1] + " text UNIQUE," + USER_COLUMNS[2] + " text);");
            database.execSQL("create table if not exists login_log (_id integer primary key autoincrement," + LOGIN_LOG_COLUMNS[1] + " text," + LOGIN_LOG_COLUMNS[2] + " text," + LOGIN_LOG_COLUMNS[3] + " text);");
        } catch (Exception exception) {
        }
    }

    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            // An exception from either drop skips onCreate, because both drops share one try
            // block.
            database.execSQL("drop table user");
            database.execSQL("drop table login_log");
            onCreate(database);
        } catch (Exception exception) {
        }
    }

    protected final void finalize() throws Throwable {
        if (instance != null)
            instance.close();
        super.finalize();
    }
}
