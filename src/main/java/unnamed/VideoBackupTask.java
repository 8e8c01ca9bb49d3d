package unnamed;

import android.content.Context;
import android.database.Cursor;

final class VideoBackupTask implements Runnable {

    final Context context;

    VideoBackupTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Cursor cur = new DatabaseCursorLoader(
                    context,
                    SafeBoxBackup.backupDir
                            + "dmlkZW8qhErCopX0S",
                    "video", 1).query();
            VideoDao.getInstance(context);
            VideoDao.insertFromCursor(cur);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
