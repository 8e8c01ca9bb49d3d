/*
 * Restores two database files, virus_diary.db and ignoreapps.db, from the SD card through
 * DbBackupUtils, one after the other on whichever thread runs it.
 */
package unnamed;

import com.braverex.ui.activity.BMSActivity;

public final class BmsDatabaseCleaner implements Runnable {
    final BMSActivity activity;

    public BmsDatabaseCleaner(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DbBackupUtils.restoreDbFromSdCard(activity.getApplicationContext(), "virus_diary.db");
        DbBackupUtils.restoreDbFromSdCard(activity.getApplicationContext(), "ignoreapps.db");
    }
}
