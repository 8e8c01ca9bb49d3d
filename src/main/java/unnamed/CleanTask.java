/*
 * Runnable that passes the external and internal storage volumes to the owner's cache cleaner, so
 * startClean runs on the new Thread that RamCleaner.startClean creates.
 */
package unnamed;

final class CleanTask implements Runnable {
    final StorageVolume2 externalDir;
    final StorageVolume2 internalDir;
    final RamCleaner owner;

    CleanTask(RamCleaner ramCleaner, StorageVolume2 externalVolume, StorageVolume2 internalVolume) {
        owner = ramCleaner;
        externalDir = externalVolume;
        internalDir = internalVolume;
    }

    public final void run() {
        owner.cleaner.startClean(externalDir, internalDir);
    }
}
