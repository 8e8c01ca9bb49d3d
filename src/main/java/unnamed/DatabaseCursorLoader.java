package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads every row of one table of a database file given by its path (a safe-box backup copy).
 */
public final class DatabaseCursorLoader extends SQLiteOpenHelper {
    private final String table;

    public DatabaseCursorLoader(Context context, String path, String table, int version) {
        super(context, path, null, version);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final Cursor query() {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }
}
