/*
 * Adapter from the cache cleaner's listener to a RamCleaner; only onFinished does anything.
 */
package unnamed;

final class CleanCallback implements CleanListener {
    final RamCleaner owner;

    CleanCallback(RamCleaner ramCleaner) {
        owner = ramCleaner;
    }

    public final void onItemStart(int totalItems, double totalSize) {
    }

    public final void onProgress(double total) {
    }

    public final void onFinished() {
        RamCleaner ramCleaner = owner;
        // Sets scanDone, which finishClean pairs with killDone from the kill side, so the final
        // report waits for both halves.
        ramCleaner.scanDone = true;
        ramCleaner.finishClean();
    }

    public final void onError() {
    }

    public final void onCancelled() {
    }

    public final void onItemDone(int type, double total) {
    }
}
