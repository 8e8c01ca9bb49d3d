/*
 * Looks up white or black list flags for apps, matched by package name and signing signature, and
 * for directories, matched by exact path. Both static lookups query the database returned by
 * AntivirusScanner.openAssetDatabase for the stored application context. They close the cursor and
 * that database when a cursor was obtained. getInstance must run once first, because it is the
 * only place appContext is set. Each lookup returns -1 when nothing matches or an error is caught.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WhiteBlackListDb extends SQLiteOpenHelper
{
    static SQLiteDatabase database;
    static WhiteBlackListDb instance;
    public static final String[] APP_COLUMNS = new String[] {
            "_id", "package_name", "sign", "flag"
    };
    public static final String[] DIRECTORY_COLUMNS = new String[] {
            "_id", "path", "flag"
    };

    /**
     * Static and set only by the constructor, so it keeps the context passed to the first
     * getInstance call.
     */
    private static Context appContext;
    private WhiteBlackListDb(Context context)
    {
        super(context, "wblist2014", null, 1);
        appContext = context;
    }

    public static synchronized WhiteBlackListDb getInstance(Context ctx)
    {
        if (instance == null)
            instance = new WhiteBlackListDb(ctx);
        return instance;
    }

    // Returns 0 as soon as a matching signature row has flag 0, 1 if a matching row has flag 1, else -1.
    public static int getAppFlagBySign(String pkgName, String[] signatures)
    {
        Cursor cursor = null;
        int flag = -1;
        String sign = null;

        try {
            // The shared database field is replaced by whatever openAssetDatabase returns for the
            // current one; null skips the query and yields -1.
            if ((database = AntivirusScanner.openAssetDatabase(appContext, "WBdat", database)) != null) {
                cursor = database.query(
                        "tbl_whiteblack_2014",
                        APP_COLUMNS,
                        "package_name = ?",
                        new String[] {
                                pkgName
                        },
                        null, null, null);
                if (cursor != null &&
                        cursor.getCount() > 0) {
                    String[] candidates;
                    int count;
                    int index;
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        sign = cursor.getString(cursor
                                .getColumnIndex("sign"));
                        // A match with flag 1 only ends the signature scan for this row, so later
                        // rows are still checked. With rows (A,1) then (B,0) and signatures {A,B},
                        // the first row sets 1 and the second returns 0; {C} leaves -1. Other flag
                        // values are ignored. A null signatures array throws, is caught, and the
                        // current flag is returned.
                        candidates = signatures; count = candidates.length; for (index = 0; index < count; index++) {
                            String s = candidates[index];
                            if (!s.equals(sign))
                                continue;

                            if (cursor.getInt(cursor
                                    .getColumnIndex("flag")) == 0) {
                                return 0;
                            }
                            if (cursor.getInt(cursor
                                    .getColumnIndex("flag")) != 1)
                                continue;

                            flag = 1;
                            break;
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleanup, including closing the database, runs only when a cursor was obtained.
            if (cursor != null) {
                if (cursor != null)
                    cursor.close();
                if (database != null)
                    database.close();
            }
        }
        return flag;
    }

    public static int getDirectoryFlag(String dir)
    {
        Cursor cursor = null;
        int flag = -1;
        // Trimmed before the try, so a null dir throws to the caller instead of yielding -1.
        // Matching is otherwise exact, so /sdcard/x and /sdcard/x/ differ.
        dir = dir.trim();
        try {
            if ((database = AntivirusScanner.openAssetDatabase(appContext, "WBdat", database)) != null) {
                cursor = database.query(
                        "tbl_whiteblack_directory",
                        DIRECTORY_COLUMNS,
                        "path = ?",
                        new String[] {
                                dir
                        },
                        null, null, null);
                if (cursor != null &&
                        cursor.getCount() > 0 &&
                        cursor.moveToFirst()) {
                    // Only the first matching row's flag is used, and whatever value is stored
                    // there is returned as is.
                    return cursor.getInt(cursor
                            .getColumnIndex("flag"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                if (cursor != null)
                    cursor.close();
                if (database != null)
                    database.close();
            }
        }
        return flag;
    }

    @Override
    protected final void finalize() throws Throwable
    {
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

}
