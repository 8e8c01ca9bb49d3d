/*
 * Runs on a background thread after a content word is added. It writes the word-list file and
 * packs the config files. When backup is enabled, it also exports the word rules and notifies
 * BackupManager, creating it lazily on the fragment the first time.
 */
package unnamed;

import android.app.backup.BackupManager;

final class ContentBackupTask implements Runnable {
    final ContentWordAddTask contentTask;

    ContentBackupTask(final ContentWordAddTask contentTask) {
        this.contentTask = contentTask;
    }

    @Override
    public final void run() {
        ConfigBackup.writeWolFile(contentTask.owner.context);
        FileArchiver.packConfigFiles(contentTask.owner.context);
        
        if (contentTask.owner.prefsManager.isBackupEnabled(false)) {
            RuleExporter.exportWolRules(contentTask.owner.context);
            if (contentTask.owner.backupManager == null) {
                contentTask.owner.backupManager = new BackupManager(contentTask.owner.context);
            }
            contentTask.owner.backupManager.dataChanged();
        }
    }
}
