/*
 * Deletes the file or folder at an item's path on its own thread, one task per JunkItem from
 * cleanList, then reports the remaining file count and size through cleanListener.onItemStart.
 */
package unnamed;

import java.io.File;

final class FileDeleteTask implements Runnable {

    final AppCacheCleaner cleaner;

    final JunkItem item;

    FileDeleteTask(AppCacheCleaner cleaner, JunkItem item) {
        this.cleaner = cleaner;
        this.item = item;
    }

    @Override
    public final void run() {
        String path = item.name;
        File file = new File(path);
        if (file.exists()) {
            // The result is ignored; a folder is removed only if it is empty by then.
            file.delete();
        }
        cleaner.cleanListener.onItemStart(cleaner.getFileCount(), cleaner.getFileSize());
    }
}
