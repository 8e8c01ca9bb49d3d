/*
 * Coordinates one cleaning run made of two threads: a cache clean of the internal and external
 * storage volumes and a scan of running processes. The constructor wires callbacks so each half
 * sets its own flag. In auto-clean mode the cache half sets scanDone and the kill half sets
 * killDone, and finishClean stores the time and reports to resultListener once both are set. In
 * scan-only mode notifyIfReady reports to completeListener instead, both paths passing totalFreed,
 * the sum of sizes from the two halves.
 */
package unnamed;

import android.content.Context;

public final class RamCleaner {
    /**
     * Preference key that holds the time of the last finished auto clean.
     */
    private final String timeKey = "pre_lib_time_auto_clean";
    public ResultListener2 resultListener;
    public ProcessScanner processMonitor;
    public CompleteListener completeListener;
    public AppCacheCleaner cleaner;
    Context context;
    public Prefs prefs;
    public boolean scanDone = false;
    public boolean killDone = false;
    double totalFreed;
    boolean autoClean = true;

    public RamCleaner(final Context context) {
        this.context = context;
        processMonitor = new ProcessScanner(context);
        cleaner = new AppCacheCleaner(context);
        prefs = Prefs.getInstance(context);
        cleaner.callback = new ProcessCallback(this);
        cleaner.cleanListener = new CleanCallback(this);
        processMonitor.totalListener = new TotalCallback(this);
        processMonitor.doneListener = new DoneCallback(this);
    }

    /**
     * When cleanAfterScan is true, each finished scan goes on to its clean or kill step before
     * reporting; when false, the scan results are reported without acting.
     */
    public final void startClean(boolean cleanAfterScan) {
        // Flags and total are reset before the threads start, so a leftover true from an earlier
        // run cannot trigger an early report.
        totalFreed = 0.0;
        scanDone = false;
        killDone = false;
        autoClean = cleanAfterScan;
        StorageVolume2 externalCard = StorageHelper.getStorageByName(this.context, "external_SDCard");
        StorageVolume2 internalCard = StorageHelper.getStorageByName(this.context, "internal_SDCard");
        new Thread(new CleanTask(this, externalCard, internalCard)).start();
        new Thread(new ScanTask3(this)).start();
    }

    final void notifyIfReady() {
        if (scanDone && killDone) {
            completeListener.onComplete(this.totalFreed);
        }
    }

    final void finishClean() {
        if (scanDone && killDone) {
            prefs.putLong(timeKey, System.currentTimeMillis());
            resultListener.onResult(totalFreed);
        }
    }
}
