/*
 * Click handler that makes the import screen act as if back were pressed, by calling its
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.file.FolderPrivateImportActivity;

public final class ImportBackClickListener implements View.OnClickListener {
	final FolderPrivateImportActivity activity;

    public ImportBackClickListener(FolderPrivateImportActivity folderPrivateImportActivity) {
		this.activity = folderPrivateImportActivity;
	}


	public final void onClick(View view)
    {
		activity.onBackPressed();
    }
}
