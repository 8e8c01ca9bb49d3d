package unnamed;

import android.content.Context;
import android.database.Cursor;

final class NoteBackupTask implements Runnable {

    final Context context;

    NoteBackupTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Cursor cur = new DatabaseCursorLoader(
                    context,
                    SafeBoxBackup.backupDir
                            + "568A9D70qwXby7Me",
                    "note", 1).query();
            NoteDao.getInstance(context);
            NoteDao.restoreNotes(cur);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
