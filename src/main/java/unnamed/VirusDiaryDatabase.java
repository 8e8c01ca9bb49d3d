/*
 * Keeps scan history in SQLite: each scan is a virusdiary row (time, type, number), and each of
 * its detections is a detailtable row linked by sid. The helper is a singleton, but its operations
 * are static and share the static context, instance and database fields, so getInstance must run
 * before them. insertDiary writes a session with its details. getDiaryReport reads a session back
 * and sorts each detail into the addSafe, addUnknown, addVirus or addIgnored lists of a
 * DiaryReport, based on errorCode, two preference flags, extype and whether the threat still
 * exists on the device. markFixed and clearAll change or wipe stored rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

public final class VirusDiaryDatabase extends SQLiteOpenHelper {

    /**
     * Index 0 is the key; the table SQL, inserts and queries use indexes 1 to 3 as time, type and
     * number.
     */
    public static final String[] diaryColumns = {"_id", "time", "type", "number"};
    /**
     * Indexes 1 to 6 are sid, name, pkgname, vrtype, extype and md5short; readDetail passes them
     * to DetectionRecord in that order.
     */
    public static final String[] detailColumns = {"_id", "sid", "name", "pkgname", "vrtype", "extype", "md5short"};

    // Constructor
    private VirusDiaryDatabase(Context context) {
        // Database version 2; raising it triggers onUpgrade, which drops both tables and all
        // stored history.
        super(context, "virus_diary.db", null, 2);
    }

    private static VirusDiaryDatabase instance;

    /**
     * Every call overwrites the shared static context, even when the instance already exists and
     * was built from an earlier context.
     */
    public static synchronized VirusDiaryDatabase getInstance(Context ctx) {
        context = ctx;
        if (instance == null) {
            instance = new VirusDiaryDatabase(ctx);
        }
        return instance;
    }

    // Ensure database connection is available for read/write
    static boolean ensureOpen() {
        try {
            // Opens the connection when it was never opened or has been closed. An exception here,
            // including the case where getInstance has not run yet and instance is null, makes it
            // return false instead of throwing.
            if (database == null || database != null && !database.isOpen()) {
                database = instance.getWritableDatabase();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Build human-readable threat description based on record type
    public static String describeThreat(DetectionRecord record, boolean includeAlias) {
        String threatInfo;
        // Returns "" only when vrtype is nonzero, includeAlias is false and extype is not 1.
        // getDiaryReport uses that empty string to choose addVirus over addUnknown; for example
        // vrtype 5 with extype 0 gives "", while extype 1 gives "name (… threat name)".
        if (record.vrtype != 0) {
            if (includeAlias) {
                String detection = AntivirusScanner.getThreatName(record.vrtype, record.md5short, context);
                threatInfo = "(" + context.getString(StringIds2.infected_by) + " " + detection + ")";
            } else if (record.extype == 1) {
                String detection = AntivirusScanner.getThreatName(record.vrtype, record.md5short, context);
                threatInfo = "(" + context.getString(StringIds2.infected_by) + " " + detection + ")";
            } else {
                return "";
            }
        } else {
            // A vrtype of 0 means no threat, so the text becomes the record name followed by the
            // safe-software string.
            threatInfo = context.getString(StringIds2.safe_soft);
        }
        return record.name + " " + threatInfo;
    }

    // Create tables on first install
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            // Both statements use "if not exists", and detailtable declares sid as a foreign key
            // to virusdiary(_id); errors are only printed.
            db.execSQL(createDiarySql);
            db.execSQL(createDetailSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Drop old tables and recreate on version upgrade
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // The upgrade discards every session and detail, then rebuilds both tables through
            // onCreate.
            db.execSQL("drop table virusdiary");
            db.execSQL("drop table detailtable");
            onCreate(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        // Closes the shared helper when this object is finalized.
        if (instance != null) {
            instance.close();
        }
        super.finalize();
    }

    // Session ID of the most recent diary entry
    public static int lastSessionId = -1;

    // Number of detections counted as removed by the last report
    public static int infectedCount = 0;

    // Get total number of scan diary sessions
    public static int getDiaryCount() {
        // Returns 0 both for an empty table and when the query fails.
        Cursor cursor = null;
        try {
            ensureOpen();
            cursor = database.rawQuery("SELECT COUNT(*) FROM virusdiary", null);
            int count = 0;
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    // Get a page of diary records
    public static ArrayList<VirusDiarySession> getDiaryRecords(int offset, int limit) {
        Cursor cursor = null;
        try {
            ensureOpen();
            ArrayList<VirusDiarySession> records = new ArrayList<VirusDiarySession>();
            // The limit string becomes SQLite's "LIMIT offset, count"; for example offset 20 and
            // limit 10 selects the 21st to 30th rows in the query's default order.
            cursor = database.query("virusdiary", diaryColumns, null, null, null, null, null,
                    offset + ", " + limit);
            if (cursor != null && cursor.getCount() > 0) {
                // Walking from the last row back to the first returns the page in the reverse of
                // the query order. No rows give an empty list, and an exception gives null.
                cursor.moveToLast();
                while (!cursor.isBeforeFirst()) {
                    VirusDiarySession entry = new VirusDiarySession(
                            cursor.getInt(cursor.getColumnIndex("_id")),
                            cursor.getLong(cursor.getColumnIndex(diaryColumns[1])),
                            cursor.getInt(cursor.getColumnIndex(diaryColumns[2])),
                            cursor.getInt(cursor.getColumnIndex(diaryColumns[3])));
                    records.add(entry);
                    cursor.moveToPrevious();
                }
            }
            return records;
        } catch (Exception e) {
            e.printStackTrace();
            if (AppPrefs.getInstance(context).isVerbose(false)) {
                BmsUtils.appendBmsLog("ERROR: BkavDatabaseHelperVirusDiary::getOnePartSessions:: " + e.toString());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Parse a detail cursor row into a DetectionRecord
    static DetectionRecord readDetail(Cursor cursor) {
        DetectionRecord record = null;
        try {
            // If any column read throws, the exception is printed and null is returned.
            record = new DetectionRecord(
                    cursor.getInt(cursor.getColumnIndex(detailColumns[1])),
                    cursor.getString(cursor.getColumnIndex(detailColumns[2])),
                    cursor.getString(cursor.getColumnIndex(detailColumns[3])),
                    cursor.getInt(cursor.getColumnIndex(detailColumns[4])),
                    cursor.getInt(cursor.getColumnIndex(detailColumns[5])),
                    cursor.getString(cursor.getColumnIndex(detailColumns[6])));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }

    // Build a categorized scan report for a diary session
    public static DiaryReport getDiaryReport(int sessionId, int errorCode) {
        DiaryReport result = new DiaryReport();
        Cursor cursor = null;
        try {
            AppPrefs prefs = AppPrefs.getInstance(context);
            // infectedCount is shared and reset on each call. It ends up counting every detail
            // passed to addSafe, so it reflects only the most recent report.
            infectedCount = 0;
            ensureOpen();
            String[] args = {String.valueOf(sessionId)};
            // Only details of the given session are read, newest first by _id.
            cursor = database.query("detailtable", detailColumns,
                    detailColumns[1] + " = ?", args, null, null, "_id DESC");

            // errorCode above 10 sets scanning, and 31 selects scanMode 1 while any other value
            // above 10 selects scanMode 2. At 10 or below, 3 selects scanMode 1 and anything else
            // scanMode 2. For example 31→mode 1, 12→mode 2, 3→mode 1, 0→mode 2. Above 10, a detail
            // counts as removed when its stored extype is 2; at 10 or below, it counts as removed
            // when isThreatInstalled reports it gone.
            if (errorCode > 10) {
                result.scanning = true;
                if (errorCode == 31) {
                    result.scanMode = 1;
                    if (cursor == null) return result;
                    // The "experied" preference sets finished, and the
                    // "UNINTSTALL_ONCE_TIME_EXPERIED" preference further sets paused; each
                    // combination has its own loop.
                    if (prefs.getBoolean("experied", false)) {
                        result.finished = true;
                        if (!prefs.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                // vrtype 0 goes to addIgnored and extype 2 to addSafe. Other
                                // threats go to addUnknown when describeThreat gives text, which
                                // happens when extype is 1, and to addVirus otherwise.
                                if (detail.vrtype != 0) {
                                    if (detail.extype == 2) {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    } else if (!describeThreat(detail, false).equals("")) {
                                        result.addUnknown(detail);
                                    } else {
                                        result.addVirus(detail);
                                    }
                                } else {
                                    result.addIgnored(detail);
                                }
                                cursor.moveToNext();
                            }
                        } else {
                            // This branch matches the one above except that a threat with neither
                            // extype 2 nor extype 1 is added to no list.
                            result.paused = true;
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (detail.extype == 2) {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    } else if (!describeThreat(detail, false).equals("")) {
                                        result.addUnknown(detail);
                                    }
                                } else {
                                    result.addIgnored(detail);
                                }
                                cursor.moveToNext();
                            }
                        }
                    } else {
                        // Without the "experied" flag no detail goes to addVirus; every threat not
                        // marked extype 2 goes to addUnknown.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            DetectionRecord detail = readDetail(cursor);
                            if (detail.vrtype != 0) {
                                if (detail.extype == 2) {
                                    infectedCount++;
                                    result.addSafe(detail);
                                } else {
                                    result.addUnknown(detail);
                                }
                            } else {
                                result.addIgnored(detail);
                            }
                            cursor.moveToNext();
                        }
                    }
                    // The scanMode 1 paths close the cursor here; the scanMode 2 paths leave it
                    // to the finally block.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } else {
                    // In scanMode 2 with errorCode above 10, details with vrtype 0 are skipped
                    // rather than passed to addIgnored.
                    result.scanMode = 2;
                    if (cursor == null) return result;
                    cursor.moveToFirst();
                    if (prefs.getBoolean("experied", false)) {
                        // Here the paused loop classifies threats exactly as the unpaused one;
                        // only the paused flag differs.
                        result.finished = true;
                        if (!prefs.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (detail.extype == 2) {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    } else if (!describeThreat(detail, false).equals("")) {
                                        result.addUnknown(detail);
                                    } else {
                                        result.addVirus(detail);
                                    }
                                }
                                cursor.moveToNext();
                            }
                        } else {
                            result.paused = true;
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (detail.extype == 2) {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    } else if (!describeThreat(detail, false).equals("")) {
                                        result.addUnknown(detail);
                                    } else {
                                        result.addVirus(detail);
                                    }
                                }
                                cursor.moveToNext();
                            }
                        }
                    } else {
                        // Threats are split only by extype: 2 goes to addSafe and is counted,
                        // everything else goes to addUnknown.
                        while (!cursor.isAfterLast()) {
                            DetectionRecord detail = readDetail(cursor);
                            if (detail.vrtype != 0) {
                                if (detail.extype == 2) {
                                    infectedCount++;
                                    result.addSafe(detail);
                                } else {
                                    result.addUnknown(detail);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                    // Returning here leaves the cursor to the finally block.
                    return result;
                }
            } else {
                // From here on, a threat counts as removed when isThreatInstalled returns false,
                // whatever its stored extype. For example, a detail whose package is no longer
                // installed goes to addSafe and raises infectedCount by one.
                if (errorCode == 3) {
                    result.scanMode = 1;
                    if (cursor == null) return result;
                    if (prefs.getBoolean("experied", false)) {
                        result.finished = true;
                        if (!prefs.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (isThreatInstalled(detail)) {
                                        if (!describeThreat(detail, false).equals("")) {
                                            result.addUnknown(detail);
                                        } else {
                                            result.addVirus(detail);
                                        }
                                    } else {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    }
                                } else {
                                    result.addIgnored(detail);
                                }
                                cursor.moveToNext();
                            }
                        } else {
                            // The paused flag is set, but detail classification is the same as in
                            // the unpaused loop above.
                            result.paused = true;
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (isThreatInstalled(detail)) {
                                        if (!describeThreat(detail, false).equals("")) {
                                            result.addUnknown(detail);
                                        } else {
                                            result.addVirus(detail);
                                        }
                                    } else {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    }
                                } else {
                                    result.addIgnored(detail);
                                }
                                cursor.moveToNext();
                            }
                        }
                    } else {
                        // Without the "experied" flag, a threat that is still present always goes
                        // to addUnknown, never to addVirus.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            DetectionRecord detail = readDetail(cursor);
                            if (detail.vrtype != 0) {
                                if (isThreatInstalled(detail)) {
                                    result.addUnknown(detail);
                                } else {
                                    infectedCount++;
                                    result.addSafe(detail);
                                }
                            } else {
                                result.addIgnored(detail);
                            }
                            cursor.moveToNext();
                        }
                    }
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                } else {
                    // In scanMode 2 at errorCode 10 or below, vrtype 0 details go to addIgnored in
                    // the unpaused loop under the "experied" flag but are skipped in the other two
                    // loops.
                    result.scanMode = 2;
                    if (cursor == null) return result;
                    cursor.moveToFirst();
                    if (prefs.getBoolean("experied", false)) {
                        result.finished = true;
                        if (!prefs.getBoolean("UNINTSTALL_ONCE_TIME_EXPERIED", false)) {
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (!isThreatInstalled(detail)) {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    } else if (!describeThreat(detail, false).equals("")) {
                                        result.addUnknown(detail);
                                    } else {
                                        result.addVirus(detail);
                                    }
                                } else {
                                    result.addIgnored(detail);
                                }
                                cursor.moveToNext();
                            }
                        } else {
                            result.paused = true;
                            while (!cursor.isAfterLast()) {
                                DetectionRecord detail = readDetail(cursor);
                                if (detail.vrtype != 0) {
                                    if (!isThreatInstalled(detail)) {
                                        infectedCount++;
                                        result.addSafe(detail);
                                    } else if (!describeThreat(detail, false).equals("")) {
                                        result.addUnknown(detail);
                                    } else {
                                        result.addVirus(detail);
                                    }
                                }
                                cursor.moveToNext();
                            }
                        }
                    } else {
                        while (!cursor.isAfterLast()) {
                            DetectionRecord detail = readDetail(cursor);
                            if (detail.vrtype != 0) {
                                if (!isThreatInstalled(detail)) {
                                    infectedCount++;
                                    result.addSafe(detail);
                                } else {
                                    result.addUnknown(detail);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception discards the partly built report and returns null.
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    // Insert a new diary session with its detail records
    public static void insertDiary(long time, int type, int number, ArrayList<DetectionRecord> details) {
        // There is no try block here, so a database failure propagates to the caller.
        ensureOpen();
        VirusDiarySession entry = new VirusDiarySession(time, type, number);
        ContentValues values = new ContentValues();
        ensureOpen();
        values.put(diaryColumns[1], entry.time);
        values.put(diaryColumns[2], entry.type);
        values.put(diaryColumns[3], entry.number);
        database.insert("virusdiary", null, values);

        // Find the inserted row ID
        String[] whereArgs = new String[]{
                String.valueOf(time),
                String.valueOf(type),
                String.valueOf(number)
        };
        // The new session's _id is found by matching time, type and number. If several sessions
        // share all three values, the first row returned is used.
        Cursor cursor = database.query("virusdiary", new String[]{"_id"},
                diaryColumns[1] + "= ?  AND " + diaryColumns[2] + "= ?  AND "
                        + diaryColumns[3] + "= ? ", whereArgs, null, null, null);
        cursor.moveToFirst();
        int sessionId = cursor.getInt(cursor.getColumnIndex("_id"));
        cursor.close();

        // Only sessions of type 1 or 2 are remembered
        if (type == 1 || type == 2) {
            lastSessionId = sessionId;
        } else {
            lastSessionId = -1;
        }

        // Insert each detection detail
        ContentValues detailValues = new ContentValues();
        for (DetectionRecord detail : details) {
            // vrtype 11 forces extype 1 on the caller's own record before it is stored, so
            // describeThreat later gives text for it and reports list it under addUnknown rather
            // than addVirus.
            if (detail.vrtype == 11) {
                detail.extype = 1;
            }
            detailValues.put(detailColumns[1], sessionId);
            detailValues.put(detailColumns[2], detail.name);
            detailValues.put(detailColumns[3], detail.pkgname);
            detailValues.put(detailColumns[4], detail.vrtype);
            detailValues.put(detailColumns[5], detail.extype);
            detailValues.put(detailColumns[6], detail.md5short);
            database.insert("detailtable", null, detailValues);
            detailValues.clear();
        }
    }

    // Delete all diary sessions and their details
    public static void clearAll() {
        try {
            ensureOpen();
            // Both tables keep their structure; rows are removed and the backup copy of
            // virus_diary.db is also deleted.
            database.delete("virusdiary", null, null);
            database.delete("detailtable", null, null);
            DbBackupUtils.deleteBackupDb("virus_diary.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SQL to create diary table
    private static String createDiarySql = "create table if not exists virusdiary (_id integer primary key autoincrement,"
            + diaryColumns[1] + " long," + diaryColumns[2] + " int," + diaryColumns[3] + " int" + ");";

    // SQL to create detail table
    private static String createDetailSql = "create table if not exists detailtable (_id integer primary key autoincrement,"
            + detailColumns[1] + " int," + detailColumns[2] + " text," + detailColumns[3] + " text,"
            + detailColumns[4] + " int," + detailColumns[5] + " int,"
            + detailColumns[6] + " text,FOREIGN KEY(" + detailColumns[1] + ") REFERENCES virusdiary(_id)" + ");";

    // Check if a detection record's package is still installed
    static boolean isThreatInstalled(DetectionRecord record) {
        PackageManager pm = context.getPackageManager();
        try {
            // Check file existence for non-package threats
            if (record.pkgname.startsWith("MB.DB.") || record.pkgname.startsWith("MB.SMS.")
                    || record.pkgname.startsWith("MB.Repack.") || record.pkgname.startsWith("MB.FakeApp.")
                    || record.pkgname.startsWith("MB.EavesDrop.") || record.pkgname.startsWith("MB.FakeAV.")
                    || record.pkgname.startsWith("RS.Cloud.") || record.pkgname.startsWith("MB.Adware.")
                    || record.pkgname.startsWith("MB.PE.") || record.pkgname.startsWith("MB.SC.")
                    || record.pkgname.startsWith("MB.JunkCode.") || record.pkgname.startsWith("MB.APK.")) {
                return new File(record.name).exists();
            }
            // Check if package is installed
            try {
                // getPackageInfo throws when the package is not installed, which is reported as
                // false.
                pm.getPackageInfo(record.pkgname, 0);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            // Any other failure, such as a null pkgname, is logged and treated as not installed.
            e.printStackTrace();
            BmsUtils.appendBmsLog("CheckPkgExits: " + e.toString());
            return false;
        }
    }

    // Set extype to 1 for the detail record of the given session and package
    public static void markFixed(DetectionRecord record) {
        try {
            ContentValues values = new ContentValues();
            // Sets extype 1 on every detail row with the record's sid and pkgname; after that,
            // describeThreat gives text for the record, so it is reported through addUnknown
            // instead of addVirus.
            values.put(detailColumns[5], 1);
            String where = detailColumns[1] + " = ? AND " + detailColumns[3] + " = ?";
            String[] whereArgs = new String[]{String.valueOf(record.sid), String.valueOf(record.pkgname)};
            ensureOpen();
            database.update("detailtable", values, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared connection that ensureOpen opens from instance; every static query and update
     * uses it.
     */
    static SQLiteDatabase database;
    /**
     * Set by getInstance and used by describeThreat, getDiaryReport and isThreatInstalled for
     * strings, preferences and the package manager.
     */
    public static Context context;
}
