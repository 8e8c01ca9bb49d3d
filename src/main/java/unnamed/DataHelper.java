package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Clears the blocking database (lists, words, rules, reports) for the reset service code of the
 * spam settings.
 */
final class DataHelper {
    private final DatabaseHelper2 helper;
    private SQLiteDatabase db;

    DataHelper(Context context) {
        helper = new DatabaseHelper2(context, "BAIS");
    }

    void open() {
        db = helper.getWritableDatabase();
    }

    void resetAll() {
        for (String table : new String[] {"nhcBlacklist", "nhcWhitelist", "nhcWords", "SMSRule",
                "CallRule", "nhcTimesBlock", "nhcNewNumbers", "report"}) {
            db.delete(table, null, null);
        }
    }

    void close() {
        helper.close();
    }
}
