/*
 * Starts an import when clicked. It rebuilds the activity's selection from the checked entries and
 * hands that list to a new ImportTask, which encrypts the files in the background.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FilePrivateImportActivity;

public final class ImportButtonClickListener
implements View.OnClickListener {
    final FilePrivateImportActivity activity;

    public ImportButtonClickListener(FilePrivateImportActivity filePrivateImportActivity) {
        this.activity = filePrivateImportActivity;
    }

    public ImportButtonClickListener(FilePrivateImportActivity filePrivateImportActivity, byte marker) {
        this(filePrivateImportActivity);
    }

    @Override
    public final void onClick(View view) {
        // The selection is rebuilt from scratch on every click, so its order follows entries and
        // it holds only entries checked at click time.
        this.activity.selectedEntries.clear();
        for (int i = 0; i < this.activity.entries.size(); ++i) {
            if (this.activity.entries.get(i).checked) {
                this.activity.selectedEntries.add(this.activity.entries.get(i));
                continue;
            }
            this.activity.selectedEntries.remove(this.activity.entries.get(i));
        }
        // The activity is passed both as owner and as Context. The task walks
        // activity.selectedEntries itself, and the list passed here only sizes the total label.
        new ImportTask(this.activity, this.activity, this.activity.selectedEntries).execute(new Void[0]);
    }
}
