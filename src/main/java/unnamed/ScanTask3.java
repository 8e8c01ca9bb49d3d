/*
 * Runs the owner's process scan, starting with cache pruning, on its own thread.
 */
package unnamed;

final class ScanTask3 implements Runnable {
    final RamCleaner owner;

    ScanTask3(RamCleaner ramCleaner) {
        owner = ramCleaner;
    }

    public final void run() {
        owner.processMonitor.loadCache();
    }
}
