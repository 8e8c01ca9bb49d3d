package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WhiteListDbHelper extends SQLiteOpenHelper {

    /**
     * Database instance name.
     */
    private static final String WLDatabase = "applist.db";

    /**
     * Database version.
     */
    private static final int WLVersion = 1;

    /**
     * Public helper constructor.
     *
     * @param context
     *      helper context
     */
    public WhiteListDbHelper(Context context) {
        // A null cursor factory makes the helper use the default cursor; version 1 is the schema
        // onCreate builds.
        super(context, WLDatabase, null, WLVersion);
    }

    /**
     * WhiteList table scheme.
     *
     * @param db
     *       database instance
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or uniqueness constraint, so the same package and id pair can be stored more than
        // once.
        db.execSQL("CREATE TABLE WhiteList(AppList_PackageName TEXT , AppList_NotificationId INTEGER)");
    }

    /**
     * Upgrade database
     *
     * @param db instance
     * @param oldVersion current version
     * @param newVersion next version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored row is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS WhiteList");
        onCreate(db);
    }
}
