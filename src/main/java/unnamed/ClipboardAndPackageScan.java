/*
 * Runs on the main thread, posted by ClipboardScanStarter, and takes two steps in order: it
 * records any clipboard text as one item, then starts or skips the app cache scan. The cache scan
 * fetches getPackageSizeInfo by reflection, lists the installed packages and hands them to
 * scanNextPackage. Every path that does not start that chain calls finishPackageScan, so
 * packagesScanned still ends true.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;

final class ClipboardAndPackageScan implements Runnable {

    final ClipboardScanStarter starter;

    ClipboardAndPackageScan(ClipboardScanStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void run() {
        final AppCacheCleaner cleaner = this.starter.cleaner;
        String clipContent = "";
        try {
            // Below API 11 only the text clipboard exists; if it holds no text, the resulting
            // exception is caught below and no clipboard item is added.
            if (Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) cleaner.context.getSystemService(cleaner.context.CLIPBOARD_SERVICE);
                clipContent = clipboard.getText().toString();
            } else {
                ClipboardManager clipboard = (ClipboardManager) cleaner.context.getSystemService(cleaner.context.CLIPBOARD_SERVICE);
                ClipData item = clipboard.getPrimaryClip();
                if (item != null) {
                    ClipData.Item clipItem = item.getItemAt(0);
                    if (clipItem != null && item.getItemCount() > 0) {
                        if (clipItem.getText() != null) {
                            clipContent = clipItem.getText().toString();
                        }
                    }
                }
            }
            // Text of any length counts as a fixed 100 KB toward getAppCacheSize, and the item
            // carries the text itself as its name.
            if (clipContent.length() > 0) {
                final JunkItem clipItem = JunkItem.obtain();
                clipItem.name = clipContent;
                clipItem.checked = true;
                cleaner.clipboardItems.add(clipItem);
                cleaner.clipboardSize += 100; // fixed size estimate for clipboard content
                cleaner.callback.onFail(cleaner.getAppCount(), cleaner.getAppCacheSize());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final AppCacheCleaner clean = this.starter.cleaner;
        long lastCleanTime = clean.preferences.getLong("pre_lib_time_clean_app_cache");
        // Package sizes are gathered only below API 23, and at most once a day. A clean 10 hours
        // ago gives 36,000,000 ms, which is under 86,400,000, so the scan is skipped and
        // finishPackageScan runs at once. A stored time of 0 is taken to mean never cleaned.
        if (Build.VERSION.SDK_INT < 23 && (lastCleanTime == 0 || System.currentTimeMillis() - lastCleanTime >= 86400000)) {
            clean.packageManager = clean.context.getPackageManager();
            try {
                clean.sizeInfoMethod = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                if (clean.sizeInfoMethod != null) {
                    // installedPackages must be filled before scanNextPackage, which removes from
                    // it.
                    clean.installedPackages = clean.packageManager.getInstalledPackages(0);
                    clean.scanNextPackage();
                } else {
                    clean.finishPackageScan();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                clean.finishPackageScan();
            } catch (Exception e) {
                clean.finishPackageScan();
            }
        } else {
            clean.finishPackageScan();
        }
    }
}
