/*
 * Keeps video records in a separate SQLite database, linking each stored file name to its original
 * name and folder together with the thumbnail path, taken time, size and duration. One shared
 * helper and a static handle serve the static methods, so getInstance must run first. When the
 * file is first created, onCreate stores the new handle and runs VideoBackupTask on the same
 * thread. insertFromCursor copies rows in bulk from another cursor that has the same column
 * layout.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class VideoDao extends SQLiteOpenHelper {
    /**
     * Column names of the video table in schema order. Index 2 holds the stored name that the
     * lookup and delete methods use as their key.
     */
    public static final String[] VIDEO_COLUMNS = {"_id", "oldname", "bkavname", "oldparent", "thumbpath", "takentime", "size", "duration", "user_id"};
    private static SQLiteDatabase db;
    private static VideoDao instance;

    public static synchronized VideoDao getInstance(Context context) {
        if (instance == null)
            instance = new VideoDao(context);
        return instance;
    }

    private VideoDao(Context context) {
        super(context, "video.db", null, 1);
        // Kept so that onCreate can pass a context to VideoBackupTask.
        this.context = context;
    }

    private final Context context;

    public final void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL("create table if not exists video (_id integer primary key autoincrement," + VIDEO_COLUMNS[1] + " text," + VIDEO_COLUMNS[2] + " text," + VIDEO_COLUMNS[3] + " text," + VIDEO_COLUMNS[4] + " text," + VIDEO_COLUMNS[5] + " long," + VIDEO_COLUMNS[6] + " text," + VIDEO_COLUMNS[7] + " text," + VIDEO_COLUMNS[8] + " integer);");
        } catch (Exception exception) {
        }
        // A new, empty video.db reads back the vault's copy (VideoDbCheckTask) through the handle being created.
        db = database;
        // The task runs synchronously inside getWritableDatabase. Because db already points at the
        // open handle, ensureDatabase calls made during the task reuse it instead of calling
        // getWritableDatabase recursively.
        new VideoBackupTask(context).run();
    }

    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            // Dropping the table discards every record. onCreate then recreates it and runs the
            // backup task again. An exception from the drop skips both steps.
            database.execSQL("drop table video");
            onCreate(database);
        } catch (Exception exception) {
        }
    }

    protected final void finalize() throws Throwable {
        if (instance != null)
            instance.close();
        super.finalize();
    }

    /**
     * Opens or reopens the shared handle. Returns false, leaving db unchanged, if getInstance has
     * not run or opening fails.
     */
    private static boolean ensureDatabase() {
        try {
            if (db == null || (db != null && !db.isOpen()))
                db = instance.getWritableDatabase();
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Deletes by the stored-name column and returns the number of rows removed. Exceptions
     * propagate to the caller.
     */
    public static int deleteByStoredName(VideoRecord videoRecord) {
        ensureDatabase();
        return db.delete("video", VIDEO_COLUMNS[2] + "=?", new String[] { videoRecord.storedName });
    }

    /**
     * user_id is not written here, so rows inserted this way keep NULL in that column, unlike rows
     * from insertFromCursor.
     */
    public static boolean insertVideo(VideoRecord videoRecord) {
        ensureDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(VIDEO_COLUMNS[1], videoRecord.oldName);
            contentValues.put(VIDEO_COLUMNS[2],videoRecord.storedName);
            contentValues.put(VIDEO_COLUMNS[3], videoRecord.oldParent);
            contentValues.put(VIDEO_COLUMNS[4], videoRecord.thumbPath);
            contentValues.put(VIDEO_COLUMNS[5], videoRecord.takenTime);
            contentValues.put(VIDEO_COLUMNS[6], videoRecord.size);
            contentValues.put(VIDEO_COLUMNS[7], videoRecord.duration);
            db.insertOrThrow("video", null, contentValues);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Reads the first row with this stored name. When none exists, moveToNext fails, the getString
     * call throws, and null is returned.
     */
    public static VideoRecord findByStoredName(String storedName) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("video", VIDEO_COLUMNS, "bkavname = ?", new String[] { storedName }, null, null, null, null);
            cursor.moveToNext();
            return new VideoRecord(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getLong(5),cursor.getString(6),cursor.getString(7));
        } catch (Exception exception) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Copies columns 1 to 7 by position and sets user_id to 1. An exception stops the copy, but
     * rows already inserted remain. The source cursor is closed afterwards.
     */
    public static void insertFromCursor(Cursor sourceCursor) {
        if (sourceCursor != null) {
            ensureDatabase();
            try {
                while (sourceCursor.moveToNext()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(VIDEO_COLUMNS[1], sourceCursor.getString(1));
                    contentValues.put(VIDEO_COLUMNS[2], sourceCursor.getString(2));
                    contentValues.put(VIDEO_COLUMNS[3], sourceCursor.getString(3));
                    contentValues.put(VIDEO_COLUMNS[4], sourceCursor.getString(4));
                    contentValues.put(VIDEO_COLUMNS[5], sourceCursor.getLong(5));
                    contentValues.put(VIDEO_COLUMNS[6], sourceCursor.getString(6));
                    contentValues.put(VIDEO_COLUMNS[7], sourceCursor.getString(7));
                    contentValues.put(VIDEO_COLUMNS[8], 1);
                    db.insertOrThrow("video", null, contentValues);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            sourceCursor.close();
        }
    }
}
