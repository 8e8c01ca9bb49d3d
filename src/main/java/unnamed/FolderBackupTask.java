package unnamed;

import android.content.Context;
import android.database.Cursor;

final class FolderBackupTask implements Runnable {
    final Context context;

    FolderBackupTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Cursor cur = new DatabaseCursorLoader(
                    context,
                    SafeBoxBackup.backupDir
                            + "EA9CopX0wqhErCopX0S",
                    "file", 1).query();
            FolderDatabaseHelper.getInstance(context);
            FolderDatabaseHelper.copyRows(cur);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
