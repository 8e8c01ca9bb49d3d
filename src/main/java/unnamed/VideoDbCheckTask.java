package unnamed;

import android.content.Context;

final class VideoDbCheckTask implements Runnable {
    final Context context;

    VideoDbCheckTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        boolean isExported = false;
        try {
            isExported = SafeBoxBackup.exportDatabase(context, "video.db",
                    "dmlkZW8qhErCopX0S");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExported)
            return;
    }
}
