/*
 * Writes blocking-related data from the app database, the spam diary store and shared preferences
 * into plain-text files in the app's private files directory, one file per data set, then hands
 * each file to FileArchiver.compressFile. Every export method returns at once while
 * BMSBackupAgent.restoring is set, otherwise holds the shared sLock, and writes only if
 * clearBackupFile could remove the previous file. Most methods open a DatabaseAdapter through
 * open2, walk a cursor writing one or more lines per row, and close the adapter, cursor and writer
 * in finally. Caught exceptions are printed and not rethrown, so callers get no failure signal.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import config.BMSBackupAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public final class RuleExporter {
    /**
     * Zero-length array used only as a monitor; every export method synchronizes on it, so at most
     * one export deletes, writes or compresses a file at a time, even for different files.
     */
    public static final Object[] sLock = new Object[0];

    public static void exportWolRules(Context context) {
        // The restoring flag is checked before taking the lock; while it is set the existing file
        // is left untouched.
        if (BMSBackupAgent.restoring) return;
        synchronized (sLock) {
            // If an old file exists and cannot be deleted, nothing is written and the old file
            // stays in place.
            if (clearBackupFile(context, "wol.bmm")) {
                DatabaseAdapter db = null;
                Cursor cursor = null;
                PrintWriter writer = null;
                try {
                    db = new DatabaseAdapter(context);
                    db.open2();
                    cursor = db.getWords();
                    File file = new File(context.getFilesDir(), "wol.bmm");
                    // FileWriter creates the file fresh, so the content is exactly the lines
                    // written below.
                    writer = new PrintWriter(new FileWriter(file));
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // One line per row, holding only the row's first column.
                            writer.println(cursor.getString(0));
                        }
                    }
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    int maxId = prefs.getInt("MAXRULEUPDATED", 0);
                    // Trailer written after all rows, so it is always the last line; with no
                    // stored MAXRULEUPDATED value it reads maxid:0.
                    writer.println("maxid:" + maxId);
                    writer.flush();
                    // The flush above is needed because the writer is only closed in finally,
                    // after this call; without it compressFile could read a file missing buffered
                    // lines.
                    FileArchiver.compressFile(context, context.getFilesDir() + "/wol.bmm");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    public static void exportBlockList(Context context) {
        if (BMSBackupAgent.restoring) return;
        synchronized (sLock) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (clearBackupFile(context, "bl.bmm")) {
                DatabaseAdapter db = null;
                Cursor cursor = null;
                PrintWriter writer = null;
                try {
                    db = new DatabaseAdapter(context);
                    db.open2();
                    cursor = db.getBlacklist();
                    File file = new File(context.getFilesDir(), "bl.bmm");
                    writer = new PrintWriter(new FileWriter(file));
                    // Header line: wappushset when the wap_push preference is true or has never
                    // been stored (default true), otherwise wappushnotset.
                    if (prefs.getBoolean("wap_push", true)) {
                        writer.println("wappushset");
                    } else {
                        writer.println("wappushnotset");
                    }
                    // Each row becomes three lines: column 0, column 1, and column 2 as a decimal
                    // integer; two rows give a 7-line file including the header.
                    while (cursor.moveToNext()) {
                        writer.println(cursor.getString(0));
                        writer.println(cursor.getString(1));
                        writer.println(Integer.toString(cursor.getInt(2)));
                    }
                    writer.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Compression runs in finally, after the adapter, writer and cursor are
                    // closed, and also after a caught IOException.
                    FileArchiver.compressFile(context, context.getFilesDir() + "/bl.bmm");
                }
            }
        }
    }

    public static void exportSpamDiary(Context context) {
        if (BMSBackupAgent.restoring) return;
        synchronized (sLock) {
            if (clearBackupFile(context, "SpamDiary_1.bmm")) {
                try {
                    SpamDiaryDbHelper helper = SpamDiaryDbHelper.getInstance(context);
                    // The helper instance is opened before the static getAllEntries call reads
                    // from it.
                    helper.open();
                    ArrayList<DiaryEntry> entries = SpamDiaryDbHelper.getAllEntries();
                    // With a null or empty list no new file is created; the old one was already
                    // deleted, and compressFile in finally is still called.
                    if (entries != null && entries.size() > 0) {
                        File file = new File(context.getFilesDir(), "SpamDiary_1.bmm");
                        PrintWriter writer = new PrintWriter(new FileWriter(file));
                        for (int i = 0; i < entries.size(); i++) {
                            DiaryEntry entry = entries.get(i);
                            String line;
                            // Type 1 entries keep six fields (1, address, date, id, body,
                            // blockType); any other type keeps three (2, address, date). Fields
                            // are joined by the fixed separator string, so an entry of type 3 with
                            // address A and date D gives 2, separator, A, separator, D.
                            if (entry.itemType == 1) {
                                line = "1ấầ" + entry.address + "ấầ" + entry.date
                                        + "ấầ" + entry.id + "ấầ" + entry.body + "ấầ" + entry.blockType;
                            } else {
                                line = "2ấầ" + entry.address + "ấầ" + entry.date;
                            }
                            writer.println(line);
                        }
                        writer.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so it is attempted whether or not the file was written.
                    FileArchiver.compressFile(context, context.getFilesDir() + "/SpamDiary_1.bmm");
                }
            }
        }
    }

    public static void exportWhiteList(Context context) {
        if (BMSBackupAgent.restoring) return;
        synchronized (sLock) {
            if (clearBackupFile(context, "wl.bmm")) {
                DatabaseAdapter db = null;
                Cursor cursor = null;
                PrintWriter writer = null;
                try {
                    db = new DatabaseAdapter(context);
                    db.open2();
                    cursor = db.getWhitelist();
                    File file = new File(context.getFilesDir(), "wl.bmm");
                    writer = new PrintWriter(new FileWriter(file));
                    // Same three-lines-per-row layout as the block list, but with no header line.
                    while (cursor.moveToNext()) {
                        writer.println(cursor.getString(0));
                        writer.println(cursor.getString(1));
                        writer.println(Integer.toString(cursor.getInt(2)));
                    }
                    writer.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                    // Called after the adapter, cursor and writer are closed.
                    FileArchiver.compressFile(context, context.getFilesDir() + "/wl.bmm");
                }
            }
        }
    }

    // Removes a previous backup file; returns false if it exists and cannot be deleted.
    private static boolean clearBackupFile(Context context, String name) {
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        File oldFile = new File(context.getApplicationContext().getFilesDir(), name);
        if (oldFile.exists() && !oldFile.delete()) {
            // The failed deletion is logged only when AppPrefs reports debugging enabled; the
            // caller learns of it only through the false return.
            if (appPrefs.isDebugEnabled(false)) {
                BmsUtils.appendBmsLog("LOG::BackupConfigBPhone::initFolder()::delete " + name + " failed");
            }
            return false;
        }
        return true;
    }

    public static void exportReportSpam(Context context) {
        if (BMSBackupAgent.restoring) return;
        synchronized (sLock) {
            if (clearBackupFile(context, "ReportSpam.bmm")) {
                PrintWriter writer = null;
                DatabaseAdapter db = null;
                Cursor cursor = null;
                try {
                    db = new DatabaseAdapter(context);
                    db.open2();
                    cursor = db.getReports();
                    File file = new File(context.getFilesDir(), "ReportSpam.bmm");
                    writer = new PrintWriter(new FileWriter(file));
                    // The null and count check means an empty or missing result writes no rows,
                    // leaving only the trailer line.
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String line = cursor.getInt(1) + ";"
                                    + cursor.getInt(2) + ";"
                                    + cursor.getLong(3) + ";"
                                    + cursor.getString(4);
                            writer.println(line);
                        }
                    }
                    // The last line always carries the current BmsUtils.widgetPosition value
                    // after the "NumberNotPrevent:" prefix.
                    String number = "NumberNotPrevent:" + BmsUtils.widgetPosition;
                    writer.println(number);
                    writer.flush();
                    // Closing before compressFile makes sure the file is complete when it is read;
                    // the second close in finally has no effect on an already closed PrintWriter.
                    writer.close();
                    // Inside the try, so compression is skipped if any step above throws.
                    FileArchiver.compressFile(context, context.getFilesDir() + "/ReportSpam.bmm");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    public static void exportTrustList(Context context) {
        if (BMSBackupAgent.restoring) return;
        synchronized (sLock) {
            if (clearBackupFile(context, "tl.bmm")) {
                DatabaseAdapter db = null;
                Cursor cursor = null;
                PrintWriter writer = null;
                try {
                    db = new DatabaseAdapter(context);
                    db.open2();
                    // Each time-block row becomes five lines: column 0 as text, then columns 1 to
                    // 4 as decimal integers.
                    cursor = db.getTimeBlocks();
                    File file = new File(context.getFilesDir(), "tl.bmm");
                    writer = new PrintWriter(new FileWriter(file));
                    // Unlike the report export, there is no empty-cursor check; zero rows simply
                    // produce an empty file.
                    while (cursor.moveToNext()) {
                        writer.println(cursor.getString(0));
                        writer.println(Integer.toString(cursor.getInt(1)));
                        writer.println(Integer.toString(cursor.getInt(2)));
                        writer.println(Integer.toString(cursor.getInt(3)));
                        writer.println(Integer.toString(cursor.getInt(4)));
                    }
                    writer.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (db != null) {
                        db.close();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                    // Compression runs last in finally, after all three resources are closed.
                    FileArchiver.compressFile(context, context.getFilesDir() + "/tl.bmm");
                }
            }
        }
    }
}
