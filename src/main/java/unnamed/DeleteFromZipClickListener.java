/*
 * For each checked row, extracts the matching zip entries into the activity's oldPath and then
 * drops the row from the list; a folder row, whose name ends in a slash, pulls every entry under
 * that prefix.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

import java.util.List;

public final class DeleteFromZipClickListener implements View.OnClickListener {
    final FolderPrivateOpenActivity activity;

    public DeleteFromZipClickListener(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        for (i = 0; i < this.activity.checkedStates.size(); i++) {
            if (this.activity.checkedStates.get(i)) {
                try {
                    // The header list is read again for each checked row.
                    List entries = this.activity.zipArchive.getFileHeaders();
                    for (int j = 0; j < entries.size(); j++) {
                        String entryName = ((ZipEntryHeader) entries.get(j)).fileName;
                        String checkedName = this.activity.filteredFiles.get(i).fileName;
                        if (entryName.equals(checkedName) || (checkedName.endsWith("/") && entryName.startsWith(checkedName))) {
                            this.activity.zipArchive.extractEntry((ZipEntryHeader) entries.get(j), this.activity.oldPath);
                        }
                    }
                    // Removal happens only after every matching extraction succeeded; a
                    // ZipException skips it, so a failed row stays listed and checked.
                    this.activity.filteredFiles.remove(i);
                    this.activity.checkedStates.remove(i);
                    // the next item has moved into this index
                    i--;
                } catch (ZipException e) {
                    e.printStackTrace();
                }
            }
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
