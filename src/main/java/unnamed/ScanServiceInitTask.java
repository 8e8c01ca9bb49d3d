/*
 * Runnable that calls BackupConfig.exportReportSpam and copies virus_diary.db to the SD card.
 * Then, if preferences report the feature enabled, it starts a sync task and tells Android's
 * BackupManager that the app's data has changed. The BackupManager is created on first use and
 * kept on the service for later runs.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;

import com.braverex.antivirus.ScanService;

public final class ScanServiceInitTask implements Runnable {
	
	final ScanService service;

    final Context context;

    public ScanServiceInitTask(ScanService onUpdateBackgound,
            Context applicationContext) {
        service = onUpdateBackgound;
        context = applicationContext;
    }

    @Override
    public final void run() {
        BackupConfig.exportReportSpam(context.getApplicationContext());
        DbBackupUtils.backupDbToSdCard(context.getApplicationContext(),
                "virus_diary.db");
        AppPrefs prefs = AppPrefs.getInstance(
                service.getApplicationContext());

        if (prefs.isEnabled(false)) {
            BmsUtils.startSyncTask(context.getApplicationContext());
            // request a backup of the app data
            if (service.backupManager == null) {
                service.backupManager = new BackupManager(service.getApplicationContext());
            }
            // dataChanged only queues a backup request; the system decides when the backup
            // actually runs.
            service.backupManager.dataChanged();
        }
    }
}
