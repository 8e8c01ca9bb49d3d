/*
 * Writes the report-spam and spam-diary backups. On a Bphone it also exports both and tells
 * BackupManager the data changed. It runs on a thread started by postBlockNotification.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;

final class DataBackupTask implements Runnable {
    private final Context context;
    private final AppPrefs prefs;

    DataBackupTask(Context context, AppPrefs prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        ConfigBackup.writeReportSpamFile(context);
        ConfigBackup.writeSpamDiary(context);

        if (prefs.isBphone(false)) {
            RuleExporter.exportReportSpam(context);
            RuleExporter.exportSpamDiary(context);

            // BackupManager is built on the application context.
            Context appContext = context.getApplicationContext();
            BackupManager bckMgr = new BackupManager(appContext);
            bckMgr.dataChanged();
        }
    }
}
