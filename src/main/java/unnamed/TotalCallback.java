/*
 * Receives the scan's memory total and adds it to the owner's totalFreed. It then kills the listed
 * processes in auto-clean mode, or otherwise marks the kill half done and tries the scan-only
 * report.
 */
package unnamed;

final class TotalCallback implements TotalListener {
    final RamCleaner owner;

    TotalCallback(RamCleaner ramCleaner) {
        owner = ramCleaner;
    }

    public final void onTotal(double total) {
        RamCleaner ramCleaner = owner;
        ramCleaner.totalFreed += total;
        if (owner.autoClean) {
            owner.processMonitor.killProcesses();
            return;
        }
        RamCleaner ramCleaner2 = owner;
        ramCleaner2.killDone = true;
        ramCleaner2.notifyIfReady();
    }
}
