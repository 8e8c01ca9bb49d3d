package unnamed;

import android.content.Context;
import android.database.Cursor;

final class LockAppBackupTask implements Runnable {

    final Context context;

    LockAppBackupTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Cursor cur = new DatabaseCursorLoader(
                    context,
                    SafeBoxBackup.backupDir
                            + "68AqD7ErCopX0Se56",
                    "lockapp", 1).query();
            LockAppDatabaseHelper.getInstance(context);
            if (LockAppDatabaseHelper.importApps(cur) > 0) {
                AppLockHelper.startLockService(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
