/*
 * Keeps the index of hidden folders in folder.db, with the same layout as file.db: a table named
 * file holding old name, stored name, old parent, path, date and size as text, and a user_id set
 * to 1 on every write. The static accessors share one handle opened through the singleton, so
 * getInstance must be called first. Rows are found and deleted by stored name. Creating the
 * database builds the table and runs FolderBackupTask synchronously to refill it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public final class FolderDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_FILE_NAME = "folder.db";

	private static final String DATABASE_TABLE_NAME = "file";

	private static final int DATABASE_VERSION = 1;

	/**
	 * queryByStoredName and copyRows read cursor columns by these indices, which line up with the
	 * column order of the create statement.
	 */
	public static final String[] DATABASE_COLUMN_NAMES = {
		"_id",
		"oldname",
		"bkavname",
		"oldparent",
		"path",
		"date",
		"size",
		"user_id"
	};

	private static FolderDatabaseHelper instance;
	private static SQLiteDatabase database;

	private FolderDatabaseHelper(Context context) {
		super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	private final Context context;

	public static synchronized FolderDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FolderDatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Every column except _id and user_id is text, so date and size go in and come out as
		// strings.
		String sqlCommand = "create table if not exists "
			+ DATABASE_TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " integer primary key autoincrement,"
			+ DATABASE_COLUMN_NAMES[1]
			+ " text,"
			+ DATABASE_COLUMN_NAMES[2]
			+ " text,"
			+ DATABASE_COLUMN_NAMES[3]
			+ " text,"
			+ DATABASE_COLUMN_NAMES[4]
			+ " text,"
			+ DATABASE_COLUMN_NAMES[5]
			+ " text,"
			+ DATABASE_COLUMN_NAMES[6]
			+ " text,"
			+ DATABASE_COLUMN_NAMES[7]
			+ " integer);";
		database.execSQL(sqlCommand);
		// A new, empty folder.db reads back the vault's copy (FolderDbCheckTask) through the handle being created.
		FolderDatabaseHelper.database = database;
		// run() is called directly, so the restore completes inside onCreate before the new
		// database reaches its first caller.
		new FolderBackupTask(context).run();
	}

	/**
	 * Dropping the table discards every folder row, and onCreate then recreates it and restores
	 * from the backup. Any exception aborts the upgrade silently.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
		int newVersion) {
		String sqlCommand;
		try {
			sqlCommand = "drop table " + DATABASE_TABLE_NAME;
			database.execSQL(sqlCommand);
			onCreate(database);
		}
		catch (Exception e) {
			return;
		}

	}

	@Override
	protected void finalize() throws Throwable {
		if (instance != null) {
			instance.close();
		}
		super.finalize();
	}

	/**
	 * A new handle is fetched only when there is none or the old one was closed. Any failure,
	 * including a missing singleton, makes this return false.
	 */
	private static boolean openDatabase() {
		try {
			if (database == null || (database != null && !database.isOpen())) {
				database = instance.getWritableDatabase();
			}
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Takes a FileRecord that describes a folder. It returns false when anything in the insert
	 * throws, a null record included.
	 */
	public static boolean insertFolder(FileRecord fileRecord) {
		boolean ok = true;
		openDatabase();
		ContentValues values;
		try {
			values = new ContentValues();
			values.put(DATABASE_COLUMN_NAMES[1], fileRecord.oldName);
			values.put(DATABASE_COLUMN_NAMES[2], fileRecord.storedName);
			values.put(DATABASE_COLUMN_NAMES[3], fileRecord.oldParent);
			values.put(DATABASE_COLUMN_NAMES[4], fileRecord.path);
			values.put(DATABASE_COLUMN_NAMES[5], fileRecord.date);
			values.put(DATABASE_COLUMN_NAMES[6], fileRecord.size);
			values.put(DATABASE_COLUMN_NAMES[7], 1);

			database.insertOrThrow(DATABASE_TABLE_NAME, null, values);
		}
		catch (Exception e) {
			ok = false;
		}
		return ok;
	}

	/**
	 * Deletes all rows with this stored name, of any user_id, and returns the count.
	 */
	public static int deleteByStoredName(String storedName) {
		openDatabase();
		return database.delete(DATABASE_TABLE_NAME, DATABASE_COLUMN_NAMES[2] + "=?", new String[] { storedName });
	}

	/**
	 * Returns the first row that matches the stored name with user_id 1, as a FileRecord without
	 * its _id. Other matching rows are ignored.
	 */
	public static FileRecord queryByStoredName(String storedName) {
		Cursor cur = null;
		FileRecord fileRecord = new FileRecord();
		FileRecord result = null;
		openDatabase();
		try {
			cur =
				database.query(DATABASE_TABLE_NAME, null,
					                  DATABASE_COLUMN_NAMES[2] + " = ? AND " + DATABASE_COLUMN_NAMES[7] + " =? ",
					                  new String[] {storedName, "1"}, null, null, null,
					                  null);
			if (cur != null) {
				// reading without a row throws, which makes the lookup return null
				cur.moveToNext();
				fileRecord.oldName = cur.getString(1);
				fileRecord.storedName = cur.getString(2);
				fileRecord.oldParent = cur.getString(3);
				fileRecord.path = cur.getString(4);
				fileRecord.date = cur.getString(5);
				fileRecord.size = cur.getString(6);
			}
			result = fileRecord;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cur != null) {
				cur.close();
			}
		}
		return result;
	}

	/**
	 * Copies every remaining cursor row, which must share this column layout, with user_id forced
	 * to 1. A failed insert halts the loop, but the earlier rows stay: with four rows and a
	 * failing third, two are added. The cursor is closed afterwards.
	 */
	public static void copyRows(Cursor cursor) {
		if (cursor == null) {
			return;
		}
		openDatabase();
		try {
			ContentValues values;
			while (cursor.moveToNext()) {
				values = new ContentValues();
				values.put(DATABASE_COLUMN_NAMES[1], cursor.getString(1));
				values.put(DATABASE_COLUMN_NAMES[2], cursor.getString(2));
				values.put(DATABASE_COLUMN_NAMES[3], cursor.getString(3));
				values.put(DATABASE_COLUMN_NAMES[4], cursor.getString(4));
				values.put(DATABASE_COLUMN_NAMES[5], cursor.getString(5));
				values.put(DATABASE_COLUMN_NAMES[6], cursor.getString(6));
				values.put(DATABASE_COLUMN_NAMES[7], 1);

				database.insertOrThrow(DATABASE_TABLE_NAME, null, values);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		cursor.close();
	}

}
