/*
 * Runs the file half of a scan on the worker thread started by startClean. Each given volume that
 * has a non-empty path and is available is walked from its root with allowEmpty true. Then
 * filesScanned is set, the file totals are reported through callback.onItemStart, and
 * notifyIfComplete is called.
 */
package unnamed;

final class CleanTargetsTask implements Runnable {

    final AppCacheCleaner cleaner;

    final StorageVolume2 firstTarget;

    final StorageVolume2 secondTarget;

    CleanTargetsTask(AppCacheCleaner _this, StorageVolume2 first, StorageVolume2 second) {
        cleaner = _this;
        this.firstTarget = first;
        this.secondTarget = second;
    }

    @Override
    public final void run() {
        // With no usable target, the scan finishes at once with zero counts, so the final report
        // can still fire when the package side ends.
        if ((this.firstTarget == null || this.firstTarget.getPath().length() == 0) && (this.secondTarget == null || this.secondTarget.getPath().length() == 0)) {
            cleaner.filesScanned = true;
            cleaner.callback.onItemStart(cleaner.getFileCount(), cleaner.getFileSize());
            cleaner.notifyIfComplete();
            return;
        }

        if (this.firstTarget != null) {
            if (this.firstTarget.getPath().length() > 0 && this.firstTarget.available) {
                cleaner.scanDirectory(this.firstTarget.file, true);
            }
        }
        if (this.secondTarget != null) {
            if (this.secondTarget.getPath().length() > 0 && this.secondTarget.available) {
                cleaner.scanDirectory(this.secondTarget.file, true);
            }
        }
        cleaner.filesScanned = true;
        cleaner.callback.onItemStart(cleaner.getFileCount(), cleaner.getFileSize());
        cleaner.notifyIfComplete();
    }
}
