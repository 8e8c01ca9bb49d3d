/*
 * Handles taps in the import browser: when the tapped entry is a directory on disk or has type 1,
 * it opens a new FolderPrivateImportActivity for that entry's path; other taps do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.file.FolderPrivateImportActivity;

import java.io.File;

public final class ImportItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPrivateImportActivity activity;

    public ImportItemClickListener(FolderPrivateImportActivity activity) {
        this.activity = activity;
    }

    public ImportItemClickListener(FolderPrivateImportActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String fileName = this.activity.entries.get(position).name;
        String pathName = "";
        // Avoids a doubled separator, e.g. / plus Photos gives /Photos rather than //Photos.
        if (this.activity.currentPath.endsWith(File.separator)) {
            pathName = this.activity.currentPath + fileName;
        } else {
            pathName = this.activity.currentPath + File.separator + fileName;
        }
        File f = new File(pathName);
        if (f.isDirectory() || this.activity.entries.get(position).type == 1) {
            Intent i = new Intent(this.activity.getApplicationContext(), FolderPrivateImportActivity.class);
            // The new screen gets the entry's own path field; pathName above only feeds the
            // isDirectory test.
            i.putExtra("path", this.activity.entries.get(position).path);
            this.activity.startActivity(i);
            // Zero animations make the deeper folder replace the screen without a transition.
            this.activity.overridePendingTransition(0, 0);
        }
    }
}
