/*
 * Click handler that leaves the import screen for the private folder list: it starts
 * FolderPrivateActivity and finishes the import activity, removing it from the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;

public final class ImportToPrivateClickListener implements View.OnClickListener {
	final FolderPrivateImportActivity activity;

    public ImportToPrivateClickListener(FolderPrivateImportActivity folderPrivateImportActivity) {
		this.activity = folderPrivateImportActivity;
	}

	public final void onClick(View view)
    {
		Intent intent = new Intent(activity.getApplicationContext(), FolderPrivateActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
