/*
 * Backs up eight named app files through the platform file backup helper. Backup and restore both
 * hold RuleExporter.sLock, so the file transfer never overlaps other code that synchronizes on the
 * same lock. Restore also raises the static restoring flag before it takes the lock.
 */
package config;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import unnamed.RuleExporter;

public class BMSBackupAgent extends BackupAgentHelper {
    /**
     * Set to true at the start of each restore and never cleared in this class, so once a restore
     * has begun it stays true for the life of the process.
     */
    public static boolean restoring = false;

    // Allocate a helper and add it to the backup agent
    @Override
    public void onCreate() {
        FileBackupHelper filesBackupHelper = new FileBackupHelper(this, "bl.bmm", "wl.bmm", "wol.bmm", "sel.bmm", "tl.bmm", "ReportSpam.bmm",
                "SpamDiary_1.bmm", "options.bmm");
        // The key prefixes this helper's entities in the backup data set, so renaming it stops
        // earlier backups from reaching this helper on restore.
        addHelper("com.braverex.bphone.bms_backup_files", filesBackupHelper);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
            throws IOException {
        synchronized (RuleExporter.sLock) {
            super.onBackup(oldState, data, newState);
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
            throws IOException {
        restoring = true;
        synchronized (RuleExporter.sLock) {
            super.onRestore(data, appVersionCode, newState);
        }
    }
}
