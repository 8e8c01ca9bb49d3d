package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;

final class BackupRunnable implements Runnable {
    final Context context;
    
    BackupRunnable(Context context) {
        this.context = context;
    }
    
    @Override
    public final void run() {
        ConfigBackup.writeSpamDiary(context);
        ConfigExporter.exportSpamDiary(context);

        if (CallBlocker.backupManager == null) {
            CallBlocker.backupManager = new BackupManager(context.getApplicationContext());
        }

        CallBlocker.backupManager.dataChanged();
    }
}
