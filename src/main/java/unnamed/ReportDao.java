/*
 * Stores report rows in the report_2 table of the database opened by DatabaseAdapter, using the
 * inherited db handle. The constructor and updateReport both call openDataBase2, which opens the
 * connection and creates the table if it is missing. The other methods rely on that having run in
 * the constructor. insert skips exact duplicates, queryLatest returns the newest row for a type
 * and detail pair, and queryAllReports gives the caller an open cursor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public final class ReportDao extends DatabaseAdapter {
    public ReportDao(Context context) {
        super(context);
        openDataBase2();
    }

    /**
     * Writes record.count into the phoneNumCrypted column. It matches rows on both _id and detail
     * and leaves date unchanged. It returns the number of rows updated, so 0 means no row matched,
     * or -1 if any exception occurs.
     */
    public final long updateReport(CallReportRecord record) {
        try {
            openDataBase2();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", record.id);
            contentValues.put("phoneNumCrypted", record.count);
            contentValues.put("detail", record.detail);
            contentValues.put("type", record.type);
            return db.update("report_2", contentValues, "_id = ? and detail = ?", new String[]{record.id + "", record.detail + ""});
        } catch (Exception exc) {
            return -1;
        }
    }

    /**
     * Sorts by date descending, so the first row is the newest match. It returns null when nothing
     * matches.
     */
    public final CallReportRecord queryLatest(int type, int detail) {
        Cursor cursor = null;
        try {
            cursor = db.query("report_2", new String[]{"_id", "type", "detail", "date", "phoneNumCrypted"}, "type = ? and detail = ?", new String[]{String.valueOf(type), String.valueOf(detail)}, null, null, "date DESC");
            if (cursor != null && cursor.moveToNext()) {
                // The indexes follow the projection order above: 0 is _id, 1 is type, 2 is detail,
                // 3 is date and 4 is phoneNumCrypted. A non-numeric column 4 throws
                // NumberFormatException, which is rethrown below.
                return new CallReportRecord(cursor.getInt(0), cursor.getLong(3), cursor.getInt(2), cursor.getInt(1), Integer.parseInt(cursor.getString(4)));
            }
            return null;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Opens the BAIS database with its report_2 table, the per-day counts. */
    private void openDataBase2() {
        open2();
        // "if not exists" makes repeated calls harmless. It must run after open2 because it uses
        // db.
        db.execSQL("create table if not exists report_2 (_id integer primary key autoincrement, type integer, detail integer, date numeric, phoneNumCrypted text)");
    }

    @TargetApi(8)
    public final boolean delete(int i) {
        try {
            // Returns true only when at least one row with this _id was removed.
            return db.delete("report_2", "_id = ?", new String[]{String.valueOf(i)}) > 0 ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The caller owns the returned cursor and must close it. Rows come newest _id first, and null
     * is returned on error.
     */
    public final Cursor queryAllReports() {
        try {
            return this.db.query("report_2", new String[]{"_id", "type", "detail", "date", "phoneNumCrypted"}, null, null, null, null, "_id DESC");
        } catch (Exception e) {
            return null;
        }
    }

    public final long insert(int type, int detail, long date, String phoneNumCrypted) {
        Cursor cursor;
        try {
            // All four values must match, and date is compared through its string form.
            cursor = this.db.query("report_2", new String[]{"_id", "type", "detail", "date", "phoneNumCrypted"}, "type = ? and detail = ? and date = ? and phoneNumCrypted = ?", new String[]{String.valueOf(type), String.valueOf(detail), String.valueOf(date), phoneNumCrypted}, null, null, null);
            if (cursor == null) {
                return 0;
            }
            // an identical record already exists
            if (cursor.getCount() > 0) {
                cursor.close();
                return 0;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("type", Integer.valueOf(type));
            contentValues.put("detail", Integer.valueOf(detail));
            contentValues.put("date", Long.valueOf(date));
            contentValues.put("phoneNumCrypted", phoneNumCrypted);
            long rowId = this.db.insert("report_2", null, contentValues);
            cursor.close();
            // A real row id here is at least 1 because of autoincrement. That keeps it apart from
            // the 0 returned for a duplicate or a null cursor.
            return rowId;
        } catch (RuntimeException e3) {
            throw e3;
        } catch (Exception e4) {
            return -1;
        }
    }
}
