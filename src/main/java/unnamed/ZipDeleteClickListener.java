/*
 * Removes each checked entry from the zip-open screen's archive and from its list, keeping
 * filteredFiles and checkedStates in step; if any removal throws, one short failure toast appears
 * after the list is refreshed.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.file.FolderZipOpen;

public final class ZipDeleteClickListener implements View.OnClickListener {
    final FolderZipOpen activity;

    public ZipDeleteClickListener(FolderZipOpen activity) {
        this.activity = activity;
    }

    public ZipDeleteClickListener(FolderZipOpen activity, byte b) {
        this(activity);
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        boolean failed = false;
        while (i < this.activity.checkedStates.size()) {
            // Example: flags [T,T,F] remove index 0, step back, remove the new index 0, then keep
            // the unchecked item.
            if (this.activity.checkedStates.get(i) == true) {
                try {
                    this.activity.zipArchive.removeFile(this.activity.filteredFiles.get(i));
                    this.activity.filteredFiles.remove(i);
                    this.activity.checkedStates.remove(i);
                    // the next item has moved into this index
                    i--;
                } catch (ZipException e) {
                    // The failed item stays in both lists, and the loop moves past it.
                    e.printStackTrace();
                    failed = true;
                }
            }
            i++;
        }
        this.activity.adapter.notifyDataSetChanged();
        if (failed) {
            Toast.makeText(this.activity, this.activity.getString(R.string.failed), Toast.LENGTH_SHORT).show();
        }
    }
}
