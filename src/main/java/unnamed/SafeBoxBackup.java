package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The safe box's backups. Each safe-box database is copied, after every change, into the hidden
 * safe-box folder (backupDir) under a fixed name, from where the *BackupTask classes read it back;
 * the backups of the private messages, call log and contacts are zip files the user picks from.
 */
public final class SafeBoxBackup {
    public static String backupDir = Environment.getExternalStorageDirectory().getPath() + "/.VendorSafeBox/";
    /** The position picked in the backup list. */
    public static int pendingCount;

    /** Copies the database file into backupDir under the given name. */
    public static boolean exportDatabase(Context context, String databaseName, String backupName) throws IOException {
        File source = context.getDatabasePath(databaseName);
        if (!source.exists()) {
            return false;
        }
        File target = new File(backupDir + backupName);
        target.getParentFile().mkdirs();
        copy(new FileInputStream(source), new FileOutputStream(target));
        return true;
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** The app lock's list. */
    public static void startJob1(Context context) {
        new Thread(new LockAppDbCheckTask(context)).start();
    }

    /** The notes. */
    public static void startJob2(Context context) {
        new Thread(new NoteDbCheckTask(context)).start();
    }

    /** The files. */
    public static void startJob3(Context context) {
        new Thread(new FileDbCheckTask(context)).start();
    }

    /** The folders. */
    public static void startJob4(Context context) {
        new Thread(new FolderDbCheckTask(context)).start();
    }

    /** The images. */
    public static void startJob5(Context context) {
        new Thread(new ImageDbCheckTask(context)).start();
    }

    /** The videos. */
    public static void startJob6(Context context) {
        new Thread(new VideoDbCheckTask(context)).start();
    }

    public static void startJob(Context context) {
        startJob1(context);
    }

    public static void startBackupJob(Context context) {
        startJob1(context);
    }

    /** Copies every safe-box database. */
    public static void scheduleBackup(Context context) {
        startJob1(context);
        startJob2(context);
        startJob3(context);
        startJob4(context);
        startJob5(context);
        startJob6(context);
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFolder(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child.getPath());
            }
        }
        file.delete();
    }

    /** The zip backups in the folder, with their dates. */
    public static ArrayList<BackupFileInfo> listBackupFiles(File dir) {
        ArrayList<BackupFileInfo> files = new ArrayList<>();
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile() && file.getName().endsWith(".zip")) {
                    files.add(new BackupFileInfo(file.getPath(), file.lastModified()));
                }
            }
        }
        return files;
    }

    /** Lists the backups to pick one to restore (BackupConfirmListener restores the one picked). */
    public static Dialog showBackupSelectDialog(Activity activity, ArrayList<BackupFileInfo> files, boolean sms,
                                                boolean callLog, boolean contacts) {
        String[] items = new String[files.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = files.get(i).name + "\n" + DateFormat.format("dd/MM/yyyy HH:mm", files.get(i).timestamp);
        }
        pendingCount = 0;
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.backup_restore);
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(0, true);
        list.setOnItemClickListener((parent, view, position, id) -> pendingCount = position);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new BackupConfirmListener(files, dialog, items, activity, sms, callLog, contacts));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        layout.addView(ok);
        dialog.setContentView(layout);
        return dialog;
    }

    /** The result message with the numbers of messages, contacts and calls. */
    public static String buildBackupSummary(Context context, String message, int sms, int contacts, int calls) {
        return message + "<br>" + context.getString(R.string.sms) + ": " + sms + "<br>"
                + context.getString(R.string.contact) + ": " + contacts + "<br>"
                + context.getString(R.string.call_log) + ": " + calls;
    }

    // ---- the messages, call log and contacts backups (the safe box's communication part) ----

    /** The private databases and the tables, temp copies and server kinds that go with them. */
    static final String[] DATABASES = {"safebox_message.db", "safebox_calllog.db", "safebox_contact.db"};
    static final String[] TABLES = {"sms", "calllog", "contact"};
    static final String[] TEMP_NAMES = {"tmpSMS.db", "tmpCall.db", "tmpCon.db"};
    static final String[] SERVER_TYPES = {"SMS", "CLG", "CTS"};

    /**
     * Zips the chosen private databases into backupDir/backup/: the automatic backup always into
     * auto.zip, a backup the user asks for into a file named by its date. Returns the zip's path,
     * or null when nothing was written.
     */
    public static String createBackup(Context context, boolean auto, boolean sms, boolean callLog,
                                      boolean contacts) throws IOException {
        boolean[] chosen = {sms, callLog, contacts};
        File dir = new File(backupDir + "backup/");
        dir.mkdirs();
        File zip = new File(dir, auto ? "auto.zip"
                : new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".zip");
        int written = 0;
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            for (int i = 0; i < DATABASES.length; i++) {
                File db = context.getDatabasePath(DATABASES[i]);
                if (chosen[i] && db.exists()) {
                    out.putNextEntry(new ZipEntry(DATABASES[i]));
                    FileInputStream in = new FileInputStream(db);
                    try {
                        in.transferTo(out);
                    } finally {
                        in.close();
                    }
                    out.closeEntry();
                    written++;
                }
            }
        } finally {
            out.close();
        }
        if (written == 0) {
            zip.delete();
            return null;
        }
        return zip.getPath();
    }

    /**
     * Restores every database held in the backup zip into the private ones; returns the numbers
     * of messages, calls and contacts restored.
     */
    public static int[] restoreBackupCounts(Activity activity, String zipPath) throws IOException {
        int[] counts = new int[3];
        File dir = new File(backupDir + "backup/unzip/");
        deleteFolder(dir.getPath());
        dir.mkdirs();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
        try {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                for (int i = 0; i < DATABASES.length; i++) {
                    if (DATABASES[i].equals(entry.getName())) {
                        File db = new File(dir, DATABASES[i]);
                        FileOutputStream out = new FileOutputStream(db);
                        try {
                            in.transferTo(out);
                        } finally {
                            out.close();
                        }
                        counts[i] = importDatabase(activity, i, db.getPath());
                    }
                }
            }
        } finally {
            in.close();
            deleteFolder(dir.getPath());
        }
        return counts;
    }

    /** Imports the rows of a copy of private database i (0 messages, 1 calls, 2 contacts). */
    static int importDatabase(Context context, int i, String path) {
        DatabaseCursorLoader loader = new DatabaseCursorLoader(context, path, TABLES[i], 1);
        try {
            if (i == 0) {
                ContactSettings.getInstance(context);
                return ContactSettings.restoreMessages(context, loader.query());
            } else if (i == 1) {
                SafeCallLogDatabase.getInstance(context);
                return SafeCallLogDatabase.importCalls(loader.query());
            }
            ContactDatabase.getInstance(context);
            return ContactDatabase.importContacts(loader.query());
        } finally {
            loader.close();
        }
    }

    /** Copies the private databases to their temp copies (tmpSMS.db...), which the server backup sends. */
    public static void moveDatabasesToTemp(Context context) {
        for (int i = 0; i < DATABASES.length; i++) {
            File db = context.getDatabasePath(DATABASES[i]);
            try {
                if (db.exists()) {
                    copy(new FileInputStream(db), new FileOutputStream(context.getDatabasePath(TEMP_NAMES[i])));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Downloads the server's backup of the kind (SMS, CLG, CTS) to backupDir/backup/server/fileName. */
    public static void runCopyTask(Activity activity, String fileName, String type) throws InterruptedException {
        Thread download = new ServerBackupDownloadThread(activity, type, fileName);
        download.start();
        download.join();
    }

    /** Sends the safe box's settings file to the server beside the data. */
    public static int uploadConfigFile(Context context) {
        File prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs/" + context.getPackageName() + "_preferences.xml");
        return SmsBackup.uploadFile(context, ServerConfig.safeBoxUploadUrl, prefs.getPath(), "CFG");
    }

    public static int restoreSms(Context context, boolean keepPrevious) {
        return uploadDatabase(context, 0, keepPrevious);
    }

    public static int restoreCallLog(Context context, boolean keepPrevious) {
        return uploadDatabase(context, 1, keepPrevious);
    }

    public static int restoreContacts(Context context, boolean keepPrevious) {
        return uploadDatabase(context, 2, keepPrevious);
    }

    /**
     * Sends the temp copy of private database i to the server; keeping the previous data first
     * merges in the rows of the copy the server holds, and sends nothing when that copy cannot be
     * read. Returns 1 when stored, -1 otherwise.
     */
    static int uploadDatabase(Context context, int i, boolean keepPrevious) {
        File temp = context.getDatabasePath(TEMP_NAMES[i]);
        if (keepPrevious) {
            File previous = new File(backupDir + "backup/server/" + TEMP_NAMES[i]);
            previous.delete();
            try {
                ServerBackupDownloadThread download = new ServerBackupDownloadThread(context, SERVER_TYPES[i], TEMP_NAMES[i]);
                download.start();
                download.join();
                if (!download.downloaded) {
                    return -1;
                }
                if (previous.exists() && temp.exists()) {
                    mergeTable(temp, previous, TABLES[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            previous.delete();
        }
        return SmsBackup.uploadFile(context, ServerConfig.safeBoxUploadUrl, temp.getPath(), SERVER_TYPES[i]);
    }

    /** Adds to the table of the database file the rows of the other file's table that it lacks. */
    static void mergeTable(File database, File other, String table) {
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                database.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL("ATTACH DATABASE ? AS previous", new Object[] {other.getPath()});
            android.database.Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
            String columns = android.text.TextUtils.join(",", cursor.getColumnNames()).replaceFirst("^_id,", "");
            cursor.close();
            db.execSQL("INSERT OR IGNORE INTO main." + table + " (" + columns + ") SELECT " + columns
                    + " FROM previous." + table + " EXCEPT SELECT " + columns + " FROM main." + table);
            db.execSQL("DETACH DATABASE previous");
        } finally {
            db.close();
        }
    }
}
