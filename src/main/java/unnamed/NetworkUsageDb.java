/*
 * Keeps per-app traffic counters in the SQLite table networkusage, using one static helper and a
 * static database handle that every method reopens through ensureOpen. getInstance must run first:
 * it creates the helper and, whenever the table is empty, seeds one row for each untrusted app
 * that requests INTERNET. update, delete and per-package count all select rows by package name.
 * findAlertEntry picks a row whose mobile total has passed the next threshold for its level, and
 * then raises the stored level of every row over a threshold.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

public final class NetworkUsageDb extends SQLiteOpenHelper {

	private static SQLiteDatabase database;
	/**
	 * readRow reads by position, so this order must match the constructor arguments of
	 * DataUsageEntry.
	 */
	public static final String[] COLUMNS = new String[]{ "_id", "uid", "prevTx", "prevRx", "now3GTx", "now3GRx", "nowWifiTx", "nowWifiRx", "packagename", "level" };
	/**
	 * The computed total is mobile send plus receive only, and it drives the sort order and every
	 * threshold.
	 */
	public static final String[] COLUMNS_WITH_TOTAL = new String[]{ "_id", "uid", "prevTx", "prevRx", "now3GTx", "now3GRx", "nowWifiTx", "nowWifiRx", "packagename", "level", "now3GTx + now3GRx AS total" };
	private static NetworkUsageDb instance;

	private NetworkUsageDb(Context appContext) { super(appContext, "network_usage_update.db", null, 1); }

	public static synchronized NetworkUsageDb getInstance(Context context) {
		if(instance == null){
			instance = new NetworkUsageDb(context);
		}

		// Seeding runs on any call that finds the table empty, or that fails to count it, and not
		// only on the first call.
		if(countRows() == 0){
			PackageManager packageManager = context.getPackageManager();
			List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
			for(PackageInfo packageInfo : packages) {
				if (!BmsUtils.isTrustedPackage(context, packageInfo.packageName)) {
					String[] permissions = packageInfo.requestedPermissions;
					if (permissions != null) {
						for (int i = 0; i < permissions.length; i++) {
							if (permissions[i].equals("android.permission.INTERNET")) {
								ApplicationInfo appInfo;
								try {
									appInfo = packageManager.getApplicationInfo(packageInfo.packageName, 0);
									// Previous send and receive start at the uid's current
									// TrafficStats bytes; the four current counters and the level
									// start at zero.
									insertEntry(new DataUsageEntry(appInfo.uid, TrafficStats.getUidTxBytes(appInfo.uid), TrafficStats.getUidRxBytes(appInfo.uid), 0L, 0L, 0L, 0L, packageInfo.packageName, 0));
								} catch (PackageManager.NameNotFoundException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		}

		return instance;
	}

	/**
	 * Opens the writable database when none is held or the held one is closed, and returns false
	 * if opening throws.
	 */
	private static boolean ensureOpen(){
		try {
			if (database == null || database != null && !database.isOpen()) {
				database = instance.getWritableDatabase();
			}
			return true;
		} catch (Exception ignored) {
		}
		return false;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			// The column names come from COLUMNS, which keeps the schema in step with the inserts
			// and readRow; level defaults to 0.
			db.execSQL("create table if not exists networkusage ("
					+ "_id integer primary key autoincrement,"

					+ COLUMNS[1] + " integer,"
					+ COLUMNS[2] + " long,"
					+ COLUMNS[3] + " long,"
					+ COLUMNS[4] + " long,"
					+ COLUMNS[5] + " long,"
					+ COLUMNS[6] + " long,"
					+ COLUMNS[7] + " long,"
					+ COLUMNS[8] + " varchar(255), "
					+ COLUMNS[9] + " integer DEFAULT 0 );");
		} catch (Exception ignored) {
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
		// Any version change drops all stored counters and rebuilds the table empty.
		try {
			db.execSQL("drop table networkusage");
			onCreate(db);
		} catch (Exception ignored) {
		}
	}

	@Override
	protected final void finalize() throws java.lang.Throwable {
		if (instance != null) {
			instance.close();
		}
		super.finalize();
	}

	/**
	 * Returns false on any exception, including a constraint error from insertOrThrow.
	 */
	public static boolean insertEntry(DataUsageEntry item){
		ensureOpen();
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMNS[1], item.uid);
			values.put(COLUMNS[2], item.prevTx);
			values.put(COLUMNS[3], item.prevRx);
			values.put(COLUMNS[4], item.now3GTx);
			values.put(COLUMNS[5], item.now3GRx);
			values.put(COLUMNS[6], item.nowWifiTx);
			values.put(COLUMNS[7], item.nowWifiRx);
			values.put(COLUMNS[8], item.packageName);
			values.put(COLUMNS[9], item.level);

			database.insertOrThrow("networkusage", null, values);

			return true;
		}catch(Exception ignored){}
		return false;
	}

	/**
	 * Rewrites every row with a matching packagename but leaves the name unchanged; true is
	 * returned even when no row matches.
	 */
	public static boolean updateEntry(DataUsageEntry item){
		ensureOpen();
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMNS[1], item.uid);
			values.put(COLUMNS[2], item.prevTx);
			values.put(COLUMNS[3], item.prevRx);
			values.put(COLUMNS[4], item.now3GTx);
			values.put(COLUMNS[5], item.now3GRx);
			values.put(COLUMNS[6], item.nowWifiTx);
			values.put(COLUMNS[7], item.nowWifiRx);
			values.put(COLUMNS[9], item.level);

			database.update("networkusage", values, COLUMNS[8] + " = ?", new String[]{item.packageName});

			return true;
		}catch(Exception ignored){}
		return false;
	}

	/**
	 * Returns the number of rows deleted; a null name becomes the text "null" through
	 * String.valueOf.
	 */
	public static int deleteByPackage(String packageName){
		ensureOpen();
		return database.delete("networkusage", COLUMNS[8] + "=?", new String[]{String.valueOf(packageName)});
	}

	/**
	 * Returns 0 when the query fails, which makes getInstance try to seed again.
	 */
	private static int countRows(){
		ensureOpen();
		Cursor cursor;
		int count = 0;
		try {
			cursor = database.rawQuery("select count(*) from networkusage", null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
		}catch(Exception ignored){}
		return count;
	}

	/**
	 * Counts the rows with any mobile traffic recorded.
	 */
	public static int countTrafficRows(){
		ensureOpen();
		Cursor cursor;
		int count = 0;
		try {
			cursor = database.rawQuery("select count(*) from networkusage where now3GTx > 0 or now3GRx > 0", null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
		}catch(Exception ignored){}
		return count;
	}

	/**
	 * Returns rows ordered by mobile total, largest first, or an empty list for an empty table;
	 * any query error yields null.
	 */
	public static ArrayList<DataUsageEntry> queryAll(){
		ensureOpen();
		Cursor cursor = null;
		ArrayList<DataUsageEntry> result = null;
		try {
			cursor = database.query("networkusage", COLUMNS_WITH_TOTAL, null, null, null, null, "total DESC", null);
			result = new ArrayList<DataUsageEntry>();
			while(cursor.moveToNext()){
				result.add(readRow(cursor));
			}
		}catch(Exception ignored){
			return null;
		}finally {
			if(cursor != null){
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * The count starts at 1, so a failed query reports the package as present.
	 */
	public static int countForPackage(String packageName){
		ensureOpen();
		int count = 1;
		try {
			Cursor cursor = database.query("networkusage", new String[] { "count(*)" }, COLUMNS[8] + " = ?", new String[]{packageName}, null, null, null, null);

			cursor.moveToFirst();
			count = cursor.getInt(0);
		}catch(Exception ignored){
		}
		return count;
	}

	/**
	 * The computed total at column index 10 is not read.
	 */
	private static DataUsageEntry readRow(Cursor cursor){
		DataUsageEntry item = new DataUsageEntry(
				cursor.getInt(1),
				cursor.getLong(2),
				cursor.getLong(3),
				cursor.getLong(4),
				cursor.getLong(5),
				cursor.getLong(6),
				cursor.getLong(7),
				cursor.getString(8),
				cursor.getInt(9)
		);

		return item;
	}

	/**
	 * Thresholds are 10 MiB for level 0, 100 MiB for level 1 and 1 GiB for level 2, and rows at
	 * level 3 or higher are skipped. Returns null when no row qualifies or when the lookup throws.
	 */
	public static DataUsageEntry findAlertEntry(){
		ensureOpen();
		DataUsageEntry result = null;
		Cursor cursor = null;
		// when the lookup fails, the levels are left as they are
		boolean failed = false;
		try {
			cursor = database.query("networkusage", COLUMNS_WITH_TOTAL, null, null, null, null, "total DESC", null);
			if(cursor.moveToFirst()) {
				int alert_level = cursor.getInt(cursor.getColumnIndex("level"));
				// When every row is at level 3 or higher, the cursor runs past the end,
				// alert_level stays at 3 or more, and no branch matches.
				if (alert_level >= 3) {
					while (cursor.moveToNext()) {
						alert_level = cursor.getInt(cursor.getColumnIndex("level"));
						if (alert_level < 3) {
							break;
						}
					}
				}
				if (alert_level == 0) {
					if (cursor.getLong(cursor.getColumnIndex("total")) > 10485760L) {
						return readRow(cursor);
					}
				} else if (alert_level == 1) {
					// Example: the largest row has 150 MiB at level 1; it passes 100 MiB and is
					// returned, and the finally block then stores level 2 for it, so the next
					// alert for that row needs more than 1 GiB.
					if (cursor.getLong(cursor.getColumnIndex("total")) > 104857600L) {
						return readRow(cursor);
					} else {
						// Only later, smaller rows are checked here, and only those still at level
						// 0 can qualify.
						while (cursor.moveToNext()) {
							alert_level = cursor.getInt(cursor.getColumnIndex("level"));
							if (alert_level == 0) {
								if (cursor.getLong(cursor.getColumnIndex("total")) > 10485760L) {
									return readRow(cursor);
								}
							}
						}
					}
				} else if (alert_level == 2) {
					if (cursor.getLong(cursor.getColumnIndex("total")) > 1073741824L) {
						return readRow(cursor);
					} else {
						while (cursor.moveToNext()) {
							alert_level = cursor.getInt(cursor.getColumnIndex("level"));
							if (alert_level == 1) {
								if (cursor.getLong(cursor.getColumnIndex("total")) > 104857600L) {
									return readRow(cursor);
								}
							} else if (alert_level == 0) {
								if (cursor.getLong(cursor.getColumnIndex("total")) > 10485760L) {
									return readRow(cursor);
								}
							}
						}
					}
				}
			}
		}catch(Exception ignored){
			failed = true;
		}
		finally{
			if(cursor != null) {
				cursor.close();
				cursor = null;
			}
			if (!failed) {
				try {
					cursor = database.query("networkusage", COLUMNS_WITH_TOTAL, null, null, null, null, "total DESC", null);
					while (cursor.moveToNext()) {
						long total = cursor.getLong(cursor.getColumnIndex("total"));
						// Each row over a threshold gets the level of the highest threshold it
						// passes; rows at or under 10 MiB are left unchanged.
						if(total > 1073741824L) {
							DataUsageEntry entry = readRow(cursor);
							entry.level = 3;
							updateEntry(entry);
						}else if(total > 104857600L){
							DataUsageEntry entry = readRow(cursor);
							entry.level = 2;
							updateEntry(entry);
						}else if(total > 10485760L){
							DataUsageEntry entry = readRow(cursor);
							entry.level = 1;
							updateEntry(entry);
						}
					}
				}catch(Exception ignored){}
				finally{
					if(cursor != null){
						cursor.close();
					}
				}
			}
		}
		return result;
	}

}
