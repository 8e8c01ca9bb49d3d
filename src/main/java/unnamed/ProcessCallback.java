/*
 * Receives progress from RamCleaner's cache cleaner and acts only on onItemFinished. That call
 * adds both reported sizes to the owner's totalFreed, then in auto-clean mode goes on to cleanAll;
 * otherwise it marks the scan half done and tries the scan-only report.
 */
package unnamed;

final class ProcessCallback implements ProcessListener {
    final RamCleaner owner;

    ProcessCallback(RamCleaner ramCleaner) {
        owner = ramCleaner;
    }

    public final void onFail(int index, double size) {
    }

    public final void onStep(int index, double size) {
    }

    public final void onItemStart(int all, double allSize) {
    }

    public final void onBegin() {
    }

    public final void onItemDone(int ctx, double xSize) {
    }

    public final void onItemFinished(int x, double xSize, int y, double ySize) {
        RamCleaner ramCleaner = owner;
        ramCleaner.totalFreed = ramCleaner.totalFreed + xSize + ySize;
        if (owner.autoClean) {
            owner.cleaner.cleanAll();
            return;
        }
        RamCleaner ramCleaner2 = owner;
        ramCleaner2.scanDone = true;
        ramCleaner2.notifyIfReady();
    }
}
