package unnamed;

import android.content.Context;

final class FolderDbCheckTask implements Runnable {
    final Context context;

    FolderDbCheckTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        boolean isExported = false;
        try {
            isExported = SafeBoxBackup.exportDatabase(context, "folder.db",
                    "EA9CopX0wqhErCopX0S");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExported)
            return;
    }
}
