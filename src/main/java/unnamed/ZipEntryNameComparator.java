/*
 * Sorts zip entry headers by name regardless of case, so readme.txt and README.TXT compare equal
 * and b.txt sorts before C.txt.
 */
package unnamed;

import com.braverex.safebox.file.FolderZipOpen;

import java.util.Comparator;

public final class ZipEntryNameComparator implements Comparator {
    final FolderZipOpen activity;

    public ZipEntryNameComparator(FolderZipOpen activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        ZipEntryHeader left = (ZipEntryHeader) lhs;
        ZipEntryHeader right = (ZipEntryHeader) rhs;
        return left.fileName.compareToIgnoreCase(right.fileName);
    }
}
