package unnamed;

import android.content.Context;

final class NoteDbCheckTask implements Runnable {
    final Context context;

    NoteDbCheckTask(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        boolean isExported = false;
        try {
            isExported = SafeBoxBackup.exportDatabase(context, "note.db",
                    "568A9D70qwXby7Me");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isExported)
         return;
    }
}
