/*
 * Refreshes the spam-report files, then asks Android's backup service to schedule a backup.
 * CallLogCleaner starts it on a new thread after deleting call log rows.
 */
package unnamed;

import android.app.backup.BackupManager;

final class BackupDataChangedRunnable implements Runnable {
    final CallLogCleaner receiver;

    BackupDataChangedRunnable(CallLogCleaner receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        ConfigBackup.writeReportSpamFile(receiver.context.getApplicationContext());
        RuleExporter.exportReportSpam(receiver.context.getApplicationContext());
        // The BackupManager is static on CallBlocker and is built once, from the application
        // context, on first use.
        if (CallBlocker.backupManager == null) {
            CallBlocker.backupManager = new BackupManager(receiver.context.getApplicationContext());
        }
        CallBlocker.backupManager.dataChanged();
    }
}
