package unnamed;

import android.content.Context;
import android.database.Cursor;

final class ImageBackupTask implements Runnable {
    final Context context;

    ImageBackupTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Cursor cur = new DatabaseCursorLoader(
                    context,
                    SafeBoxBackup.backupDir
                            + "v0dzqD7ErCopX0Se",
                    "image", 2).query();
            ImageDatabase.getInstance(context);
            ImageDatabase.importImages(cur);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
