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
import java.util.ArrayList;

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
}
