/*
 * Item tap handler for an opened archive: a file row starts an ExtractFileTask when the archive is
 * encrypted, and a folder row opens a new FolderPrivateOpenActivity for that folder's entry name.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FolderPrivateOpenActivity;

public final class OpenItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPrivateOpenActivity activity;

    public OpenItemClickListener(FolderPrivateOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        if (!(this.activity.filteredFiles.get(position).directory)) {
            try {
                // File taps in an unencrypted archive do nothing; a ZipException from this check
                // is logged.
                if (this.activity.zipArchive.isEncrypted()) {
                    new ExtractFileTask(this.activity, this.activity, this.activity.password, this.activity.filteredFiles.get(position)).execute(new Void[0]);
                }

                return;
            } catch (ZipException e) {
                e.printStackTrace();
            }

            return;
        }
        Intent i = new Intent(this.activity, FolderPrivateOpenActivity.class);
        // The child screen receives the folder entry name, the archive path and the original path.
        i.putExtra("current_header", this.activity.filteredFiles.get(position).fileName);
        i.putExtra("zip_file_extra", this.activity.zipFilePath);
        i.putExtra("old_path", this.activity.oldPath);
        // No animation, so moving into the folder looks like an in-place update.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.activity.startActivity(i);
    }
}
