package unnamed;

import android.content.Context;

final class FileDbCheckTask implements Runnable {
    final Context context;

    FileDbCheckTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        boolean isExported = false;
        try {
            isExported = SafeBoxBackup.exportDatabase(context, "file.db",
                    "9tv0dzqhErCopX0S");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExported)
         return;
    }
}
