/*
 * Stores the set of locked apps in lockapp.db. Each package name has one row, kept unique by the
 * table, and a note column holds the lock type as text. getInstance must be called before the
 * static accessors, which share one handle opened through the singleton. Lookups by package report
 * membership, the lock type, or a full AppInfo3 with label and icon from the PackageManager. Rows
 * whose package no longer resolves are deleted as they are read. On first creation,
 * LockAppBackupTask refills the table from the backup.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.provider.BaseColumns;

import java.util.ArrayList;

public final class LockAppDatabaseHelper extends SQLiteOpenHelper {
	private static LockAppDatabaseHelper instance;

	private static SQLiteDatabase database;

	private static final int DATABASE_VERSION = 1; // Phiên bản

	private static final String DATABASE_FILE_NAME = "lockapp.db"; // Tên file

	private static final String DATABASE_TABLE_NAME = "lockapp";// Tên bảng dữ
																// liệu
	private final static String[] DATABASE_COLUMN_NAMES = new String[] {
		"_id", "package_name", "note" };

	public static synchronized LockAppDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new LockAppDatabaseHelper(context);
		}
		return instance;
	}

	private LockAppDatabaseHelper(Context context) {
		super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	private final Context context;

	@Override
	public void onCreate(SQLiteDatabase database) {
		// If the table cannot be created, onCreate returns before the backup restore runs.
		try {
			database.execSQL("create table if not exists "
				+ DATABASE_TABLE_NAME + " ("
				+ BaseColumns._ID + " integer primary key autoincrement,"
				+ DATABASE_COLUMN_NAMES[1] + " text UNIQUE,"
				+ DATABASE_COLUMN_NAMES[2] + " text );");

		}
		catch (Exception e) {
			return;
		}
		// A new, empty lockapp.db reads back the vault's copy (LockAppDbCheckTask) through the handle being created.
		LockAppDatabaseHelper.database = database;
		new LockAppBackupTask(context).run();
	}

	// open database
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

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
		int newVersion) {
		try {
			database.execSQL("drop table " + DATABASE_TABLE_NAME);
			onCreate(database);
		}
		catch (Exception e) {
			e.printStackTrace();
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
	 * New rows start with note "0". Returns the new row id, or -1 on failure, which includes a
	 * package that already has a row, since package_name is UNIQUE.
	 */
	public static long insertApp(AppInfo3 appinfo) {
		openDatabase();
		ContentValues values;
		try {
			values = new ContentValues();
			values.put(DATABASE_COLUMN_NAMES[1], appinfo.packageName);
			values.put(DATABASE_COLUMN_NAMES[2], "0");
			return database.insertOrThrow(DATABASE_TABLE_NAME, null, values);
		}
		catch (Exception e) {
			return -1;
		}

	}

	/**
	 * Counts the rows for the package and reports true only when the count is above zero; any
	 * error reports false.
	 */
	public static boolean containsPackage(String pkg) {
		openDatabase();
		boolean re = false;
		try {
			String sql = "select count(*) from " + DATABASE_TABLE_NAME
				+ " where " + DATABASE_COLUMN_NAMES[1] + " = ?";
			Cursor cursor = database.rawQuery(sql, new String[] { pkg });
			if (cursor != null) {
				re = cursor.moveToFirst() && cursor.getInt(0) > 0;
				cursor.close();
			}
		}
		catch (Exception e) {
		}
		return re;
	}

	/**
	 * Writes locktype as text into note. The result is the number of rows updated, despite the
	 * variable name: 0 when the package has no row, or -1 if the update throws.
	 */
	public static long updateApp(AppInfo3 appinfo, int locktype) {
		openDatabase();
		ContentValues values;
		long id = -1;
		try {
			values = new ContentValues();
			values.put(DATABASE_COLUMN_NAMES[1], appinfo.packageName);
			values.put(DATABASE_COLUMN_NAMES[2], Integer.toString(locktype));
			id =
				database.update(DATABASE_TABLE_NAME, values,
					DATABASE_COLUMN_NAMES[1] + "=?",
					new String[] { String.valueOf(appinfo.packageName) });
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Parses note back into an int. Returns 0 when the package has no row or the note is not a
	 * number: note "2" gives 2, and a null note gives 0.
	 */
	public static int getLockType(String pkg) {
		int locktype = 0;
		Cursor cursor = null;
		openDatabase();
		try {
			cursor =
				database.query(DATABASE_TABLE_NAME, null,
					DATABASE_COLUMN_NAMES[1] + " = ?", new String[] { pkg },
					null, null, null, null);
			if (cursor.moveToFirst()) {
				locktype = Integer.parseInt(cursor.getString(2));
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return locktype;
	}

	public static int deleteApp(long id) {
		openDatabase();
		return database.delete(DATABASE_TABLE_NAME, BaseColumns._ID + "=?",
			new String[] { String.valueOf(id) });
	}

	/**
	 * Builds the list from every row through readApp and getSection, skipping the rows that
	 * readApp rejects. Any exception returns the items gathered so far.
	 */
	public static ArrayList<AppItem> getAllApps(Context ctx) {
		Cursor cursor = null;
		openDatabase();
		ArrayList<AppItem> ret = new ArrayList<AppItem>();
		try {
			cursor =
				database.query(DATABASE_TABLE_NAME, DATABASE_COLUMN_NAMES,
					null, null, null, null, null, null);
			PackageManager pm = ctx.getPackageManager();
			while (cursor.moveToNext()) {
				AppInfo3 info = readApp(pm, cursor);
				if (info != null) {
					AppItem section = info.getSection();
					ret.add(section);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ret;
	}

	/**
	 * Returns package names only, skipping null or empty ones, and never consults the
	 * PackageManager.
	 */
	public static ArrayList<String> getLockedPackages() {
		Cursor cursor = null;
		openDatabase();
		ArrayList<String> ret = new ArrayList<String>();
		try {
			cursor =
				database.query(DATABASE_TABLE_NAME, DATABASE_COLUMN_NAMES,
					null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				if (cursor != null) {
					String pkg = cursor.getString(1);
					if (pkg != null && pkg.length() > 0) {
						ret.add(pkg);
					}
				}
			}
		}
		catch (Exception e) {
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ret;
	}

	/**
	 * Returns null when no row matches or anything throws. The finally block closes the cursor on
	 * every path, including the early return.
	 */
	public static AppInfo3 getApp(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		openDatabase();
		Cursor c = null;
		try {
			c =
				database.query(DATABASE_TABLE_NAME, DATABASE_COLUMN_NAMES,
					DATABASE_COLUMN_NAMES[1] + " = ?",
					new String[] { packageName }, null, null, null,
					null);
			if (c.moveToFirst()) {
				return readApp(pm, c);
			}
			return null;
		}
		catch (Exception ex) {
			return null;
		}
		finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * A row counts as locked whatever its note holds, so an app inserted with note "0" still
	 * reports true.
	 */
	public static boolean isLocked(String packageName) {
		openDatabase();
		Cursor c = null;
		boolean re = false;
		try {
			c =
				database.query(DATABASE_TABLE_NAME, DATABASE_COLUMN_NAMES,
					DATABASE_COLUMN_NAMES[1] + " = ?",
					new String[] { packageName }, null, null, null,
					null);
			if (c != null && c.moveToFirst()) {
				re = true;
			}
			return re;
		}
		catch (Exception ex) {
			return re;
		}
		finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Deletes the row and returns null when AppLockHelper.getAppInfo returns null for the package.
	 * The label's first character is upper-cased, so "camera" becomes "Camera"; an empty label
	 * throws at charAt and also yields null.
	 */
	private static AppInfo3 readApp(PackageManager pm, Cursor cursor) {
		try {
			long id = cursor.getLong(0);
			String packageName = cursor.getString(1);
			ApplicationInfo ai =
				AppLockHelper.getAppInfo(pm, packageName);
			if (ai == null) {
				deleteApp(id);
				return null;
			}
			String note = cursor.getString(2);
			String appName = ai.loadLabel(pm).toString();
			char fristChar = appName.charAt(0);
			fristChar = Character.toUpperCase(fristChar);
			appName = fristChar + appName.substring(1);
			Drawable appIcon = ai.loadIcon(pm);
			AppInfo3 app =
				new AppInfo3(id, appName, packageName, appIcon, note);
			return app;
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * True as soon as the table holds any row; errors count as empty.
	 */
	public static boolean hasAnyApp() {
		openDatabase();
		Cursor c = null;
		boolean re = false;
		try {
			c = database.rawQuery("select * from " + DATABASE_TABLE_NAME, null);
			if (c != null && c.moveToFirst()) {
				re = true;
			}
		}

		catch (Exception ex) {
		}
		finally {
			if (c != null) {
				c.close();
			}
		}
		return re;
	}

	/**
	 * Copies the package name and note from each cursor row. The count is stored only after the
	 * whole loop succeeds, so a single failed insert such as a duplicate package returns 0 while
	 * the earlier rows stay. For example, three rows with a duplicate third insert two and return
	 * 0.
	 */
	public static int importApps(Cursor cursor) {
		int imported = 0;
		if (cursor != null) {
			openDatabase();
			try {
				ContentValues values;
				int n = 0;
				while (cursor.moveToNext()) {
					values = new ContentValues();
					values.put(DATABASE_COLUMN_NAMES[1], cursor.getString(1));
					values.put(DATABASE_COLUMN_NAMES[2], cursor.getString(2));
					database.insertOrThrow(DATABASE_TABLE_NAME, null, values);
					++n;
				}
				imported = n;
			}
			catch (Exception e) {
				e.printStackTrace();

			}
			cursor.close();
		}
		return imported;
	}

}
