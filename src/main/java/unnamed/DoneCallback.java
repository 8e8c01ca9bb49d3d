/*
 * Marks the process-kill half of a RamCleaner run done once killing finishes, then asks the owner
 * to try its final report.
 */
package unnamed;

final class DoneCallback implements DoneListener {
    final RamCleaner owner;

    DoneCallback(RamCleaner ramCleaner) {
        owner = ramCleaner;
    }

    public final void onDone() {
        RamCleaner ramCleaner = owner;
        ramCleaner.killDone = true;
        ramCleaner.finishClean();
    }
}
