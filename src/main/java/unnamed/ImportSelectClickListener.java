/*
 * Rebuilds selectedEntries from the entries checked now and starts an ImportFolderTask for them.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateImportActivity;

public final class ImportSelectClickListener implements View.OnClickListener {
    final FolderPrivateImportActivity activity;

    public ImportSelectClickListener(FolderPrivateImportActivity activity) {
        this.activity = activity;
    }

    public ImportSelectClickListener(FolderPrivateImportActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onClick(View view) {
        // Clearing first means the selection holds only currently checked entries, in list order.
        this.activity.selectedEntries.clear();
        for (int i = 0; i < this.activity.entries.size(); i++) {
            if (this.activity.entries.get(i).checked) {
                this.activity.selectedEntries.add(this.activity.entries.get(i));
            } else {
                this.activity.selectedEntries.remove(this.activity.entries.get(i));
            }
        }
        // Selection is filled before the task is built, because its constructor reads the count
        // for the total label.
        new ImportFolderTask(this.activity, this.activity).execute(new Void[0]);
    }
}
