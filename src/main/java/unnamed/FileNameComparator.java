/*
 * Orders zip entry headers by file name, ignoring case, e.g. b.txt sorts before C.txt and readme
 * equals README.
 */
package unnamed;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    final FolderPrivateOpenActivity activity;

    public FileNameComparator(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        ZipEntryHeader left = (ZipEntryHeader) lhs;
        ZipEntryHeader right = (ZipEntryHeader) rhs;
        return left.fileName.compareToIgnoreCase(right.fileName);
    }
}
