package unnamed;

import android.content.Context;

final class LockAppDbCheckTask implements Runnable {

    final Context context;

    LockAppDbCheckTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        boolean isExported = false;
        try {
            isExported = SafeBoxBackup.exportDatabase(context, "lockapp.db",
                    "68AqD7ErCopX0Se56");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExported)
            return;
    }
}
