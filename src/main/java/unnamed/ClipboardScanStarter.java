/*
 * Lets the thread started by startClean hand ClipboardAndPackageScan to the main thread's message
 * queue, so the thread ends as soon as it has posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class ClipboardScanStarter implements Runnable {

    final AppCacheCleaner cleaner;

    ClipboardScanStarter(AppCacheCleaner scanner) {
        cleaner = scanner;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new ClipboardAndPackageScan(this));
    }
}
