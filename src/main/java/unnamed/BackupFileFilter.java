package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class BackupFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File f, String fileName) {
        if (fileName.contains(".bpb")) {
            return true;
        }
        return false;
    }
}
