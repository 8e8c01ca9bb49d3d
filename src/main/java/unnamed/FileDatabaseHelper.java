/*
 * Keeps the index of hidden files in file.db. Each row holds the file's old name, stored name, old
 * parent, path, date and size as text, plus a user_id that every write sets to 1. Every static
 * accessor opens the shared static handle through the singleton, so getInstance must run first.
 * Rows are found and removed by stored name. When the database is first created, the table is
 * built and FileBackupTask runs on the calling thread.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public final class FileDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_FILE_NAME = "file.db";

	private static final String DATABASE_TABLE_NAME = "file";

	private static final int DATABASE_VERSION = 1;

	/**
	 * The positions matter: queryByStoredName and copyRows read cursor columns by these indices,
	 * which match the column order of the create statement in onCreate.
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

	private static FileDatabaseHelper instance;
	private static SQLiteDatabase database;

	private FileDatabaseHelper(Context context) {
		super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	private final Context context;

	public static synchronized FileDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FileDatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Every column except _id and user_id is text, so date and size are stored and read back
		// as strings.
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
		// A new, empty file.db reads back the vault's copy (FileDbCheckTask) through the handle being created.
		FileDatabaseHelper.database = database;
		// Because run() is called directly, the restore finishes inside onCreate, before
		// getWritableDatabase returns to its first caller.
		new FileBackupTask(context).run();
	}

	/**
	 * An upgrade drops the table, losing every row, then lets onCreate rebuild it and restore from
	 * the backup. Any exception ends the upgrade without a report.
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
	 * A handle is fetched through the singleton only when there is none or the previous one was
	 * closed. Any failure, including a missing instance, makes this return false.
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
	 * Returns false instead of throwing when the insert fails, for example on a null record.
	 * user_id is fixed at 1 so that queryByStoredName can find the row.
	 */
	public static boolean insertFile(FileRecord fileRecord) {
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
	 * Removes every row with this stored name, whatever its user_id, and returns the number of
	 * rows removed.
	 */
	public static int deleteByStoredName(String storedName) {
		openDatabase();
		return database.delete(DATABASE_TABLE_NAME, DATABASE_COLUMN_NAMES[2] + "=?", new String[] { storedName });
	}

	/**
	 * Builds a FileRecord from the first row that matches the stored name and has user_id 1. Any
	 * further matches are ignored, and _id is not copied.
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
					                  new String[] { storedName, "1" }, null, null, null,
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
	 * Appends every remaining row of the cursor, which must use this table's column layout, and
	 * forces user_id to 1. The inserts are not in a transaction, so the first failure stops the
	 * loop but keeps the earlier rows: with five rows and a failing fourth, three are added. The
	 * cursor is closed either way.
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
