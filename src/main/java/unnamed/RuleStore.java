package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections of untrusted apps that the iptables scan found: one row per uid, address and
 * port in the table "iptable".
 */
public final class RuleStore extends SQLiteOpenHelper {
	private static RuleStore instance;

	private RuleStore(Context context) {
		super(context, "iptable.db", null, 1);
	}

	public static synchronized RuleStore getInstance(Context context) {
		if (instance == null) {
			instance = new RuleStore(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		addTable(db, "iptable");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public final void addTable(String name) {
		addTable(getWritableDatabase(), name);
	}

	private static void addTable(SQLiteDatabase db, String name) {
		db.execSQL("CREATE TABLE IF NOT EXISTS '" + name + "' (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, ip TEXT, port INTEGER, UNIQUE (uid, ip, port))");
	}

	/** A connection already stored for the same uid is kept once. */
	public static void addEntry(ConnectionEntry entry) {
		ContentValues values = new ContentValues();
		values.put("uid", entry.uid);
		values.put("ip", entry.getAddress());
		values.put("port", entry.port);
		instance.getWritableDatabase().insertWithOnConflict("iptable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public static boolean isEmpty() {
		Cursor cursor = instance.getReadableDatabase().rawQuery("SELECT count(*) FROM 'iptable'", null);
		try {
			return !cursor.moveToFirst() || cursor.getInt(0) == 0;
		} finally {
			cursor.close();
		}
	}

	public static int getUid(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("uid"));
	}

	/** The distinct remote addresses a uid reached. */
	public final List<String> getAddresses(int uid) {
		List<String> addresses = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT ip FROM 'iptable' WHERE uid = ? ORDER BY id", new String[]{String.valueOf(uid)});
		try {
			while (cursor.moveToNext()) {
				addresses.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return addresses;
	}
}
