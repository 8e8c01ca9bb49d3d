package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;

final class BackupRunnable2 implements Runnable {
    final Context context;
    
    BackupRunnable2(Context context) {
        this.context = context;
    }
    
    @Override
    public final void run() {
        ConfigBackup.writeSpamDiary(context);
        RuleExporter.exportSpamDiary(context);

        if (CallBlocker.backupManager == null) {
            CallBlocker.backupManager = new BackupManager(context.getApplicationContext());
        }

        CallBlocker.backupManager.dataChanged();
    }
}
