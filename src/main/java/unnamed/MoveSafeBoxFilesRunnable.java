package unnamed;

import com.braverex.ui.activity.BMSActivity;

import java.io.File;

/**
 * Moves old Safe Box data from the legacy paths
 * (/SafeBoxBMS/.Vendor, /.SafeBoxBMS/.Vendor) to the hidden .VendorSafeBox folder
 * on the internal SD card.
 */
public final class MoveSafeBoxFilesRunnable implements Runnable {

    final BMSActivity activity;

    public MoveSafeBoxFilesRunnable(BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Without a storage volume of that name nothing is moved.
        StorageVolume2 storage = StorageHelper.getStorageByName(
                activity.getApplicationContext(), "internal_SDCard");
        if (storage != null) {
            // Both legacy folders are merged into this one destination.
            File dest = new File(storage.getPath() + "/.VendorSafeBox/.Vendor");
            // The dotted legacy folder is migrated second.
            SafeBoxFiles.migrateAllFolders(
                    new File(storage.getPath() + "/SafeBoxBMS/.Vendor"),
                    "/SafeBoxBMS/", dest);
            SafeBoxFiles.migrateAllFolders(
                    new File(storage.getPath() + "/.SafeBoxBMS/.Vendor"),
                    "/.SafeBoxBMS/", dest);
        }
    }
}
