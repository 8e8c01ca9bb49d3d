package unnamed;

import android.content.Context;
import android.database.Cursor;

final class FileBackupTask implements Runnable {

    final Context context;

    FileBackupTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Cursor cur = new DatabaseCursorLoader(
                    context,
                    SafeBoxBackup.backupDir
                            + "9tv0dzqhErCopX0S",
                    "file", 1).query();
            FileDatabaseHelper.getInstance(context);
            FileDatabaseHelper.copyRows(cur);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
