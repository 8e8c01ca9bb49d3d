/*
 * Runs off the UI thread after the WAP push setting changes: it rewrites the block list file and
 * packs the config files, then, only when backup is enabled, exports the block list and tells the
 * Android backup service that data changed.
 */
package unnamed;

import android.app.backup.BackupManager;

final class WapPushBackupRunnable implements Runnable
{
    final WapPushToggleListener owner;

    WapPushBackupRunnable(WapPushToggleListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        ConfigBackup.writeBlockListFile(this.owner.settings.context);
        FileArchiver.packConfigFiles(this.owner.settings.context);
        if (this.owner.settings.prefsManager.isBackupEnabled(false))
        {
            RuleExporter.exportBlockList(this.owner.settings.context);
            // The BackupManager is created on first need and kept on the fragment, so later runs
            // reuse it.
            if (this.owner.settings.backupManager == null)
            {
                this.owner.settings.backupManager = new BackupManager(this.owner.settings.context);
            }

            this.owner.settings.backupManager.dataChanged();
        }
    }
}
