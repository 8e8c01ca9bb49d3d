package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A snapshot of the phone's messages (address and date) taken before an SMS restore, so that a
 * message already on the phone is not restored twice.
 */
public final class SmsDatabase extends SQLiteOpenHelper {
    private static SmsDatabase instance;

    private SmsDatabase(Context context) {
        super(context, "sms_restore.db", null, 1);
    }

    public static synchronized SmsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SmsDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sms (address TEXT, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void deleteTable(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /** Copies the phone's messages into the snapshot and returns how many there are. */
    public int getRowCount(Context context) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"),
                new String[] { "address", "date" }, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int count = 0;
        try {
            while (cursor.moveToNext()) {
                db.execSQL("INSERT INTO sms (address, date) VALUES (?, ?)",
                        new Object[] { cursor.getString(0), cursor.getLong(1) });
                count++;
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    public boolean isDuplicate(long date, String address) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM sms WHERE date = ? AND address = ?",
                new String[] { Long.toString(date), address });
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
