package com.braverex.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BackupRestoreTask;

/**
 * Bound service ("bms.main.IBackupRestoreService"): a caller's transaction 1 writes the settings
 * files the backup agent backs up (BackupRestoreTask).
 */
public class BackupRestoreConfigRemoteService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new BackupRestoreTask(this);
    }
}
