package unnamed;

import net.lingala.zip4j.exception.ZipException;

import android.view.View;

import com.braverex.safebox.file.FolderZipOpen;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * For every checked row, restores the matching archive entries into oldPath and then drops the row
 * from the list.
 */
public final class DeleteClickListener2 implements View.OnClickListener {

    final FolderZipOpen zipOpen;
    public DeleteClickListener2(FolderZipOpen instance) {
        zipOpen = instance;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < zipOpen.checkedStates.size(); i++) {
            if (zipOpen.checkedStates.get(i)) {
                try {
                    List<ZipEntryHeader> list = zipOpen.zipArchive.getFileHeaders();
                    for (int j = 0; j < list.size(); j++) {
                        // The entry itself, or everything under a checked folder; the isWithin
                        // check still stops any write from leaving oldPath.
                        String checkedName = zipOpen.filteredFiles.get(i).fileName;
                        if((list.get(j).fileName.equals(checkedName) || (checkedName.endsWith("/") && list.get(j).fileName.startsWith(checkedName)))
                                && isWithin(zipOpen.oldPath, list.get(j).fileName)) {
                            zipOpen.zipArchive.extractEntry(list.get(j), zipOpen.oldPath);
                        }
                    }
                    // A row is removed only if no ZipException was thrown; on an exception
                    // the row stays checked and in the list.
                    zipOpen.filteredFiles.remove(i);
                    zipOpen.checkedStates.remove(i);
                    // the next item has moved into index i
                    i--;
                } catch (ZipException e) {
                    e.printStackTrace();
                }
            }
        }
        // A single refresh after the loop, because the row indices moved while it ran.
        zipOpen.adapter.notifyDataSetChanged();
    }

    public DeleteClickListener2(FolderZipOpen instance, byte p2) {
        this(instance);
    }

    /**
     * Same containment check as in ExtractTask: the canonical target must equal base or start with
     * base plus the separator.
     */
    private static boolean isWithin(String basePath, String name) {
        try {
            File base = new File(basePath).getCanonicalFile();
            String target = new File(base, name).getCanonicalPath();
            String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
            return target.equals(base.getPath()) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
    
}
