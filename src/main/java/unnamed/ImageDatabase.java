/*
 * Records images held in the app's store in the "image" table of image.db: the original name and
 * parent folder, the stored name in bkavname, a thumbnail path, the taken time and a phone number.
 * Rows are found, updated and deleted by the stored name. Version 2 adds the phoneNo column, which
 * onCreate also creates, so new and upgraded files share one layout. getInstance must be called
 * before the static methods, which share one lazily opened handle.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ImageDatabase extends SQLiteOpenHelper {

    /**
     * phoneNo is not in this array, so it is written by name and read back at index 7, after
     * user_id.
     */
    public static final String[] COLUMNS = new String[]{"_id", "oldname", "bkavname", "oldparent", "thumbpath", "takentime", "user_id"};

	private static ImageDatabase instance;
    private static SQLiteDatabase database;

    public static synchronized ImageDatabase getInstance(final Context context) {
    	if (instance == null) {
        	instance = new ImageDatabase(context);
        }
        return instance;
    }
    
	private ImageDatabase(final Context context) {
		super(context, "image.db", null, 2);
		// Kept so onCreate can hand it to ImageBackupTask.
		this.context = context;
	}

	private final Context context;

	@Override
	public final void onCreate(final SQLiteDatabase database) {
		try {
			database.execSQL("create table if not exists image (_id integer primary key autoincrement," + COLUMNS[1] + " text," + COLUMNS[2] + " text,"
                    + COLUMNS[3] + " text," + COLUMNS[4] + " text," + COLUMNS[5]  + " long," + COLUMNS[6]+ " integer,phoneNo text);");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new, empty image.db reads back the vault's copy (ImageDbCheckTask) through the handle being created.
		ImageDatabase.database = database;
		// run() is called directly, so the task completes on this thread inside onCreate. Setting
		// the static handle first lets any static method of this class called during the task use
		// it, instead of reopening the helper, which SQLiteOpenHelper rejects as a recursive call.
		new ImageBackupTask(context).run();
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
		try {
			// Upgrading from version 1 only adds phoneNo; existing rows keep a null phoneNo, which
			// readImageRecord turns into "".
			database.execSQL("ALTER TABLE image ADD COLUMN phoneNo string;");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void finalize() throws Throwable {
		if (instance != null) {
			instance.close();
		}
		super.finalize();
	}
    /**
     * Opens only when the handle is missing or closed, so during onCreate the handle set there is
     * kept.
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
     * user_id is not set, so rows added here keep a null user_id, while importImages sets it to 1.
     * Returns false on any failure.
     */
    public static boolean insertImage(final ImageRecord record){
        ensureDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(ImageDatabase.COLUMNS[1], record.oldName);
            cv.put(ImageDatabase.COLUMNS[2], record.storedName);
            cv.put(ImageDatabase.COLUMNS[3], record.oldParent);
            cv.put(ImageDatabase.COLUMNS[4], record.thumbPath);
            cv.put(ImageDatabase.COLUMNS[5], record.takenTime);
            cv.put("phoneNo", record.phoneNo);
            database.insertOrThrow("image", null, cv);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public static int deleteImage (ImageRecord record) {
        ensureDatabase();
        // Returns how many rows had this stored name.
        return database.delete("image", COLUMNS[2] + "=?", new String[]{ record.storedName });
    }
    /**
     * Replaces every column of rows whose stored name equals path, including the stored name
     * itself, so a rename passes the old name as path and the new one in record. Returns true even
     * when no row matched.
     */
    public static boolean updateImage (String path, ImageRecord record) {
        ensureDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(ImageDatabase.COLUMNS[1], record.oldName);
            cv.put(ImageDatabase.COLUMNS[2], record.storedName);
            cv.put(ImageDatabase.COLUMNS[3], record.oldParent);
            cv.put(ImageDatabase.COLUMNS[4], record.thumbPath);
            cv.put(ImageDatabase.COLUMNS[5], record.takenTime);
            cv.put("phoneNo",record.phoneNo);
            database.update("image",cv,ImageDatabase.COLUMNS[2] + " = ?",new String[]{ path });
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public static ImageRecord getImageByName(final String path) {
        ensureDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("image", COLUMNS, "bkavname = ?", new String[]{path},
                    null, null, null, null);
            // With no match, moveToNext leaves the cursor before the first row, the read throws
            // and null is returned.
            cursor.moveToNext();
            return readImageRecord(cursor);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    private static ImageRecord readImageRecord(final Cursor cursor) {
        String phoneNo=null;
        try
        {
            phoneNo = cursor.getString(7);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // A missing or null phoneNo becomes "", so callers never get null there.
        if (phoneNo == null)
            phoneNo = "";
        return new ImageRecord(cursor.getString(1),cursor.getString(2),
                cursor.getString(3), cursor.getString(4) ,cursor.getLong(5),phoneNo);
    }

    /**
     * Copies source columns 1 to 5 and 7 by position and sets user_id to 1. insertOrThrow makes
     * the first rejected row end the whole import, and rows inserted before it stay.
     */
    public static void importImages(Cursor cursor) {
        if (cursor != null) {
            ensureDatabase();
            try {
                while (cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    cv.put(ImageDatabase.COLUMNS[1],
                            cursor.getString(1));
                    cv.put(ImageDatabase.COLUMNS[2],
                            cursor.getString(2));
                    cv.put(ImageDatabase.COLUMNS[3],
                            cursor.getString(3));
                    cv.put(ImageDatabase.COLUMNS[4],
                            cursor.getString(4));
                    cv.put(ImageDatabase.COLUMNS[5],
                            cursor.getLong(5));
                    cv.put("phoneNo",
                            cursor.getString(7));
                    cv.put("user_id",
                            1);
                    database.insertOrThrow("image", null, cv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.close();
        }
    }
}
