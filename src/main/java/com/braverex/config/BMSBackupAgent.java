package com.braverex.config;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import unnamed.BmsUtils;
import unnamed.RuleExporter;

/**
 * Agent Backup
 */
public class BMSBackupAgent extends BackupAgentHelper {
    /**
     * danh sách file dữ liệu được backup
     * data các file này được backup theo file
     */
    @Override
    public void onCreate() {
        // Settings data
        FileBackupHelper settingsHelper = new FileBackupHelper(this, "bl.bmm", "wl.bmm", "wol.bmm",
                "sel.bmm", "tl.bmm", "ReportSpam.bmm", "SpamDiary_1.bmm", "options.bmm");

        // Add the backup helpers
        addHelper("com.braverex.bphone.bms_backup_files", settingsHelper);
    }

    /**
     * Holds RuleExporter.sLock while reading files, so backup does not copy them halfway through
     * a write by code sharing that lock.
     */
    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
        synchronized (RuleExporter.sLock) {
            super.onBackup(oldState, data, newState);
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
        // The flag is set before the lock is taken and before files are replaced. The restore then
        // writes the files under the same lock.
        BmsUtils.serviceFlag = true;
        synchronized (RuleExporter.sLock) {
            super.onRestore(data, appVersionCode, newState);
        }
    }
}
