package unnamed;

import android.content.Context;

final class ImageDbCheckTask implements Runnable {
    final Context context;

    ImageDbCheckTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        boolean isExported = false;
        try {
            isExported = SafeBoxBackup.exportDatabase(context, "image.db",
                    "v0dzqD7ErCopX0Se");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExported)
            return;
    }
}
