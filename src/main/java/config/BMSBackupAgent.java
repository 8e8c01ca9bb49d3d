package config;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import unnamed.FileLock;

public class BMSBackupAgent extends BackupAgentHelper {
    public static boolean mRestoring = false;

    // Allocate a helper and add it to the backup agent
    @Override
    public void onCreate() {
        FileBackupHelper filesBackupHelper = new FileBackupHelper(this, "bl.bmm", "wl.bmm", "wol.bmm", "sel.bmm", "tl.bmm", "ReportSpam.bmm",
                "SpamDiary_1.bmm", "options.bmm");
        addHelper("com.braverex.bphone.bms_backup_files", filesBackupHelper);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
            throws IOException {
        synchronized (FileLock.lock) {
            super.onBackup(oldState, data, newState);
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
            throws IOException {
        mRestoring = true;
        synchronized (FileLock.lock) {
            super.onRestore(data, appVersionCode, newState);
        }
    }
}
