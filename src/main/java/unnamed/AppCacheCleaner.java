/*
 * Finds reclaimable space on up to two storage volumes, in the clipboard and in app caches, and
 * then frees it. startClean resets every total and list and starts two threads. One walks the
 * volumes through scanDirectory. The other posts the clipboard read and the one-package-at-a-time
 * cache lookup chain (scanNextPackage and its observer) to the main thread. Each side sets its own
 * flag, filesScanned or packagesScanned, and calls notifyIfComplete, so the final report waits for
 * both; callback must be set before startClean and cleanListener before cleanAll, since both are
 * used without null checks.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AppCacheCleaner {

    /**
     * Running totals in KB; these two together form getAppCacheSize.
     */
    double appCacheSize, clipboardSize;
    /**
     * Per-category totals in whole KB, since every addition is an integer byte count divided by
     * 1024 before it becomes a double; e.g. a 1,500-byte file adds 1.0.
     */
    private double logSize, junkSize, thumbnailSize, staleDirSize;
    public Prefs preferences;
    public CleanListener cleanListener;
    /**
     * Receives scan progress from the file-scan thread, from the main thread and from
     * PackageCacheObserver.
     */
    public ProcessListener callback;
    Context context;
    /**
     * Reflective handle to PackageManager.getPackageSizeInfo, set by ClipboardAndPackageScan
     * before scanNextPackage is first called.
     */
    Method sizeInfoMethod = null;
    private Method freeStorageMethod = null;
    PackageManager packageManager;
    /**
     * Packages still waiting for a size lookup; scanNextPackage consumes it from the front.
     */
    List<PackageInfo> installedPackages = null;
    /**
     * Completion flags for the two scans; startClean sets both false, and each scan sets its own
     * back to true before calling notifyIfComplete.
     */
    boolean filesScanned = true;
    boolean packagesScanned = true;
    /**
     * Items found per category; cleanList drains the four file lists, while cachedApps and
     * clipboardItems are emptied by onCacheCleared and cleanAll.
     */
    private ArrayList<JunkItem> junkFiles;
    private ArrayList<JunkItem> logFiles;
    private ArrayList<JunkItem> staleDirs;
    private ArrayList<JunkItem> thumbnailFiles;
    ArrayList<JunkItem> cachedApps;
    ArrayList<JunkItem> clipboardItems;
    /**
     * Time of the last completed cache clear; ClipboardAndPackageScan reads the same literal to
     * skip the package scan for a day afterwards.
     */
    private final String lastCleanTimeKey = "pre_lib_time_clean_app_cache";

    public AppCacheCleaner(Context context) {
        this.context = context;
        this.preferences = Prefs.getInstance(context);
        junkFiles = new ArrayList<JunkItem>();
        logFiles = new ArrayList<JunkItem>();
        staleDirs = new ArrayList<JunkItem>();
        thumbnailFiles = new ArrayList<JunkItem>();
        cachedApps = new ArrayList<JunkItem>();
        clipboardItems = new ArrayList<JunkItem>();
    }

    /**
     * Resets all totals and lists and returns at once; the results arrive later through callback
     * as the two threads progress.
     */
    public final void startClean(StorageVolume2 firstTarget, StorageVolume2 secondTarget) {
        callback.onBegin();
        filesScanned = false;
        packagesScanned = false;
        logSize = 0;
        staleDirSize = 0;
        thumbnailSize = 0;
        junkSize = 0;
        appCacheSize = 0;
        clipboardSize = 0;
        cachedApps.clear();
        clipboardItems.clear();
        junkFiles.clear();
        logFiles.clear();
        staleDirs.clear();
        thumbnailFiles.clear();
        // The clipboard and package scan only passes through this thread on its way to the main
        // looper, while the file scan runs entirely on its own thread.
        new Thread(new ClipboardScanStarter(this)).start();
        new Thread(new CleanTargetsTask(this, firstTarget, secondTarget)).start();
    }

    /**
     * Handles one package per call: it takes the head of installedPackages and asks the system for
     * its sizes, and PackageCacheObserver calls back here with the answer, so the list is walked
     * as a chain of callbacks rather than a loop; an empty list ends the package scan.
     */
    final void scanNextPackage() {
        if (installedPackages.size() == 0) {
            this.finishPackageScan();
        } else if (sizeInfoMethod == null) {
            // size lookup method not available
        } else {
            try {
                // Removed before invoke, so a package whose lookup throws is dropped rather than
                // retried.
                PackageInfo info = installedPackages.remove(0);
                sizeInfoMethod.invoke(packageManager, info.packageName, new PackageCacheObserver(this));
            } catch (Exception e) {
                // A failed invoke brings no observer callback, so the chain is continued here
                // directly.
                if (installedPackages.size() > 0) {
                    this.scanNextPackage();
                } else {
                    this.finishPackageScan();
                }
            }
        }
    }

    /**
     * Collects junk from the entries directly in directory, recursing into writable subfolders.
     * Returns false only when listFiles yields null or no entries, so callers also use it as an
     * emptiness test; it returns true even if nothing was collected. allowEmpty is true only for a
     * volume root, so the protected-name check covers just the root's immediate subfolders.
     */
    final boolean scanDirectory(File directory, boolean allowEmpty) {
        final File[] filesList = directory.listFiles();
        if (filesList == null) {
            return false;
        }
        if (filesList.length == 0) {
            return false;
        }

        for (File file : filesList) {

            // Lowercased once, so every suffix and name test below is case-insensitive.
            String fileName = file.getName().toLowerCase();

            // Entries that are not writable are skipped entirely.
            if (file.isFile() && file.canWrite()) {

                // Integer division happens before widening, so sizes are whole KB; a 500-byte file
                // counts as 0.
                final double fileLength = file.length() / 1024;
                if (fileName.endsWith(".apk")) {
                    PackageInfo appInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    // An APK that parses is kept: the else-if chain ends with this branch, so it
                    // is never tested against the later rules.
                    if (appInfo == null) {
                        /* Unparsable APK: junk. */
                        junkSize += fileLength;
                        final JunkItem junkItem = JunkItem.obtain();
                        junkItem.init(file.getAbsolutePath(), file.getAbsolutePath(), fileLength);
                        junkFiles.add(junkItem);
                        // Each find is reported at once with the running file count and KB total.
                        callback.onItemDone(getFileCount(), getFileSize());
                    }
                } else if (fileName.endsWith(".inf") || fileName.endsWith(".lnk")) {
                    /* Useless file: junk. */
                    junkSize += fileLength;
                    final JunkItem junkItem = JunkItem.obtain();
                    junkItem.init(file.getAbsolutePath(), file.getAbsolutePath(), fileLength);
                    junkFiles.add(junkItem);
                    callback.onItemDone(getFileCount(), getFileSize());

                } else if (isApkFile(file.getAbsolutePath())) {
                    /* File with an MZ executable header: junk. */
                    junkSize += fileLength;
                    final JunkItem junkItem = JunkItem.obtain();
                    junkItem.init(file.getAbsolutePath(), file.getAbsolutePath(), fileLength);
                    junkFiles.add(junkItem);
                    callback.onItemDone(getFileCount(), getFileSize());

                } else if (fileName.endsWith(".log")) {
                    // fileLength is in KB, so dividing by 1024 gives MB: 3,000,000 bytes is 2929
                    // KB, or 2.86 MB, truncated to 2, which qualifies; 2,000,000 bytes gives 1 and
                    // is skipped.
                    if ((int) (fileLength / 1024f) >= 2) {
                        /* Log file of at least 2 MB. */
                        logSize += fileLength;
                        final JunkItem junkItem = JunkItem.obtain();
                        junkItem.init(file.getAbsolutePath(), file.getAbsolutePath(), fileLength);
                        logFiles.add(junkItem);
                        callback.onItemDone(getFileCount(), getFileSize());
                    }
                }
            } else if (file.isDirectory() && file.canWrite()) {
                final boolean allowDeletion;
                // Only the plain files directly inside a .thumbnails folder are collected; the
                // folder is not recursed into and is never itself marked.
                if (fileName.endsWith(".thumbnails")) {
                    File[] thumbFiles = file.listFiles();
                    if (thumbFiles != null) {
                        for (File thumb : thumbFiles) {
                            if (thumb.isFile()) {
                                thumbnailSize += thumb.length() / 1024;
                                final JunkItem junkItem = JunkItem.obtain();
                                junkItem.init(thumb.getAbsolutePath(), thumb.getAbsolutePath(), thumb.length() / 1024);
                                thumbnailFiles.add(junkItem);
                                callback.onItemDone(getFileCount(), getFileSize());
                            }
                        }
                    }
                } else if (allowEmpty) {
                    // Compared after lowercasing, so folders named Android or .ANDROID_SECURE also
                    // match.
                    if (fileName.equals(".android_secure") || fileName.equals("android")) {
                        allowDeletion = false;
                    } else {
                        boolean isProtected = false;
                        // The protected list is all lowercase, matching the lowercased name.
                        for (String protectedName : ProtectedAppData.protectedFolderNames) {
                            if (fileName.equals(protectedName)) {
                                isProtected = true;
                                break;
                            }
                        }
                        allowDeletion = !isProtected;
                    }

                    // empty folders untouched for more than a day
                    if (allowDeletion && !(this.scanDirectory(file, false))) {
                        // 86,400,000 ms is 24 hours, so an empty folder modified within the last
                        // day is left alone.
                        if (System.currentTimeMillis() - file.lastModified() > 86400000L) {
                            staleDirSize += file.length() / 1024;
                            final JunkItem junkItem = JunkItem.obtain();
                            junkItem.init(file.getAbsolutePath(), file.getAbsolutePath(), file.length() / 1024);
                            staleDirs.add(junkItem);
                            callback.onItemDone(getFileCount(), getFileSize());
                        }
                    }
                } else if (!this.scanDirectory(file, false)) {
                    if (System.currentTimeMillis() - file.lastModified() > 86400000L) {
                        staleDirSize += file.length() / 1024;
                        final JunkItem junkItem = JunkItem.obtain();
                        junkItem.init(file.getAbsolutePath(), file.getAbsolutePath(), file.length() / 1024);
                        staleDirs.add(junkItem);
                        callback.onItemDone(getFileCount(), getFileSize());

                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns true only when the file opens, the first read yields a full 20 bytes, and the first
     * two bytes are 0x4D and 0x5A in either order; a file shorter than 20 bytes, or one that
     * cannot be opened, gives false.
     */
    private static boolean isApkFile(final String filePathName) {
        boolean isApkFile = false;

        final byte[] signature = new byte[]{0x4D, 0x5A};
        byte[] buffer = new byte[20];
        RandomAccessFile randFile = null;
        try {
            randFile = new RandomAccessFile(filePathName, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (randFile != null) {
            try {
                int i = randFile.read(buffer, 0, 20);
                if (i == buffer.length) {
                    // check signature
                    if ((buffer[0] == signature[0] && buffer[1] == signature[1]) || (buffer[0] == signature[1] && buffer[1] == signature[0])) {
                        isApkFile = true;
                    }
                }
                randFile.close();
                randFile = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isApkFile;
    }

    /**
     * Marks the package side done and reports its app count and size, then checks whether the file
     * side has also finished.
     */
    final void finishPackageScan() {
        packagesScanned = true;
        callback.onStep(getAppCount(), getAppCacheSize());
        this.notifyIfComplete();
    }

    /**
     * Called by both scans; the test passes only once both flags are true.
     */
    final void notifyIfComplete() {
        if (filesScanned && packagesScanned) {
            callback.onItemFinished(getFileCount(), getFileSize(), getAppCount(), getAppCacheSize());
        }
    }

    /**
     * Drains list and starts one FileDeleteTask thread per item, keeping the matching total in
     * step: type 0 is logs, 1 thumbnails, 2 junk files and 3 stale folders, and any other type
     * leaves the totals alone. Deletion is asynchronous, so files may still exist when this
     * returns.
     */
    private void cleanList(ArrayList<JunkItem> list, int type) {
        while (!list.isEmpty()) {
            final JunkItem junk = list.remove(0);
            switch (type) {
                case 0:
                    this.logSize -= junk.size;
                    break;
                case 1:
                    this.thumbnailSize -= junk.size;
                    break;
                case 2:
                    this.junkSize -= junk.size;
                    break;
                case 3:
                    this.staleDirSize -= junk.size;
                    break;
                default:
                    break;
            }
            Thread thread = new Thread(new FileDeleteTask(this, junk));
            thread.start();
        }
        // After draining, the total is forced to zero so no floating-point remainder from the
        // subtractions is left.
        switch (type) {
            case 0:
                this.logSize = 0;
                break;
            case 1:
                this.thumbnailSize = 0;
                break;
            case 2:
                this.junkSize = 0;
                break;
            case 3:
                this.staleDirSize = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Called from CacheClearObserver when the system reports the free-storage request done; the
     * saved time makes the next package scan wait a day.
     */
    final void onCacheCleared() {
        this.appCacheSize = 0;
        cachedApps.clear();
        preferences.putLong(lastCleanTimeKey, System.currentTimeMillis());
        cleanListener.onError();
        cleanListener.onFinished();
    }

    private void onCacheClearFailed() {
        cleanListener.onError();
        cleanListener.onFinished();
    }

    /**
     * Sum of all six totals, in KB.
     */
    public final double getTotalSize() {
        return appCacheSize + clipboardSize + logSize + thumbnailSize + junkSize + staleDirSize;
    }

    public final double getFileSize() {
        return logSize + staleDirSize + thumbnailSize + junkSize;
    }

    /**
     * Counts the fixed clipboard estimate with the app caches, just as getAppCount counts the
     * clipboard item as an app.
     */
    public final double getAppCacheSize() {
        return appCacheSize + clipboardSize;
    }

    public final int getFileCount() {
        return logFiles.size() + staleDirs.size() + thumbnailFiles.size() + junkFiles.size();
    }

    public final int getItemCount() {
        return cachedApps.size() + clipboardItems.size() + logFiles.size() + staleDirs.size() + thumbnailFiles.size() + junkFiles.size();
    }

    public final int getAppCount() {
        return cachedApps.size() + clipboardItems.size();
    }

    /**
     * Frees everything collected. It reports the total, drains the four file lists and empties the
     * clipboard if text was found, then asks for app caches to be freed. cleanListener.onFinished
     * comes directly when there are no cached apps, and otherwise from onCacheCleared or
     * onCacheClearFailed.
     */
    public final void cleanAll() {
        getItemCount();
        // Reported before the lists are drained, while the totals still hold the full amount.
        cleanListener.onProgress(getTotalSize());
        cleanList(logFiles, 0);
        cleanList(thumbnailFiles, 1);
        cleanList(junkFiles, 2);
        cleanList(staleDirs, 3);
        cleanListener.onCancelled();
        if (this.clipboardItems != null && this.clipboardItems.size() > 0) {
            try {
                // Below API 11 only the text clipboard service exists; newer levels clear the
                // clipboard with an empty plain-text clip.
                if (Build.VERSION.SDK_INT < 11) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    clipboard.setText("");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", "");
                    clipboard.setPrimaryClip(clip);
                }
            } catch (Exception e) {
            }
            this.clipboardSize = 0;
            this.clipboardItems.clear();
            cleanListener.onItemDone(getAppCount(), getAppCacheSize());
        }
        if (this.cachedApps != null && this.cachedApps.size() > 0) {
            this.packageManager = context.getPackageManager();
            try {
                // Looked up by reflection on the runtime PackageManager class; if the method is
                // absent, the cache clean reports failure.
                this.freeStorageMethod = packageManager.getClass().getDeclaredMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
                try {
                    // request the whole data partition so every app cache is freed
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    // blockCount is an int, but casting blockSize to long makes the product a
                    // long: 1,000,000 blocks of 4096 bytes is 4,096,000,000, past the int limit of
                    // 2,147,483,647. The request is one byte under the partition's full size.
                    this.freeStorageMethod.invoke(packageManager, statFs.getBlockCount() * (long) statFs.getBlockSize() - 1L, new CacheClearObserver(this));
                } catch (IllegalArgumentException e) {
                    this.onCacheClearFailed();
                } catch (IllegalAccessException e) {
                    this.onCacheClearFailed();
                } catch (InvocationTargetException e) {
                    this.onCacheClearFailed();
                }
            } catch (NoSuchMethodException e) {
                this.onCacheClearFailed();
            }
        } else {
            cleanListener.onFinished();
        }
    }
}
